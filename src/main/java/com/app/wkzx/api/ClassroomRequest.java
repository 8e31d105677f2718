/*
 * Talks to the classroom and video endpoints for a player screen: each method sends one OkGo
 * request built from its ids and reports the outcome through a VideoPlayView method. Requests are
 * tagged with the Context's simple class name, except in saveDuration, which sets no tag. Each
 * reply is parsed with a new Gson, and most methods swallow parse errors and ignore server errors,
 * so the view may receive no call. loadClassroomInfo and loadClassroomView first read the raw JSON
 * with org.json to decide which bean shape to build, and loadChapter and loadComboView forward
 * server errors to showError.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.BuyStatusBean;
import com.app.wkzx.bean.ClassRoomCourse;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoProgressBean;
import com.app.wkzx.bean.VideoRecordBean;
import com.app.wkzx.presenter.VideoPlayView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * Implements ClassroomService; loadComboView is an extra public method outside that interface.
 */
public class ClassroomRequest implements ClassroomService {

    /**
     * Loads the watch records of a classroom and passes the parsed list to showRecords; bad
     * replies and server errors produce no view call.
     */
    @Override
    public void loadRecordList(final VideoPlayView view, int classroomId, final Context context) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/course/record-list");
        request.tag(context.getClass().getSimpleName()).params("classroom_id", classroomId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                try {
                    VideoRecordBean bean = gsonHelper.fromJson(data, VideoRecordBean.class);
                    view.showRecords(bean.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String data) {

            }
        });

    }

    /**
     * Posts the classroom id to add it to the cart; on success the reply body is not read and
     * showEmpty is called, while errors are ignored.
     */
    @Override
    public void addToCart(VideoPlayView view, int classroomId, final Context context) {
        PostRequest<String> request = OkGo.<String>post("https://api.lessons.example/mv1/cart/add-cart");
        request.tag(context.getClass().getSimpleName()).params("classroom_id", classroomId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                view.showEmpty();
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    /**
     * Reads the stored progress for one item, addressed by classroom, course, chapter and item id,
     * and passes its chapter_time to showMessage.
     */
    @Override
    public void loadRecord(final VideoPlayView view, int classRoomId, int courseId, int chapterId, int itemId, final Context context) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/course/record");
        request.tag(context.getClass().getSimpleName()).params("classroom_id", classRoomId)
                .params("course_id", courseId).params("chapter_id", chapterId).params("item_id", itemId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                try {
                    // If getData() is null, the NullPointerException is swallowed here and no
                    // message is shown.
                    VideoProgressBean bean = gsonHelper.fromJson(data,VideoProgressBean.class);
                    view.showMessage(bean.getData().getChapter_time());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    /**
     * Loads one chapter item's video data; autoPlay is never sent to the server but is passed,
     * with the parsed VideoBean, to showVideo.
     */
    @Override
    public void loadChapter(final VideoPlayView view, int classroomId, int courseId, int chapterId, int itemId,
                            final Context context, final boolean autoPlay) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/course/chapter");
        request.tag(context.getClass().getSimpleName()).params("classroom_id", classroomId)
                .params("course_id", courseId).params("chapter_id", chapterId).params("item_id", itemId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataError(String data) {
                // Unlike most methods here, a server error reaches the view, with its text handed
                // to showError.
                view.showError(data);
            }

            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                try {
                    VideoBean bean = gsonHelper.fromJson(data,VideoBean.class);
                    view.showVideo(bean,autoPlay);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches whether the classroom is bought and passes the buy_status value to showProgress.
     */
    @Override
    public void loadBuyStatus(final VideoPlayView view, int classroomId, final Context context) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/class-room/buy-status");
        request.tag(context.getClass().getSimpleName()).params("classroom_id", classroomId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                try {
                    BuyStatusBean bean = gsonHelper.fromJson(data,BuyStatusBean.class);
                    view.showProgress(bean.getData().getBuy_status());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    /**
     * Posts the watched duration for one item to the same address that loadRecord reads with GET;
     * both success and error replies are ignored, so the caller learns nothing about the outcome.
     */
    @Override
    public void saveDuration(final VideoPlayView view, int classroomId, int courseId, int chapterId, int itemId, double duration, final Context context) {
        PostRequest<String> request = OkGo.<String>post("https://api.lessons.example/mv1/course/record");
        // No tag is set, so this post is not grouped with the screen's other requests.
        request.params("classroom_id", classroomId)
                .params("course_id", courseId).params("chapter_id", chapterId).params("item_id", itemId).params("duration", duration);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {

            }

            @Override
            public void onDataError(String data) {

            }
        });
    }


    /**
     * Loads the last watched item of a classroom; any exception while parsing or inside
     * showLastWatch leads to showNoRecord instead of being swallowed.
     */
    @Override
    public void loadLastRecord(final VideoPlayView view, int classroomId, final Context context) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/class-room/last-record");
        request.tag(context.getClass().getSimpleName()).params("classroom_id", classroomId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                try {
                    LastWatchVideoBean bean = gsonHelper.fromJson(data,LastWatchVideoBean.class);
                    view.showLastWatch(bean.getData());
                } catch (Exception e) {
                    view.showNoRecord();
                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }


    /**
     * Builds a course details object for a classroom from its course types. The raw reply is read
     * with org.json first, and if data.classroomCourseType is an empty array no view call is made.
     * Otherwise the Gson-parsed ClassRoomCourse supplies the name, and the courses of every type
     * are joined in order, so types holding 2 and 3 courses give a list of 5. Only JSONException
     * is caught here; a missing key in the raw JSON ends the method with a logged trace and no
     * view call.
     */
    @Override
    public void loadClassroomInfo(final VideoPlayView view, int id, final Context context) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/class-room/classroom-info");
        request.tag(context.getClass().getSimpleName()).params("id", id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject datum = new JSONObject(jsonObject.getString("data"));
                    JSONArray courseType = new JSONArray(datum.getString("classroomCourseType"));
                    // dataBean is filled by hand rather than parsed, so only its name and course
                    // list are set.
                    CourseDetailsBean.DataBean dataBean = new CourseDetailsBean.DataBean();
                    List<CourseDetailsBean.DataBean.CourseBean> list = new ArrayList<>();
                    if (courseType.length() != 0){
                        ClassRoomCourse bean = gsonHelper.fromJson(data,ClassRoomCourse.class);
                        if (bean.getData()!=null&&bean.getData().getClassroomCourseType()!=null){
                            // Flatten the courses of all course types into one list
                            List<ClassRoomCourse.DataBean.ClassroomCourseTypeBean> cList = bean.getData().getClassroomCourseType();
                            for (int i = 0; i < cList.size(); i++) {
                                list.addAll(cList.get(i).getCourse());
                            }
                        }
                        dataBean.setName(bean.getData().getName());
                        dataBean.setCourse(list);
                        view.showCourseDetails(dataBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    /**
     * Loads a classroom's details and picks the bean type by reading data.course in the raw JSON:
     * the full CourseDetailsBean goes to showCourseDetails, the partial one to showPartCourse. A
     * missing data or course key is caught as JSONException and logged, with no view call.
     */
    @Override
    public void loadClassroomView(final VideoPlayView view, int id, final Context context) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/class-room/view");
        request.tag(context.getClass().getSimpleName()).params("id", id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject datum = new JSONObject(jsonObject.getString("data"));
                    JSONArray courseType = new JSONArray(datum.getString("course"));
                    // An empty course array means the response has the partial details layout
                    if (courseType.length() == 0){
                        PartCourseDetailsBean bean = gsonHelper.fromJson(data,PartCourseDetailsBean.class);
                        view.showPartCourse(bean.getData());
                    }else{
                        CourseDetailsBean bean = gsonHelper.fromJson(data,CourseDetailsBean.class);
                        view.showCourseDetails(bean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    /**
     * Loads a combo's details by string id and passes the whole parsed ComboDetailBean, not just
     * its data, to showComboDetail; server errors go to showError. Parsing is not wrapped in a
     * try, so an exception from Gson or the view is not caught here.
     */
    public void loadComboView(final VideoPlayView view, String id, final Context context) {
        com.lzy.okgo.request.GetRequest<String> request = OkGo.<String>get("https://api.lessons.example/mv1/combo/new-view");
        request.tag(context.getClass().getSimpleName()).params("id", id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                Gson gsonHelper = new Gson();
                ComboDetailBean bean = gsonHelper.fromJson(data,ComboDetailBean.class);
                view.showComboDetail(bean);
            }

            @Override
            public void onDataError(String data) {
                view.showError(data);
            }
        });
    }


}
