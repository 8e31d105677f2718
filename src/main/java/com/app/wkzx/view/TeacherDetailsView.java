/*
 * Declares callbacks for a teacher details screen: details, an empty state, and followed and
 * favorited flags.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.TeacherDetailsBean;

public interface TeacherDetailsView {

    //显示讲师详情
    void showTeacherDetails(TeacherDetailsBean.DataBean detailsBean);

    //显示无数据
    void showTeacherEmpty();

    //设置关注
    void setFollowed(boolean isFollowed);

    //设置收藏
    void setFavorited(boolean isFavorited);
}
