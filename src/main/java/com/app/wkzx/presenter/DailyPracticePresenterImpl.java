/*
 * Practice screen requests pass through this presenter to ExamRequest, which is given the
 * presenter itself as the callback. The replies arrive through the ExerciseView methods and are
 * forwarded to the SectionView, some under another name (showYears to showTags, showNoMoreData to
 * showEmpty). Each forward checks the view for null, so a reply that lands after onDestroy is
 * dropped.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamRequest;
import com.app.wkzx.api.ItemActionApi;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectListBean;
import com.app.wkzx.view.SectionView;

import java.util.List;

/**
 * Daily practice screen over ExamRequest: subjects, year filters, papers, sections and their
 * points. A point's answer record opens through showResult(id, exam id).
 */
public class DailyPracticePresenterImpl implements DailyPracticePresenter, ExerciseView {
    /**
     * Built in the constructor and never replaced, so every request of this presenter goes to the
     * same ExamRequest.
     */
    private ItemActionApi model;
    private SectionView view;

    public DailyPracticePresenterImpl(SectionView view) {
        this.view = view;
        this.model = new ExamRequest();
    }

    @Override
    public void loadSubjects(int subjectId, Context context) {
        model.setLike(this, subjectId, context);
    }

    @Override
    public void loadFilters(int subjectId, Context context) {
        model.setRead(this, subjectId, context);
    }

    @Override
    public void loadPapers(int page, int typeId, int subjectId, int year, Context context) {
        model.moveItem(this, page, typeId, subjectId, year, context);
    }

    @Override
    public void loadSections(int subjectId, int page, Context context) {
        model.loadPage(this, subjectId, page, context);
    }

    /**
     * The string id must hold a decimal integer: "12" becomes 12, while null or "12a" makes
     * Integer.parseInt throw NumberFormatException before any request is sent.
     */
    @Override
    public void loadSectionData(String sectionId, Context context) {
        model.setTop(this, Integer.parseInt(sectionId), context);
    }

    /**
     * Same parsing rule as loadSectionData: a non-numeric point id throws before the request goes
     * out.
     */
    @Override
    public void loadSectionPoint(String pointId, Context context) {
        model.setFavorite(this, Integer.parseInt(pointId), context);
    }

    @Override
    public void showSubjects(List<SubjectListBean.DataBean> subjects) {
        if (view != null) {
            view.showSubjects(subjects);
        }
    }

    @Override
    public void showYears(List<String> years) {
        if (view != null) {
            view.showTags(years);
        }
    }

    @Override
    public void showSections(List<SectionBean.DataBean.ListBean> sections) {
        if (view != null) {
            view.showSections(sections);
        }
    }

    @Override
    public void showSectionDetails(List<SectionBean.DataBean.ListBean.ListDataBean> points) {
        if (view != null) {
            view.showSectionData(points);
        }
    }

    @Override
    public void showPapers(List<ExaminationPaperListBean> papers) {
        if (view != null) {
            view.showPapers(papers);
        }
    }

    @Override
    public void showAnswer(String id, String examId) {
        if (view != null) {
            view.showResult(id, examId);
        }
    }

    @Override
    public void showNoMoreData() {
        if (view != null) {
            view.showEmpty();
        }
    }

    /**
     * Only the view is cleared; requests already sent still complete, and their replies then stop
     * at the null checks above.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
