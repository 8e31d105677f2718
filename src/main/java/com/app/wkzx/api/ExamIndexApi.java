/*
 * Loads one page of exam papers for a subject and class room into an ExamPaperView, with an
 * optional type filter. A failed parse also calls showEmpty, so showEmpty is reached both on the
 * last page and on any exception inside the try.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ExaminationPaperBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamPaperView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.google.gson.Gson;

public class ExamIndexApi implements ReportResultCallback {

    @Override
    public void onReportResult(final ExamPaperView view, final int page, String subject_id, String classroom_id, String type_id, Context context) {
        String url = "https://api.course.example/mv1/exam/index-new";
        GetRequest<String> request = OkGo.<String>get(url).tag(context.getClass().getSimpleName());
        // A null or empty type_id drops the filter. subject_id and classroom_id are passed to
        // params unconditionally, even when they are null.
        if(type_id != null && !type_id.equals("")){
            request.params("type_id",type_id);
        }
        request.params("page",page);
        request.params("subject_id",subject_id);
        request.params("classroom_id",classroom_id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    ExaminationPaperBean paperBean = gson.fromJson(responseStr, ExaminationPaperBean.class);
                    view.showExamPapers(paperBean.getData().getList());
                    // For example, page 4 with pageCount 4 shows the papers and then calls
                    // showEmpty.
                    if(page >= paperBean.getData().getPagination().getPageCount()){
                        view.showEmpty();
                    }
                } catch (Exception e){
                    // This is also reached when showExamPapers itself throws, and showEmpty still
                    // runs in that case.
                    view.showEmpty();
                }
            }

            @Override
            public void onDataError(String responseStr) {

            }
        });
    }
}
