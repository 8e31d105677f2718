/*
 * Shows each course as a row whose title is followed by an arrow and by a nested RecyclerView
 * listing the course's chapters through DownloadCourseCatalogue2Adapter. A course's isUnfold flag
 * picks the arrow and decides whether the nested list is shown. Tapping a chapter title flips that
 * chapter's isUnfold flag and rebinds the whole outer list. Video actions and video-adapter
 * creation reported by the chapter adapters are passed on to the ChildActionListener.
 * setChildListener must be called before any of those callbacks arrive, because the forwarding
 * methods call childListener directly.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DownloadCourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements
        DownloadCourseCatalogue2Adapter.OnChapterActionListener {

    private ChildActionListener childListener;

    public DownloadCourseCatalogueAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {

        // Reports course-title taps to this adapter's item-child click callback. That handler is
        // set by the code that owns this adapter, unlike the chapter-title handler below.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());

        RecyclerView rvRCatalogue = helper.getView(R.id.rv_Course_Catalogue);
        rvRCatalogue.setNestedScrollingEnabled(false);
        // Turns off change animations so that rows rebound by notify calls are redrawn in place
        // instead of cross-fading.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvRCatalogue.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // A new chapter adapter is built on every bind, so expand state has to live in the
        // ChapterBean objects and not in the adapter.
        DownloadCourseCatalogue2Adapter adapter = new DownloadCourseCatalogue2Adapter(R.layout.course_catalogue_item2, item.getChapter());
        rvRCatalogue.setLayoutManager(new LinearLayoutManager(mContext));
        rvRCatalogue.setAdapter(adapter);
        // Registers this adapter to receive chapter events so they can be passed on to
        // childListener.
        adapter.setListener(this);

        if (item.isUnfold()) {
            // 设置当前组展开
            rvRCatalogue.setVisibility(View.VISIBLE);

            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            TextView tvTitle = helper.getView(R.id.tv_Title);
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            // 设置当前组收起
            rvRCatalogue.setVisibility(View.GONE);

            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            TextView tvTitle = helper.getView(R.id.tv_Title);
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        }

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // Flips the tapped chapter between expanded and collapsed in the shared
                        // bean list.
                        if (((CourseDetailsBean.DataBean.CourseBean.ChapterBean) adapter.getData().get(position)).isUnfold()) {
                            ((CourseDetailsBean.DataBean.CourseBean.ChapterBean) adapter.getData().get(position)).setUnfold(false);
                        } else {
                            ((CourseDetailsBean.DataBean.CourseBean.ChapterBean) adapter.getData().get(position)).setUnfold(true);
                        }
                        // Refreshes the outer adapter, not the chapter adapter, so every course
                        // rebinds and rebuilds its chapter adapter from the updated isUnfold
                        // flags.
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onListItemClick(int contentKey, int parentId, int userId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        childListener.onVideoAction(contentKey, parentId, userId, bean);
    }

    @Override
    public void onAdapterCreated(DownloadVideoAdapter adapter) {
        childListener.onAdapterBind(adapter);
    }

    public void setChildListener(ChildActionListener listener) {
        this.childListener = listener;
    }

    /**
     * Callback for the screen that hosts this list. It receives video taps and every
     * DownloadVideoAdapter created in the nested lists.
     */
    public interface ChildActionListener {
        void onVideoAction(int contentKey, int parentId, int userId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean);

        void onAdapterBind(DownloadVideoAdapter adapter);
    }
}
