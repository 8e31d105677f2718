/*
 * Connects an InformationView2 to an ExamSectionApi model held as ShopActionApi. Each load method
 * passes this presenter to a model call whose name differs from its own (resume, refresh, search,
 * submit, clear, pause, cancel). The show methods forward the lists they receive to the view while
 * it is attached. onDestroy detaches only the view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamSectionApi;
import com.app.wkzx.api.ShopActionApi;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.view.InformationView2;

import java.util.List;

public class InformationPresenter implements CourseDetailView2, ExamPaperView2 {

    private InformationView2 view;
    private ShopActionApi model;

    public InformationPresenter(InformationView2 view) {
        this.view = view;
        model = new ExamSectionApi();
    }

    @Override
    public void showExamPapers(List<ExaminationPaperListBean> examinationPaperListBeen) {
        if (null != view) {
            view.showPapers(examinationPaperListBeen);
        }
    }

    @Override
    public void loadCourseDetail(int position, Context context) {
        model.resume(this, position, context);
    }

    @Override
    public void showExamTypes(List<TypeListBean.DataBean> typeListBeen) {
        if (null != view) {
            view.showTypes(typeListBeen);
        }
    }

    @Override
    public void loadCourseComment(String data, int id, Context context) {
        model.refresh(this, data, id, context);
    }

    @Override
    public void loadCoursePage(String data, int type, int id, Context context) {
        model.search(this, data, type, id, context);
    }

    /**
     * Passes position, status, type and data to the model's submit in the same order, after this
     * presenter.
     */
    @Override
    public void loadCourseChapter(int position, int status, String type, String data, Context context) {
        model.submit(this, position, status, type, data, context);
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeen) {
        if (null != view) {
            view.showSubjects(subjectBeen);
        }

    }

    @Override
    public void showEmpty() {
        if (null != view) {
            view.showEmpty();
        }

    }

    @Override
    public void showInformation(List<InformationBean.DataBean.ListBean> listBeen) {
        if (null != view) {
            view.showInformation(listBeen);
        }
    }

    @Override
    public void refreshCourse(Context context) {
        model.clear(this, context);
    }

    @Override
    public void showTags(List<String> tags) {
        if (null != view) {
            view.showTags(tags);
        }

    }

    @Override
    public void showSections(List<SectionBean.DataBean.ListBean> listBeen) {
        if (null != view) {
            view.showSections(listBeen);
        }

    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Parses id to an int before calling the model's pause: "42" becomes 42, while null, "4a" or
     * "2147483648" throws NumberFormatException out of this method before the model is reached.
     */
    @Override
    public void loadCourseStatus(String id, Context context) {
        model.pause(this, Integer.parseInt(id), context);
    }

    /**
     * Takes the id as an int already, unlike loadCourseStatus, and passes it to the model's
     * cancel.
     */
    @Override
    public void loadCourseRecord(int id, Context context) {
        model.cancel(this, id, context);
    }

    /**
     * Forwards the nested per-section entries, one level below the list type that showSections
     * carries.
     */
    @Override
    public void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> listBeen) {
        if (null != view) {
            view.showSectionData(listBeen);
        }
    }
}
