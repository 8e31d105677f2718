/*
 * Loads course chapters and single video items for a classroom. loadChapters fetches the course
 * outline and rebuilds it as CourseDetailsBean chapter and lesson objects, so the chapter view
 * receives those nested types rather than the ChaptersBean types the JSON was parsed into.
 * loadVideo fetches one chapter item and hands the VideoBean to the player view, reporting request
 * and parse failures through showError. The two methods share no state; each call starts its own
 * asynchronous request.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.ChaptersBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.presenter.ChapterListView2;
import com.app.wkzx.presenter.VideoPlayView;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

import java.util.ArrayList;

public class CourseApi4 {
    /**
     * The view gets onChaptersLoaded with one converted chapter per entry in the response, in
     * server order.
     */
    public void loadChapters(ChapterListView2 view, int classroom_id, int courseId, Context context) {
        // Tagging with the caller's simple class name groups requests per screen, so OkGo can
        // cancel them together by that tag.
        OkGo.<String>get("https://api.lessons.example/mv1/course")
                .tag(context.getClass().getSimpleName())
                .params("course_id", courseId)
                .params("classroom_id", classroom_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh=new GsonHelper();
                        try {
                            ChaptersBean chaptersBean=gh.fromJson(data,ChaptersBean.class);
                            // Target list in the CourseDetailsBean shape; it is filled one chapter
                            // per loop pass and handed to the view only after all chapters
                            // convert.
                            ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapterBeans=new ArrayList<>();

                            for (int i=0;i<chaptersBean.getData().getChapter().size();i++){
                                // A fresh lesson list for each chapter keeps one chapter's lessons
                                // out of the next.
                                ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> chapterBeanList=new ArrayList<>();
                                CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean=new CourseDetailsBean.DataBean.CourseBean.ChapterBean();
                                chapterBean.setCourse_id(chaptersBean.getData().getChapter().get(i).getCourse_id());
                                chapterBean.setCourse_img(chaptersBean.getData().getChapter().get(i).getCourse_img());
                                chapterBean.setCourse_name(chaptersBean.getData().getChapter().get(i).getCourse_name());
                                chapterBean.setCreated_at(chaptersBean.getData().getChapter().get(i).getCreated_at());
                                // String.valueOf gives the string form the target setter takes, so
                                // a numeric id 12 becomes "12".
                                chapterBean.setId(String.valueOf(chaptersBean.getData().getChapter().get(i).getId()));
                                chapterBean.setName(chaptersBean.getData().getChapter().get(i).getName());
                                chapterBean.setParent_id(chaptersBean.getData().getChapter().get(i).getParent_id());

                                // Copies each lesson of chapter i; course_id, id, is_free and
                                // parent_id are turned into strings, while is_allow_drag is copied
                                // as is.
                                for (int j=0;j<chaptersBean.getData().getChapter().get(i).getList().size();j++){
                                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean=new CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean();

                                    listBean.setCourse_id(String.valueOf(chaptersBean.getData().getChapter().get(i).getList().get(j).getCourse_id()));
                                    listBean.setCourse_img(chaptersBean.getData().getChapter().get(i).getList().get(j).getCourse_img());
                                    listBean.setCourse_name(chaptersBean.getData().getChapter().get(i).getList().get(j).getCourse_name());
                                    listBean.setCreated_at(chaptersBean.getData().getChapter().get(i).getList().get(j).getCreated_at());
                                    listBean.setId(String.valueOf(chaptersBean.getData().getChapter().get(i).getList().get(j).getId()));
                                    listBean.setIs_free(String.valueOf(chaptersBean.getData().getChapter().get(i).getList().get(j).getIs_free()));
                                    listBean.setName(chaptersBean.getData().getChapter().get(i).getList().get(j).getName());
                                    listBean.setParent_id(String.valueOf(chaptersBean.getData().getChapter().get(i).getList().get(j).getParent_id()));
                                    listBean.setIs_allow_drag(chaptersBean.getData().getChapter().get(i).getList().get(j).getIs_allow_drag());

                                    chapterBeanList.add(listBean);
                                    // The same list object is set on every pass, so the chapter
                                    // ends up holding all its lessons; a chapter with no lessons
                                    // never has setList called.
                                    chapterBean.setList(chapterBeanList);
                                }
                                chapterBeans.add(chapterBean);
                            }
                            // Runs once, after conversion finishes; an empty chapter array yields
                            // an empty list.
                            view.onChaptersLoaded(chapterBeans);
                        }catch (Exception e){}
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    /**
     * isCheck is not sent to the server; it is carried into the callback and passed back unchanged
     * with the video.
     */
    public void loadVideo(VideoPlayView view, int classroom_id, int courseId, int chapterId, int videoId, Context context, boolean isCheck) {
        OkGo.<String>get("https://api.lessons.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id",classroom_id)
                .params("course_id",courseId)
                .params("chapter_id",chapterId)
                .params("item_id",videoId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataError(String error) {
                        // Request or server failures reach the view as the error string from
                        // DataCallback.
                        view.showError(error);
                    }

                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh=new GsonHelper();
                        try {
                            VideoBean videoBean=gh.fromJson(data,VideoBean.class);
                            view.showVideo(videoBean,isCheck);
                        }catch (Exception e){
                            // Parse failures are reported too, as the exception's toString text,
                            // so the view hears about failures both in the request and in parsing.
                            view.showError(e.toString());
                        }
                    }
                });
    }
}
