/*
 * Binds downloadable course chapters, each with a title and a nested list of its videos. Every
 * bind creates a new DownloadVideoAdapter for the chapter's list, registers this adapter as its
 * action listener and reports it through onAdapterCreated. Video actions travel from the nested
 * adapter to onItemAction here and are forwarded unchanged to the OnChapterActionListener, so the
 * host receives one callback stream for all chapters.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DownloadCourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> implements DownloadVideoAdapter.OnItemActionListener {
    private OnChapterActionListener listener;

    public DownloadCourseCatalogue2Adapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        holder.addOnClickListener(R.id.tv_Title);

        holder.setText(R.id.tv_Title, item.getName());
        RecyclerView recyclerView = holder.getView(R.id.rv_Play_Video);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        DownloadVideoAdapter adapter = new DownloadVideoAdapter(R.layout.download_video_item, item.getList(), mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // setListener must be called before the first bind, since both this call and onItemAction
        // use the listener without a null check.
        listener.onAdapterCreated(adapter);

        // The chapter's unfold flag alone decides the list's visibility and the arrow: the arrow
        // points down while the list is shown and right while it is hidden. Toggling a chapter
        // therefore means changing the flag and rebinding the row.
        if (item.isUnfold()) {
            recyclerView.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.<TextView>getView(R.id.tv_Title).setCompoundDrawables(null, null, drawable, null);

        } else {
            recyclerView.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.<TextView>getView(R.id.tv_Title).setCompoundDrawables(null, null, drawable, null);
        }

    }

    public void setListener(OnChapterActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemAction(int chapterIndex, int childIndex, int position, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        listener.onListItemClick(chapterIndex, childIndex, position, item);
    }

    public interface OnChapterActionListener {
        void onListItemClick(int chapterIndex, int childIndex, int position, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item);
        void onAdapterCreated(DownloadVideoAdapter adapter);
    }
}
