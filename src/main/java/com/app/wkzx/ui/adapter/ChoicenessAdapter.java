/*
 * Binds each ChoicenessNewBean to one carousel page by splitting its news list over two fixed
 * slots. convert picks the first and second news, or null for each one that is missing, and hands
 * each to bindNews with that slot's view ids. bindNews either hides the slot or fills its title,
 * read count and cover. It also sets a click listener that starts NewDetailsActivity for that
 * news.
 */
package com.app.wkzx.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.ChoicenessNewBean;
import com.app.wkzx.ui.activity.NewDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 精选资讯轮播 adapter: one page per ChoicenessNewBean, each page showing up to two news (the
 * fragment never puts more on a page). Tapping a news opens its article.
 */
public class ChoicenessAdapter extends BaseQuickAdapter<ChoicenessNewBean, BaseViewHolder> {

    public ChoicenessAdapter(int layoutResId, @Nullable List<ChoicenessNewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChoicenessNewBean item) {
        // A null or empty list hides both slots, and a list of one hides only the second slot; any
        // news past the second is never shown.
        List<ChoicenessNewBean.ChoicenessNewsBean> news = item.getChoiceness_news();
        bindNews(helper, news != null && news.size() > 0 ? news.get(0) : null,
                R.id.ll_News_First, R.id.tv_Title_First, R.id.tv_Read_Num_First, R.id.img_Cover_First);
        bindNews(helper, news != null && news.size() > 1 ? news.get(1) : null,
                R.id.ll_News_Second, R.id.tv_Title_Second, R.id.tv_Read_Num_Second, R.id.img_Cover_Second);
    }

    /**
     * Fills one slot of the page, or hides it when the page has no news for it.
     */
    private void bindNews(BaseViewHolder helper, ChoicenessNewBean.ChoicenessNewsBean bean, int layoutId, int titleId, int readNumId, int coverId) {
        View layout = helper.getView(layoutId);
        // The row view is recycled, so an empty slot must also drop the listener left by an
        // earlier binding, which still holds that binding's bean.
        if (bean == null) {
            layout.setVisibility(View.GONE);
            layout.setOnClickListener(null);
            return;
        }
        // Restores a slot that an earlier binding of this recycled view may have hidden.
        layout.setVisibility(View.VISIBLE);
        helper.setText(titleId, bean.getName());
        // A view count of 120, for example, shows as "120阅读".
        helper.setText(readNumId, bean.getView_count() + "阅读");
        Glide.with(mContext).load(bean.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(coverId));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewDetailsActivity.class);
                // The clicked news is identified to the next screen only by its id, under the key
                // "article_id".
                intent.putExtra("article_id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
