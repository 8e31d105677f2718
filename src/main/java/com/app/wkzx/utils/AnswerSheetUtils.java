package com.app.wkzx.utils;

import android.text.TextUtils;

import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.update.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the exam, its answer sheet and the course catalogue hand each other: the paper's topics,
 * the chosen course, and the counts of an attempt.
 */
public class AnswerSheetUtils {

    public static ArrayList<AllPaperTitleBean.Topic> topicList;
    public static CourseEntity.DataBean.ListBeanX courseInfo;

    /**
     * Counts every question, a material's sub-questions one by one. Single choice, multiple choice
     * and true/false are right when the choice equals the key exactly (the multiple choices joined
     * in order); fill-in and short answers are answered but never counted right.
     */
    public static AnswerStats getAnswerStats(List<AllPaperTitleBean.Topic> topics) {
        AnswerStats stats = new AnswerStats();
        if (topics == null) {
            return stats;
        }
        for (AllPaperTitleBean.Topic topic : topics) {
            if (topic.getItemType() == 5) {
                if (topic.getMaterial() != null && topic.getMaterial().getMaterialTopicBean() != null) {
                    for (AllPaperTitleBean.Topic.Material.MaterialTopic sub : topic.getMaterial().getMaterialTopicBean()) {
                        stats.count(sub.getItemType(), sub.getSelectAnswer(), sub.getSelectAnswerList(), sub.getAnswer());
                    }
                }
            } else {
                stats.count(topic.getItemType(), topic.getSelectAnswer(), topic.getSelectAnswerList(), topic.getAnswer());
            }
        }
        return stats;
    }

    public static class AnswerStats {
        private int questionNum;
        private int answered;
        private int rightNum;

        private void count(int type, String choice, List<String> choices, String key) {
            questionNum++;
            if (type == 1) {
                choice = choices == null || choices.isEmpty() ? null : TextUtils.join("", choices);
            }
            if (TextUtils.isEmpty(choice)) {
                return;
            }
            answered++;
            if (type <= 2 && choice.equals(key)) {
                rightNum++;
            }
        }

        public int getQuestionNum() {
            return questionNum;
        }

        /** How many questions have an answer. */
        public int getProgress() {
            return answered;
        }

        public int getRightNum() {
            return rightNum;
        }

        public int getWrongCount() {
            return answered - rightNum;
        }

        public int getUnansweredCount() {
            return questionNum - answered;
        }
    }
}
