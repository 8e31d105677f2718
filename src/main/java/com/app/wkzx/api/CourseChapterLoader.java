/*
 * Fetches a course's chapters and the user's classroom list over HTTP with OkGo, parses the JSON
 * with Gson and pushes the results into a CurriculumView. Each method builds a GET request tagged
 * with the calling Context's class name, sends it, and handles the reply in an anonymous
 * DataCallback. loadTeachers rebuilds the parsed chapter tree as CourseDetailsBean chapter beans
 * before handing them over, so the view gets that bean type. loadTeacherByPage passes a page of
 * classrooms through and signals the last page. Parse failures show a toast, and onDataError does
 * nothing in either method.
 */
package com.app.wkzx.api;

import android.content.Context;
import android.widget.Toast;

import com.app.wkzx.bean.ChaptersBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.MyCurriculumBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CurriculumView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

public class CourseChapterLoader implements TeacherCallback {
    @Override
    public void loadTeachers(CurriculumView view, int teacherId, int Id, Context context) {
        // The tag groups this request under the screen's class name, so OkGo can cancel all of
        // that screen's tagged requests together.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/course")
                .tag(context.getClass().getSimpleName());
        // teacherId goes out as course_id and Id as classroom_id, so callers must pass them in
        // that order.
        request.params("course_id", teacherId);
        request.params("classroom_id", Id);
        request.execute(new DataCallback(context) {

            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    // Any exception in parsing or copying, including a null data object or chapter
                    // list, lands in the catch below and shows a toast, and showChapters is not
                    // called.
                    ChaptersBean resultsData = gsonHelper.fromJson(data, ChaptersBean.class);
                    ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> beans = new ArrayList<>();

                    // Each parsed chapter becomes a new ChapterBean; the id is passed through
                    // String.valueOf while the other chapter fields are set as returned.
                    for (int i = 0; i < resultsData.getData().getChapter().size(); i++) {
                        ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> listBeans = new ArrayList<>();
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean bean = new CourseDetailsBean.DataBean.CourseBean.ChapterBean();

                        bean.setCourse_id(resultsData.getData().getChapter().get(i).getCourse_id());
                        bean.setCourse_img(resultsData.getData().getChapter().get(i).getCourse_img());
                        bean.setCourse_name(resultsData.getData().getChapter().get(i).getCourse_name());
                        bean.setCreated_at(resultsData.getData().getChapter().get(i).getCreated_at());
                        bean.setId(String.valueOf(resultsData.getData().getChapter().get(i).getId()));
                        bean.setName(resultsData.getData().getChapter().get(i).getName());
                        bean.setParent_id(resultsData.getData().getChapter().get(i).getParent_id());

                        // Items are copied the same way; course_id, id, is_free and parent_id go
                        // through String.valueOf, so a number such as 1 becomes the text "1".
                        for (int j = 0; j < resultsData.getData().getChapter().get(i).getList().size(); j++) {
                            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = new CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean();
                            listBean.setCourse_id(String.valueOf(resultsData.getData().getChapter().get(i).getList().get(j).getCourse_id()));
                            listBean.setCourse_img(resultsData.getData().getChapter().get(i).getList().get(j).getCourse_img());
                            listBean.setCourse_name(resultsData.getData().getChapter().get(i).getList().get(j).getCourse_name());
                            listBean.setCreated_at(resultsData.getData().getChapter().get(i).getList().get(j).getCreated_at());
                            listBean.setId(String.valueOf(resultsData.getData().getChapter().get(i).getList().get(j).getId()));
                            listBean.setIs_free(String.valueOf(resultsData.getData().getChapter().get(i).getList().get(j).getIs_free()));
                            listBean.setName(resultsData.getData().getChapter().get(i).getList().get(j).getName());
                            listBean.setParent_id(String.valueOf(resultsData.getData().getChapter().get(i).getList().get(j).getParent_id()));

                            listBeans.add(listBean);
                            // setList runs once per item with the same list object, so a chapter
                            // with zero items never has setList called at all.
                            bean.setList(listBeans);
                        }

                        beans.add(bean);
                    }
                    // The view receives the whole list once, after every chapter is converted, in
                    // the order the server returned.
                    view.showChapters(beans);
                } catch (Exception e) {
                    Toast.makeText(context, "章节加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            // Errors are dropped here, so on a failed request the view gets neither chapters nor a
            // toast.
            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void loadTeacherByPage(CurriculumView view, int pageType, String orderType, Context context) {
        // Same tagging as loadTeachers; pageType is sent as page and orderType as status.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/user/class-room")
                .tag(context.getClass().getSimpleName());
        request.params("page", pageType);
        request.params("status", orderType);
        request.execute(new DataCallback(context) {

            @Override
            public void onDataSuccess(String s) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    MyCurriculumBean resultsData = gsonHelper.fromJson(s, MyCurriculumBean.class);
                    view.showCurriculums(resultsData.getData().getList());
                    // With pageCount 4, pages 1 to 3 only add rows, and page 4 also calls
                    // showEmpty; an empty result with pageCount 0 calls showEmpty already on page
                    // 1.
                    if (pageType >= resultsData.getData().getPagination().getPageCount()) {
                        view.showEmpty();
                    }
                } catch (Exception e) {
                    // A parse failure shows a toast and skips both showCurriculums and showEmpty.
                    Toast.makeText(context, "课程加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }
}
