/*
 * Sends a subject's practice-list GETs through OkGo, each tagged with the context's class simple
 * name, and parses each reply with Gson into the matching bean before handing rows to the
 * InformationView. The three paged methods compare the requested page with the pagination's page
 * count after showing the rows, and a reply that does not parse also ends in showLoading. The
 * single-section request drops bad replies silently, and every error hook is empty.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.ExaminationPaperBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.presenter.InformationView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * Practice lists of a subject. Each method sends one GET and reports only through InformationView;
 * the paged lists call showLoading after the rows of the last page.
 */
public class ExaminationLoader implements CartApi {

    //题库套餐列表
    @Override
    public void updateCount(final InformationView view, String subjectId, final int page, Context context) {
        // Paging rule, e.g. page 3 with a pageCount of 3 shows its rows and then calls
        // showLoading, while page 2 shows only rows.
        OkGo.<String>get("https://api.course.example/mv1/class-room/exam").tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .params("page", page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            InformationBean informationBean = new Gson().fromJson(data, InformationBean.class);
                            view.showInformationList(informationBean.getData().getList());
                            if (page >= informationBean.getData().getPagination().getPageCount()) {
                                view.showLoading();
                            }
                        } catch (Exception e) {
                            // A reply that does not parse still calls showLoading, so the view
                            // gets the same end signal as on the last page.
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //节次分页列表
    @Override
    public void updateStatus(final InformationView view, String subjectId, final int page, Context context) {
        // Same paging rule as the plan list, with SectionBean rows going to showSectionList.
        OkGo.<String>get("https://api.course.example/mv1/section").tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .params("page", page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            SectionBean sectionBean = new Gson().fromJson(data, SectionBean.class);
                            view.showSectionList(sectionBean.getData().getList());
                            if (page >= sectionBean.getData().getPagination().getPageCount()) {
                                view.showLoading();
                            }
                        } catch (Exception e) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //根据节次id获取节次详情
    @Override
    public void removeFromCart(final InformationView view, int sectionId, Context context) {
        // The single section is parsed with the list-row type SectionBean.DataBean.ListBean, and
        // its getData result goes to showSectionData; a reply that does not fit is dropped without
        // a view call.
        OkGo.<String>get("https://api.course.example/mv1/section/view").tag(context.getClass().getSimpleName())
                .params("section_id", sectionId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            SectionBean.DataBean.ListBean listBean = new Gson().fromJson(data, SectionBean.DataBean.ListBean.class);
                            view.showSectionData(listBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //试卷筛选: papers of one type
    @Override
    public void addToCart(final InformationView view, final int page, String typeId, String subjectId, Context context) {
        // Built as separate steps on a GetRequest rather than one chain; type_id selects which
        // papers of the subject are listed.
        GetRequest<String> request = OkGo.<String>get("https://api.course.example/mv1/exam/index-new").tag(context.getClass().getSimpleName());
        request.params("subject_id", subjectId);
        request.params("page", page);
        request.params("type_id", typeId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    ExaminationPaperBean paperBean = new Gson().fromJson(data, ExaminationPaperBean.class);
                    view.showPaperList(paperBean.getData().getList());
                    // Rows come first, then the end check, so even a page past the count ends
                    // loading, e.g. with a pageCount of 0, page 1 already satisfies 1 >= 0.
                    if (page >= paperBean.getData().getPagination().getPageCount()) {
                        view.showLoading();
                    }
                } catch (Exception e) {
                    view.showLoading();
                }
            }

            @Override
            public void onDataError(String message) {
            }
        });
    }
}
