/*
 * Serves a question bank screen. loadClassRoomExams pages the user's class-room exams for one
 * subject, and loadSubjects fetches the subject tags used to choose that subject. Both are
 * independent OkGo GETs tagged with the caller's class name, and both report to the same
 * QuestionBankView. Neither needs the other to have run first.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.QuestionBankView;
import com.lzy.okgo.OkGo;
import com.google.gson.Gson;

public class QuestionBankApi implements QuestionBankCallback {

    //获取题库分页数据
    @Override
    public void loadClassRoomExams(final QuestionBankView view, final int page, String subject_id, Context context) {
        String url = "https://api.course.example/mv1/user/class-room-exam";
        // This is the same endpoint as ClassRoomExamApi, with subject_id added as a filter.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("subject_id",subject_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {
                        try {
                            // A parse error, or a null data, list or pagination, is caught, and
                            // both view calls are skipped.
                            MyQuestionBankBean questionBank = new Gson().fromJson(responseStr,MyQuestionBankBean.class);
                            view.showQuestions(questionBank.getData().getList());
                            // For example, page 3 with pageCount 3 shows the questions and then
                            // calls showEmpty, while page 2 only shows them.
                            if(page >= questionBank.getData().getPagination().getPageCount()){
                                view.showEmpty();
                            }
                        } catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
                });
    }

    //获取题库分类标签数据
    @Override
    public void loadSubjects(final QuestionBankView view, Context context) {
        String url = "https://api.course.example/mv1/subject";
        // This is the same subject endpoint as CurriculumSubjectApi.loadDetail and
        // ExamSectionApi.clear.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    SubjectBean subjectBean = gson.fromJson(responseStr, SubjectBean.class);
                    // The parsed subject data is passed on with no paging or empty check.
                    view.showSubjects(subjectBean.getData());
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {

            }
        });
    }

}
