/*
 * Binds each course as a title row with a nested chapter list, and each chapter nests a section
 * list, giving a three-level catalogue. Unfold flags on the course and chapter beans decide what
 * is expanded. Chapter title taps flip the chapter flag and rebind through this adapter. Play
 * events climb from the section level through the chapter adapter to this adapter and then to the
 * CourseActionListener set by the screen. Course title taps go to this adapter's own child-click
 * listener.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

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

public class CourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements CourseCatalogue2Adapter.ChapterActionListener {

    /**
     * The screen-level receiver for forwarded events, which must be set before any play tap
     * reaches this adapter.
     */
    private CourseActionListener listener;
    /**
     * This is copied into each chapter adapter on bind, so a change only shows once rows are bound
     * again.
     */
    private int playVideoMode;

    public CourseCatalogueAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView mRvCourseCatalogue = helper.getView(R.id.rv_Course_Catalogue);
        // The nested list leaves scrolling to the outer list. Change animations are switched off
        // so rows do not cross-fade when rebound after a fold toggle. The cast expects the list's
        // item animator to be a SimpleItemAnimator.
        mRvCourseCatalogue.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mRvCourseCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        CourseCatalogue2Adapter mCourseCatalogue2Adapter = new CourseCatalogue2Adapter(R.layout.course_catalogue_item2, item.getChapter());
        mCourseCatalogue2Adapter.setPlayVideoMode(playVideoMode);
        mRvCourseCatalogue.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCourseCatalogue.setAdapter(mCourseCatalogue2Adapter);
        // Registering this adapter as the chapter listener is what lets play events from the
        // section level reach the screen.
        mCourseCatalogue2Adapter.setActionListener(this);
        if (item.isUnfold()) {
            mRvCourseCatalogue.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            mRvCourseCatalogue.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
        mCourseCatalogue2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // The tapped chapter's unfold flag is flipped in the bean itself, so the
                        // new state survives the rebuild that follows.
                        if (mCourseCatalogue2Adapter.getData().get(position).isUnfold()) {
                            mCourseCatalogue2Adapter.getData().get(position).setUnfold(false);
                        } else {
                            mCourseCatalogue2Adapter.getData().get(position).setUnfold(true);
                        }
                        // This is called on the outer adapter, so every course row rebinds and
                        // builds a new chapter adapter that reads the flipped flag.
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    public void setPlayVideoMode(int mode) {
        this.playVideoMode = mode;
    }

    public void setListener(CourseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlayClick(int courseId, int chapterId, int sectionId) {
        // Passes the three ids through unchanged to the screen listener.
        listener.onPlayClick(courseId, chapterId, sectionId);
    }

    @Override
    public void onChapterSelected(String courseTitle, String chapterTitle, int courseId, int chapterId, int sectionId) {
        // Forwards the titles and ids unchanged to the screen listener.
        listener.onChapterSelected(courseTitle, chapterTitle, courseId, chapterId, sectionId);
    }

    public interface CourseActionListener {
        void onChapterSelected(String courseTitle, String chapterTitle, int courseId, int chapterId, int sectionId);

        void onPlayClick(int courseId, int chapterId, int sectionId);
    }
}
