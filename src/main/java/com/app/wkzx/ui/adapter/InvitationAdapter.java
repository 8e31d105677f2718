/*
 * Lists invitation records, each row showing the invited user's avatar and nickname, the record's
 * creation time and the invitation type. The type field picks one of two fixed labels.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.InvitationBean;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 邀请有礼 listbean, // //BaseQuickAdapter<要绑定的数据实体类, BaseViewHolder>
 */
public class InvitationAdapter extends BaseQuickAdapter<InvitationBean.DataBean.ListBean, BaseViewHolder> {

    public InvitationAdapter(int layoutResId, @Nullable List<InvitationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The avatar and nickname both come from getInviteeUser(), the invited user, not from the
     * record itself. The avatar request cross-fades in and is written into img_Head.
     */
    @Override
    protected void convert(@Nullable BaseViewHolder helper, InvitationBean.DataBean.ListBean item) {

        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(mContext)
                .load(item.getInviteeUser().getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop())
                .centerCrop())
                .into((ImageView) helper.getView(R.id.img_Head));

        helper.setText(R.id.tv_NickName, item.getInviteeUser().getNickname());
        helper.setText(R.id.tv_Date_Time, item.getCreated_at());
        // Only an invite_type of exactly "0" is labelled 注册, and every other value is labelled 购课.
        if (item.getInvite_type().equals("0")) {
            helper.setText(R.id.tv_Type, "注册");
        } else helper.setText(R.id.tv_Type, "购课");

    }
}
