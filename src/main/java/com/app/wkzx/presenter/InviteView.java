package com.app.wkzx.presenter;

import com.app.wkzx.bean.InvitationBean;
import com.app.wkzx.bean.InviteTotalBean;

import java.util.List;

/**
 * 邀请列表
 */

public interface InviteView {

    /**
     * 显示邀请统计
     * @param data
     */
    void showInviteTotal(InviteTotalBean.DataBean data);

    /**
     * 显示空界面
     */
    void showEmpty();

    /**
     * 显示邀请列表
     * @param data
     */
    void showInvitations(List<InvitationBean.DataBean.ListBean> data);
}
