/*
 * Gathers the data for an exam and section browsing screen: section detail and section pages, exam
 * types, exam lists, paper lists, available years and subject tags. Each method builds a GET
 * tagged with the calling context's class name, parses the reply with Gson, and delivers it to the
 * one ExamPaperView2 it is given. The methods do not use each other's results, so the caller
 * chooses the order. The exam search, the paper filter and the section pages call showEmpty once
 * the requested page reaches the page count.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ExaminationPaperBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.bean.YearBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamPaperView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.google.gson.Gson;

/**
 * Each method sends one GET and reports only through ExamPaperView2. When parsing fails or a
 * nested field is null, the catch ends the callback; only the exam list search then calls showEmpty.
 */
public class ExamSectionApi implements ShopActionApi {
    //根据节次id获取节次详情
    @Override
    public void pause(final ExamPaperView2 view, int section_id, Context context) {
        String url = "https://api.course.example/mv1/section/view";
        // section_id is sent as an int. The whole response is parsed as a single ListBean, and its
        // getData result is passed on.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).params("section_id", section_id).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                // A fresh Gson is made for each response, so no parser state is shared between
                // callbacks.
                Gson gson = new Gson();
                try {
                    SectionBean.DataBean.ListBean listBean = gson.fromJson(responseStr, SectionBean.DataBean.ListBean.class);
                    view.showSectionData(listBean.getData());
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {
            }
        });
    }

    //考试类型标签
    @Override
    public void resume(final ExamPaperView2 view, int is_vip, Context context) {
        String url = "https://api.course.example/mv1/exam/types";
        // is_vip is forwarded as given, and the returned type list goes straight to showExamTypes
        // with no paging.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).params("is_vip",is_vip).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    TypeListBean typeListBean = gson.fromJson(responseStr, TypeListBean.class);
                    view.showExamTypes(typeListBean.getData());
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {
            }
        });
    }

    //考试列表刷选
    @Override
    public void search(final ExamPaperView2 view, String subject_id, final int page,int year,Context context) {
        String url = "https://api.course.example/mv1/class-room/exam";
        GetRequest<String> request = OkGo.<String>get(url).tag(context.getClass().getSimpleName());
        // A year of 0 means no year filter, so the parameter is left out. Any non-zero value is
        // sent as year.
        if(year != 0){
            request.params("year",year);
        }
        // subject_id and page are added unconditionally, after the optional year.
        request.params("subject_id",subject_id);
        request.params("page",page);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                try {
                    InformationBean informationBean = new Gson().fromJson(responseStr, InformationBean.class);
                    view.showInformation(informationBean.getData().getList());
                    // For example, page 5 with pageCount 5 shows the items and then calls
                    // showEmpty, while page 4 only shows the items.
                    if(page >= informationBean.getData().getPagination().getPageCount()){
                        view.showEmpty();
                    }
                } catch (Exception e){
                    // This catch also calls showEmpty, including when the exception comes from
                    // showInformation itself.
                    view.showEmpty();
                }
            }

            @Override
            public void onDataError(String responseStr) {
            }
        });
    }

    //试卷筛选
    @Override
    public void submit(final ExamPaperView2 view, final int page, int year, String type_id, String subject_id, Context context) {
        String url = "https://api.course.example/mv1/exam/index-new";
        GetRequest<String> request = OkGo.<String>get(url).tag(context.getClass().getSimpleName());
        // As in search, a year of 0 leaves the year filter off.
        if(year != 0){
            request.params("year",year);
        }
        request.params("subject_id",subject_id);
        request.params("page",page);
        // type_id is passed to params without the null-or-empty check that ExamIndexApi applies on
        // the same endpoint.
        request.params("type_id",type_id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    ExaminationPaperBean paperBean = gson.fromJson(responseStr, ExaminationPaperBean.class);
                    view.showExamPapers(paperBean.getData().getList());
                    // Only the last-page case calls showEmpty here. When the catch runs, no view
                    // method is called.
                    if(page >= paperBean.getData().getPagination().getPageCount()){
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

    //根据学科获取年份列表
    @Override
    public void cancel(final ExamPaperView2 view, int subject_id, Context context) {
        String url = "https://api.course.example/mv1/exam/years";
        // subject_id is an int here, while the other methods in this class take it as a String.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).params("subject_id", subject_id).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    YearBean yearBean = gson.fromJson(responseStr, YearBean.class);
                    // The parsed year list is handed to showTags as it is.
                    view.showTags(yearBean.getData());
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {
            }
        });
    }

    //节次分页列表
    @Override
    public void refresh(final ExamPaperView2 view, String subject_id, int page, Context context) {
        // Only subject_id and page are sent, with no limit parameter, unlike the class-room list
        // calls.
        String url = "https://api.course.example/mv1/section";
        OkGo.<String>get(url).tag(context.getClass().getSimpleName())
                .params("subject_id",subject_id)
                .params("page",page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {
                        Gson gson = new Gson();
                        try {
                            SectionBean sectionBean = gson.fromJson(responseStr, SectionBean.class);
                            view.showSections(sectionBean.getData().getList());
                            // For example, page 2 of pageCount 2 shows the sections and then calls
                            // showEmpty.
                            if(page >= sectionBean.getData().getPagination().getPageCount()){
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

    //学科标签
    @Override
    public void clear(final ExamPaperView2 view, Context context) {
        String url = "https://api.course.example/mv1/subject";
        // This uses the same subject endpoint as CurriculumSubjectApi.loadDetail and
        // QuestionBankApi.loadSubjects, and the result goes to showSubjects.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    SubjectBean subjectBean = gson.fromJson(responseStr, SubjectBean.class);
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
