package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamAnswerCallback;

/**
 * Answer search, repost and like. Answer ids are ints, and search is paged.
 */
public interface ExamAnswerSource {

    void searchAnswers(ExamAnswerCallback view, String search, int page, Context context);

    void repostAnswer(ExamAnswerCallback view, int answer_id, Context context);

    void likeAnswer(ExamAnswerCallback view, int answer_id, Context context);
}
