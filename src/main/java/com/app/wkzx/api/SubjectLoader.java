package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.AuditionView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * Fetches the subject list. loadSectionsByPage has an empty body and sends no request.
 */
public class SubjectLoader implements SectionLoader {
    @Override
    public void loadSections(AuditionView view, Context context) {
        // Tagged with the caller's simple class name so OkGo can cancel every request of that
        // screen by one tag.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                e.e.a.f_2 gsonHelper = new e.e.a.f_2();
                try {
                    SubjectBean resultsData = gsonHelper.n(data, SubjectBean.class);
                    view.showSubjects(resultsData.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void loadSectionsByPage(AuditionView view, int page, String keywords, Context context) {

    }
}
