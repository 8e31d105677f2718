/*
 * Backs a filterable course screen. submitForm pages the user's class rooms by status and an
 * optional subject, and loadDetail loads the subject tags to filter by. Both send OkGo GETs tagged
 * with the caller's class name and deliver their parsed results to the same MyCurriculumView.
 * Neither call depends on the other's result, so they can run in either order.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.MyCurriculumBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.MyCurriculumView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.google.gson.Gson;

public class CurriculumSubjectApi implements FormApi {
    //刷选页数据
    @Override
    public void submitForm(final MyCurriculumView view, final int page, String subject_id, String status, Context context) {
        String url = "https://api.course.example/mv1/user/class-room";
        GetRequest<String> request = OkGo.<String>get(url).tag(context.getClass().getSimpleName());
        // A null subject_id leaves this parameter out, so the list is not narrowed to one subject.
        if(subject_id != null){
            request.params("subject_id",subject_id);
        }
        request.params("page",page);
        // The limit is fixed at 999 per page, as in CurriculumApi on the same endpoint.
        request.params("limit",999);
        request.params("status",status);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    // A parse error, or a null data, list or pagination, is caught, and then the
                    // view gets neither showCurriculum nor showEmpty.
                    MyCurriculumBean curriculumBean = gson.fromJson(responseStr, MyCurriculumBean.class);
                    view.showCurriculum(curriculumBean.getData().getList());
                    // For example, page 2 of pageCount 2 shows the rows and then calls showEmpty.
                    if(page >= curriculumBean.getData().getPagination().getPageCount()){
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

    //刷选标签数据
    @Override
    public void loadDetail(final MyCurriculumView view, Context context) {
        String url = "https://api.course.example/mv1/subject";
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    SubjectBean subjectBean = gson.fromJson(responseStr, SubjectBean.class);
                    // The subject list goes to the view as parsed, with no paging or empty check.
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
