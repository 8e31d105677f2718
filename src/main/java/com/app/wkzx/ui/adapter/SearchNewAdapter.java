/*
 * Binds search-result article rows. For each item it loads the image into img_Icon and writes the
 * name and creation time as text. The adapter keeps no state of its own: the list given to the
 * constructor goes to BaseQuickAdapter, which calls convert for each row it shows.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.SearchArticleListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchNewAdapter extends BaseQuickAdapter<SearchArticleListBean.DataBean.ArticleListBean.ListBean, BaseViewHolder> {

    public SearchNewAdapter(int layoutResId, @Nullable List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchArticleListBean.DataBean.ArticleListBean.ListBean item) {

        // Glide applies CenterCrop before RoundedCorners, so the image first fills the view and
        // the 5-pixel corner radius is then cut from the cropped bitmap. The cross-fade replaces
        // whatever a recycled view was showing.
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(5)))
                .into((ImageView) holder.getView(R.id.img_Icon));

        holder.setText(R.id.tv_Name,item.getName());
        holder.setText(R.id.tv_Time,item.getCreated_at());

    }
}
