/*
 * Binds each comment row with a circular avatar, the poster's name, the comment text and its
 * creation time. A comment with a positive admin user id shows AppUtils.ADMIN_NAME in place of the
 * poster's name.
 */
package com.app.wkzx.update.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CommentEntity;
import com.app.wkzx.utils.AppUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentDetailsAdapter extends BaseQuickAdapter<CommentEntity.DataBean.ListBean,BaseViewHolder> {
    public CommentDetailsAdapter( @Nullable List<CommentEntity.DataBean.ListBean> data) {
        super(R.layout.adapter_comment_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentEntity.DataBean.ListBean item) {
        // Glide center-crops the avatar and then circle-crops it, cross-fading it in, and shows
        // the same mipmap while the image loads and when loading fails.
        com.bumptech.glide.Glide.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_question_quick)
                .error(R.mipmap.ic_question_quick)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.getUserName());
        // Integer.parseInt throws NumberFormatException for null or non-numeric ids. Any positive
        // value overwrites the name set just above: "3" shows the admin name, while "0" keeps the
        // user name.
        if(Integer.parseInt(item.getAdmin_user_id())>0){

            helper.setText(R.id.tv_name, AppUtils.ADMIN_NAME);
        }
        helper.setText(R.id.tv_answer_content, item.getContent());
        helper.setText(R.id.tv_date, item.getCreated_at());


    }
}
