/*
 * Binds each chapter of a course as a title row holding its own nested list of playable sections.
 * The chapter's unfold flag decides whether that nested list shows and whether the title arrow
 * points down or right. Title taps are only registered here, so whoever sets this adapter's
 * child-click listener does the toggling. A tap on a section's play control is turned into numeric
 * course, chapter and section ids and passed to the action listener.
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

public class CourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {

    /**
     * This is handed to every nested section adapter at bind time, so it must be set before rows
     * are bound to take effect.
     */
    private int playVideoMode;
    /**
     * Receives play taps from the nested lists and must be set before any play control is tapped.
     */
    private ChapterActionListener actionListener;

    public CourseCatalogue2Adapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView mRvPlayVideo = helper.getView(R.id.rv_Play_Video);
        // The nested list leaves scrolling to the enclosing list.
        mRvPlayVideo.setNestedScrollingEnabled(false);
        // A fresh section adapter is built on each bind, so the nested list always reflects the
        // chapter's current sections and the current mode.
        PlayVideoAdapter mPlayVideoAdapter = new PlayVideoAdapter(R.layout.play_video_item, item.getList());
        mPlayVideoAdapter.setMode(playVideoMode);
        mRvPlayVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPlayVideo.setAdapter(mPlayVideoAdapter);
        if (item.isUnfold()) {
            mRvPlayVideo.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws with the drawable's own bounds, so they are sized to its
            // minimum dimensions first. Without them the arrow would take no space.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            mRvPlayVideo.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
        mPlayVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Play:
                        // The course and chapter ids come from the bound chapter, and the section
                        // id comes from the tapped row. All three are strings parsed here, and a
                        // non-numeric one throws NumberFormatException.
                        actionListener.onPlayClick(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getId()), Integer.parseInt(mPlayVideoAdapter.getData().get(position).getId()));
                        break;

                }
            }
        });
    }

    public void setPlayVideoMode(int mode) {
        this.playVideoMode = mode;
    }

    public void setActionListener(ChapterActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * CourseCatalogueAdapter implements this and forwards both calls to its own listener.
     */
    public interface ChapterActionListener {
        void onChapterSelected(String courseTitle, String chapterTitle, int courseId, int chapterId, int sectionId);

        void onPlayClick(int courseId, int chapterId, int sectionId);
    }
}
