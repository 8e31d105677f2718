/*
 * Top level of a two-level audition catalogue. Each item is a list entry whose first course
 * supplies the chapters shown through TeacherIntroduceListen2Adapter. Tapping an entry title goes
 * to the outer owner through child-click registration. Tapping a chapter title flips that
 * chapter's unfold flag and redraws. A lesson audition travels up through the nested listener to
 * CourseListener, with the entry id added.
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
import com.app.wkzx.bean.AuditionCourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherIntroduceListenAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX, BaseViewHolder> {
    /**
     * Must be set through setCourseListener before an audition is chosen, because the nested
     * callback calls it directly.
     */
    private CourseListener listener;
    public TeacherIntroduceListenAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuditionCourseBean.DataBean.ListBeanX item) {

        // Entry-title taps reach the owner of this adapter, which is expected to flip the entry's
        // unfold flag and rebind.
        holder.addOnClickListener(R.id.tv_Title);
        //课程目录1级标题
        holder.setText(R.id.tv_Title,item.getName());
        //播放列表
        RecyclerView rv_Listen = holder.getView(R.id.rv_Listen);
        ((SimpleItemAnimator) rv_Listen.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_Listen.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the first course of the entry is shown. When the course list is null or empty, the
        // nested list is given no adapter in this bind, and only the title and arrow are set.
        if (item.getCourse()!=null && !item.getCourse().isEmpty()){
            TeacherIntroduceListen2Adapter introduceListen2Adapter = new TeacherIntroduceListen2Adapter(R.layout.course_catalogue_item2, item.getCourse().get(0).getChapter());
            rv_Listen.setAdapter(introduceListen2Adapter);
            introduceListen2Adapter.setAuditionListener(new TeacherIntroduceListen2Adapter.AuditionListener() {
                @Override
                public void onAuditionSelected(String CourseId,String chapterId, String AuditionId) {
                    // Puts this entry's id in front of the course, chapter and lesson ids from the
                    // chapter level.
                    listener.onChapterAudition(item.getId(),CourseId,chapterId,AuditionId);
                }
            });
            introduceListen2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_Title) {
                        // Flips the chapter's unfold flag: true becomes false and false becomes
                        // true.
                        if (((AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean)introduceListen2Adapter.getData().get(position)).isUnfold()) {
                            ((AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean)introduceListen2Adapter.getData().get(position)).setUnfold(false);
                        } else {
                            ((AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean)introduceListen2Adapter.getData().get(position)).setUnfold(true);
                        }
                        // Rebinds the whole outer list, which rebuilds the nested adapter from the
                        // changed beans so the chapter shows its new state.
                        notifyDataSetChanged();
                    }
                }
            });
        }


        // The same show-or-hide and arrow swap as at the chapter level, driven by this entry's own
        // unfold flag.
        if (item.isUnfold()) {
            rv_Listen.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            rv_Listen.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
    }
    /**
     * Replaces any earlier listener; the adapter keeps only one.
     */
    public void setCourseListener(CourseListener l) {
        listener = l;
    }

    public interface CourseListener {
        void onChapterAudition(String ListId,String courseId,String chapterId, String auditionId);
    }
}
