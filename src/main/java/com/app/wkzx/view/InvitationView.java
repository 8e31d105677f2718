/*
 * Declares callbacks for an invitation screen: a total, loading, and invitation list items.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.InvitationBean;
import com.app.wkzx.bean.InviteTotalBean;

import java.util.List;

public interface InvitationView {
    /**
     * Takes one DataBean rather than a list.
     */
    void showInviteTotal(InviteTotalBean.DataBean dataBean);

    void showLoading();

    void showInvitationList(List<InvitationBean.DataBean.ListBean> listBeanList);
}
