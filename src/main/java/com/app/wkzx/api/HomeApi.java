/*
 * Contract for the home screen's data loads. Every method returns nothing and takes the HomeView
 * that receives the result plus the Context used to tag the request, so results arrive only
 * through the view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.HomeView;

public interface HomeApi {
    /**
     * 获取用户信息
     */
    void loadUserInfo(HomeView view, Context context);

    /**
     * 获取课程分组
     */
    void loadComboPackages(HomeView view, int courseType, int classroomType, String subjectId, Context context);

    /**
     * Takes the same parameters as loadComboPackages; HomeApiImpl sends courseType as the page
     * number.
     */
    void loadClassrooms(HomeView view, int courseType, int classroomType, String subjectId, Context context);


    /**
     * HomeApiImpl sends position as the page and subject_idv as subject_id.
     */
    void loadPlaceholder(HomeView view, int position, String subject_idv, int courseType, Context context);


    void loadTodayLive(HomeView view,  String subjectID, Context context);

    /**
     * HomeApiImpl sends the first string as category_id and the second as advertise_type, always
     * asking for page 1 with a limit of 10.
     */
    void loadAdvertises(HomeView view, String page, String pageSize, Context context);

    /**
     * Takes a single int id; HomeApiImpl shows only the first banner in the reply.
     */
    void loadAdvertiseBanner(HomeView view, int advertiseIds, Context context);

    /**
     * 获取播放地址
     */
    void loadLiveUrl(HomeView view, String liveId, String classroomId, Context context);

    /**
     * 获取购买状态
     */
    void loadBuyStatus(HomeView view, int classroomId, Context context);
}
