/*
 * Loads a subject's class-room exam pages, and the list of subjects, into a QuestionBankView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.QuestionBankView;

public interface QuestionBankCallback {
    void loadClassRoomExams(QuestionBankView view, int page, String subject_id, Context context);//根据学科获取课程题库数据
    void loadSubjects(QuestionBankView view, Context context);//获取学科分类
}
