/*
 * Renders a course's chapter list, with each chapter row holding a nested lesson list built with
 * LessonSheetChapterAdapter. Tapping a chapter header flips the chapter's unfold flag and rebinds
 * that row to show or hide its lessons. Tapping a lesson reports it to the OnChapterClickListener,
 * first checking the classroom's buy status with the server unless AppUtils.skipBuyCheck is set.
 * setClassroomId must be called before lesson taps so that the request carries the right
 * classroom.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.BuyStatusBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.request.GetRequest;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LessonSheetAdater extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {

    /**
     * Receives the chosen chapter and lesson; while it is null, lesson taps do nothing.
     */
    private OnChapterClickListener chapterClickListener;
    /**
     * When it is "1", every chapter shows the 播放 label. It is also handed to each nested lesson
     * adapter.
     */
    private String freePlayFlag;
    /**
     * Sent as classroom_id in the buy-status request, and stays 0 until setClassroomId is called.
     */
    private int classroomId;


    public LessonSheetAdater(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data, String freePlayFlag) {
        super(layoutResId, data);
        this.freePlayFlag = freePlayFlag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {

        helper.setText(R.id.tv_lesson_name, item.getName());

        //课程
        RecyclerView rv_Lesson = helper.getView(R.id.rv_recyclerview);
        //绑定布局管理器
        rv_Lesson.setLayoutManager(new LinearLayoutManager(mContext));
        //绑定友数据填充适配器
        ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = item.getList();

        // The free tag is shown when at least one lesson in the chapter has is_free "1". A null or
        // empty lesson list leaves it hidden.
        boolean freeFlag = false;
        if (list != null && !list.isEmpty()) {
            for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean : list) {
                if (listBean.getIs_free().equals("1")) {
                    freeFlag = true;
                    break;
                }
            }
        }

        helper.setVisible(R.id.tv_free_video, freeFlag);

        // This is applied after the free check so that the play flag wins. When the flag is not
        // "1", the tag text comes from the layout.
        if ("1".equals(freePlayFlag)) {
            helper.setVisible(R.id.tv_free_video, true);
            helper.setText(R.id.tv_free_video, "播放");
        }

        // A new lesson adapter and layout manager are created on every bind, so the nested list
        // always reflects the chapter's current lessons.
        LessonSheetChapterAdapter lessonAdapter = new LessonSheetChapterAdapter(R.layout.item_lesson_sheet_chapter, list, freePlayFlag);
        rv_Lesson.setAdapter(lessonAdapter);

        LinearLayout view = helper.getView(R.id.ll_expand_head);
        // The flag is read once per bind. The click below writes its inverse and rebinds the row,
        // so the next bind captures the new value.
        final boolean unfold = item.isUnfold();
        if (unfold) {
            rv_Lesson.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_expand_tag, R.mipmap.ic_arrow_down_black);
        } else {
            rv_Lesson.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_expand_tag, R.mipmap.ic_arrow_right_black);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                item.setUnfold(!unfold);
                // The row is located by the chapter object in getData(), not by the holder's
                // position.
                int adapterPosition = getData().indexOf(item);
                LessonSheetAdater.this.notifyItemChanged(adapterPosition);
            }
        });

        //Item点击事件
        lessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chapterClickListener != null) {

                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = lessonAdapter.getData().get(position);

                    // With skipBuyCheck set, the lesson is reported without any request. Otherwise
                    // reporting waits on the network reply.
                    if (!AppUtils.skipBuyCheck) {
                        checkBuyStatus(item.getId(), listBean);
                    } else {
                        chapterClickListener.onLessonSelected(item.getId(), listBean.getId(), listBean.getIs_allow_drag());
                    }

                }
            }
        });

    }

    //判断购买状态
    public void checkBuyStatus(String chapterId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        // The request is tagged with the context's simple class name, so OkGo can cancel it by
        // that tag.
        GetRequest na = com.lzy.okgo.OkGo.<String>get("https://api.course.example/mv1/class-room/buy-status")
                .tag(mContext.getClass().getSimpleName())
                .params("classroom_id", classroomId);
        na.execute(new DataCallback(mContext) {

            @Override
            public void onDataError(String message) {
                ToastUtils3.show(message);
            }

            @Override
            public void onDataSuccess(String body) {
                Gson gsonHelper = new Gson();


                try {
                    BuyStatusBean buyStatusBean;
                    buyStatusBean = gsonHelper.fromJson(body, BuyStatusBean.class);
                    // A lesson is blocked only when its is_free is "0" and buy_status is 0. Any
                    // other is_free value or a nonzero status is reported to the listener.
                    if (listBean.getIs_free().equals("0") && buyStatusBean.getData().getBuy_status() == 0) {
                        Toast.makeText(LessonSheetAdater.this.mContext, "未购买，请先购买", Toast.LENGTH_SHORT).show();
                    } else
                        chapterClickListener.onLessonSelected(chapterId, listBean.getId(), listBean.getIs_allow_drag());
                } catch (Exception e) {
                    // Any exception here, such as a missing data field, is printed, and the tap is
                    // dropped with a message.
                    e.printStackTrace();
                    ToastUtils3.show("获取购买状态失败，请重试");
                }
            }
        });
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setOnChapterClickListener(OnChapterClickListener l) {
        this.chapterClickListener = l;
    }


    public interface OnChapterClickListener {
        void onLessonSelected(String chapterId, String lessonId, String is_allow_drag);
    }
}
