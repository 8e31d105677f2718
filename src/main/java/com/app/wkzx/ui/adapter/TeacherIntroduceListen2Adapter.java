/*
 * Shows a course's chapters, each with a title and a nested list of lessons built by
 * ListenAdapter. Expansion state lives on each chapter bean: whoever handles the title click flips
 * that flag and rebinds, and convert then shows or hides the nested list and swaps the arrow. A
 * tap on a lesson's audition view is passed up through AuditionListener with the course, chapter
 * and lesson ids.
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
import com.app.wkzx.bean.AuditionCourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherIntroduceListen2Adapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean, BaseViewHolder> {

    /**
     * Set through setAuditionListener. It must be set before a lesson's audition view is tapped,
     * because the click handler calls it directly.
     */
    private AuditionListener listener;

    public TeacherIntroduceListen2Adapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean chapter) {
        // Registers the title for child clicks, so the owner of this adapter receives them through
        // its item-child listener and can toggle expansion.
        holder.addOnClickListener(R.id.tv_Title);
        //课程目录1级标题
        holder.setText(R.id.tv_Title, chapter.getName());
        //二级播放列表
        RecyclerView rv_Play_Video = holder.getView(R.id.rv_Play_Video);
        // A new nested adapter is made on every bind, so the lesson list always matches the
        // chapter now bound to this recycled row.
        ListenAdapter listenAdapter = new ListenAdapter(R.layout.listen_item, chapter.getList());
        rv_Play_Video.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Play_Video.setAdapter(listenAdapter);
        //判断是否展开
        if (chapter.isUnfold()) {
            rv_Play_Video.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            rv_Play_Video.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
        //设置点击监听
        listenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the audition view reacts; other child clicks are ignored.
                if (view.getId()==R.id.tv_Audition){
                    // The lesson id comes from the nested adapter's data at the clicked position,
                    // paired with the course and chapter ids of the enclosing chapter.
                    listener.onAuditionSelected(chapter.getCourse_id(),chapter.getId(),((AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean)listenAdapter.getData().get(position)).getId());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; the adapter keeps only one.
     */
    public void setAuditionListener(AuditionListener l) {
        listener = l;
    }

    public interface AuditionListener {
        void onAuditionSelected(String CourseId,String chapterId, String AuditionId);
    }
}
