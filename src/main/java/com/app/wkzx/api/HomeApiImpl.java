/*
 * Fetches the home screen's data with OkGo GET requests, each tagged with the calling screen's
 * class name: the user profile, promoted combo packages and class rooms, audition classes, today's
 * live courses, adverts, a single banner, a live play address and a buy status. Each reply is
 * parsed with Gson into its bean, and the needed part goes to one HomeView method. The calls share
 * no state and can run in any order. Only loadUserInfo writes anything outside the view, storing
 * the phone number in app preferences.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.BuyStatusBean;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.SingleBannerBean;
import com.app.wkzx.bean.ToDayLiveBean;
import com.app.wkzx.bean.TrialVideoBean;
import com.app.wkzx.bean.UserBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.HomeView;
import com.app.wkzx.utils.AppUtils;
import com.google.gson.Gson;

/**
 * Home screen loaders, each reporting only through its callbacks. Failures are handled per method:
 * the paged lists call onRequestError and onParseError, loadTodayLive reports request errors but
 * lets parse errors escape, loadPlaceholder reports request errors and drops unreadable replies,
 * and the rest drop both without a view callback.
 */
public class HomeApiImpl implements HomeApi {

    /**
     * The subject is shown before the phone is saved under the userPhone key. If showUserSubject
     * throws, the save is skipped, and a reply without data skips both steps.
     */
    @Override
    public void loadUserInfo(final HomeView view, final Context context) {
        com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/user/info").tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(s, UserBean.class);
                    view.showUserSubject(userBean.getData().getSubject());
                    AppUtils.putStringPref("userPhone", userBean.getData().getPhone());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    /**
     * 获取课程分组
     */
    @Override
    public void loadComboPackages(final HomeView view, final int courseType, int classroomType, String subjectId, final Context context) {

        // courseType goes out as the page parameter, and is_promote is always 1.
        final com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/combo").tag(context.getClass().getSimpleName());
        request.params("page", courseType);
        request.params("subject_id", subjectId);
        request.params("classroom_type", classroomType);
        request.params("is_promote", 1);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataError(String s) {
                // Request failures are reported to the view, unlike in most loaders of this class.
                view.onRequestError();
            }

            @Override
            public void onDataSuccess(String s) {
                final Gson gson = new Gson();
                try {
                    ComboPackageBean packageBean = gson.fromJson(s, ComboPackageBean.class);
                    view.showComboPackages(packageBean.getData().getList());

                    // Here courseType doubles as the page number. On page 3 of 3 (3 >= 3) the list
                    // is shown and onNoMoreData follows; on page 2 of 3 only the list is shown.
                    if (courseType >= packageBean.getData().getPagination().getPageCount()) {
                        view.onNoMoreData();
                    }
                } catch (Exception e) {
                    // Also reached when showComboPackages itself throws, not only on malformed
                    // JSON or a missing data or pagination object.
                    view.onParseError();
                }
            }
        });
    }

    /**
     * The public-class row: one page of the subject's audition class rooms.
     */
    @Override
    public void loadPlaceholder(final HomeView view, int position, String subject, int liveBroadcast, Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/class-room/audition").tag(context.getClass().getSimpleName());
        // position is the page number and subject is sent as subject_id; only these two values
        // reach the server.
        request.params("page", position);
        request.params("subject_id", subject);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    // This is one chained call, so a null body, malformed JSON or missing data or
                    // list all end in the empty catch without any view callback.
                    view.showTrialVideos(new Gson().fromJson(s, TrialVideoBean.class).getData().getList());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {
                view.onRequestError();
            }
        });
    }

    @Override
    public void loadAdvertiseBanner(final HomeView view, int advertise_ids, final Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/advertise/view").tag(context.getClass().getSimpleName());
        request.params("advertise_ids", advertise_ids);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    Gson gsonHelper = new Gson();
                    SingleBannerBean bannerBean = gsonHelper.fromJson(s, SingleBannerBean.class);
                    // Only the first element of data is used. An empty list makes get(0) throw,
                    // the catch swallows the exception, and no banner is shown.
                    view.showSingleBanner(bannerBean.getData().get(0).getImg(), bannerBean.getData().get(0).getContent());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {
            }
        });

    }


    @Override
    public void loadClassrooms(final HomeView view, final int courseType, int classroomType, String subjectId, final Context context) {
        // Mirrors loadComboPackages against the class-room path, parsing into CurriculumBean
        // instead.
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/class-room").tag(context.getClass().getSimpleName());

        request.params("page", courseType);
        request.params("classroom_type", classroomType);
        request.params("subject_id", subjectId);
        request.params("is_promote", 1);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataError(String s) {
                view.onRequestError();
            }

            @Override
            public void onDataSuccess(String s) {
                final Gson gson = new Gson();
                try {
                    CurriculumBean packageBean = gson.fromJson(s, CurriculumBean.class);
                    view.showClassrooms(packageBean.getData().getList());
                    // Same rule as in loadComboPackages: with pageCount 4, pages 4 and above call
                    // onNoMoreData after the list is shown.
                    if (courseType >= packageBean.getData().getPagination().getPageCount()) {
                        view.onNoMoreData();
                    }
                } catch (Exception e) {
                    // Covers unreadable replies as well as exceptions thrown by showClassrooms.
                    view.onParseError();
                }
            }
        });
    }

    @Override
    public void loadTodayLive(final HomeView view, String subjectID, final Context context) {

        com.lzy.okgo.request.GetRequest bean = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/live-course").tag(context.getClass().getSimpleName());
        // Always the first page of at most 5 live courses dated today for one subject; the result
        // is never paged further.
        bean.params("page", 1);
        bean.params("limit", 5);
        bean.params("date_type", "today");
        bean.params("subject_id", subjectID);

        bean.execute(new DataCallback(context) {
            @Override
            public void onDataError(String s) {
                view.onRequestError();
            }

            @Override
            public void onDataSuccess(String s) {
                Gson helper = new Gson();
                // No try block here, so malformed JSON or a missing data object throws out of
                // onDataSuccess; onRequestError is not called for that case.
                ToDayLiveBean todayLiveBean = helper.fromJson(s, ToDayLiveBean.class);
                view.showTodayLive(todayLiveBean.getData().getList());
            }
        });

    }

    @Override
    public void loadAdvertises(final HomeView view, String category_id, String advertise_type, final Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/advertise").tag(context.getClass().getSimpleName());
        request.params("page", 1);
        // Fixed to the first 10 adverts; the reply's list goes to showAdvertises as parsed.
        request.params("limit", 10);
        request.params("category_id", category_id);
        request.params("advertise_type", advertise_type);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                    AdvertiseBean advertiseBean = gson.fromJson(s, AdvertiseBean.class);
                    view.showAdvertises(advertiseBean.getData().getList());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });

    }

    @Override
    public void loadLiveUrl(final HomeView view, final String liveId, String classroomId, final Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/live-course/play-url").tag(context.getClass().getSimpleName());
        request.params("live_id", liveId);
        request.params("classroom_id", classroomId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    Gson gsonHelper = new Gson();
                    LiveUrlBean liveUrlBean = gsonHelper.fromJson(s, LiveUrlBean.class);
                    // Overwrites the parsed data's live id with the requested liveId, so the view
                    // receives the id it asked for together with the play address. liveId is final
                    // because the callback captures it.
                    liveUrlBean.getData().setLive_id(liveId);
                    view.showLiveUrl(liveUrlBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }



    /**
     * 获取购买状态
     */
    @Override
    public void loadBuyStatus(final HomeView view, int classroomId, final Context context)
    {

        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/class-room/buy-status").tag(context.getClass().getSimpleName());

        request.params("classroom_id",classroomId);
        // package_type is always the string 3, sent alongside the int classroom id.
        request.params("package_type","3");

        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                final Gson gson = new Gson();
                try {
                    BuyStatusBean buyStatusBean = gson.fromJson(s, BuyStatusBean.class);
                    // Only the buy_status field reaches the view; the rest of the reply is
                    // discarded.
                    view.showBuyStatus(buyStatusBean.getData().getBuy_status());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });

    }


}
