/*
 * Shows each chapter as a row whose title is followed by an arrow and by a nested list of its
 * videos drawn by EditDownloadVideoAdapter. The chapter's isUnfold flag decides whether that list
 * is shown and which arrow appears. Tapping a video flips its select flag in the shared bean and
 * redraws that nested list. Taps on a chapter title are only registered here, so the code that
 * owns this adapter decides what they do.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EditDownloadCourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {

    public EditDownloadCourseCatalogue2Adapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {

        // Reports chapter-title taps to this adapter's item-child click callback, which is set
        // outside this class.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());

        RecyclerView rvPlayVideo = helper.getView(R.id.rv_Play_Video);
        rvPlayVideo.setNestedScrollingEnabled(false);
        // A new video adapter is created on every bind, so selection has to live in the ListBean
        // objects to survive rebinding.
        EditDownloadVideoAdapter adapter = new EditDownloadVideoAdapter(R.layout.download_video_item, item.getList());
        rvPlayVideo.setLayoutManager(new LinearLayoutManager(mContext));
        rvPlayVideo.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Toggles selection on the bean itself, so a later rebind of the chapter shows the
                // same choice.
                if (((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).isSelect()) {
                    ((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).setSelect(false);
                } else {
                    ((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(position)).setSelect(true);
                }
                // Only the nested list is refreshed, so the chapter rows and their expand state
                // are left as they are.
                adapter.notifyDataSetChanged();
            }
        });

        // An expanded chapter shows its videos with a down arrow; a collapsed one hides them with
        // GONE, freeing their space, and shows a right arrow.
        if (item.isUnfold()) {
            // 设置当前组展开
            rvPlayVideo.setVisibility(View.VISIBLE);

            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            TextView tvTitle = helper.getView(R.id.tv_Title);
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            // 设置当前组收起
            rvPlayVideo.setVisibility(View.GONE);

            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            TextView tvTitle = helper.getView(R.id.tv_Title);
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        }
    }
}
