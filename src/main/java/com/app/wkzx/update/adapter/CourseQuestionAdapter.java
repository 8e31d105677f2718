/*
 * Binds each course question row with a circular avatar, the asker's name, the question text and
 * its date. When the question has an answer with content, the row also shows that answer and its
 * time; otherwise the answer block is hidden. The comment link shows the answer count when there
 * is more than one answer, and taps on it go to the host's child-click listener.
 */
package com.app.wkzx.update.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.QuestionEntity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseQuestionAdapter extends BaseQuickAdapter<QuestionEntity.DataBean.ListBean, BaseViewHolder> {


    public CourseQuestionAdapter(List<QuestionEntity.DataBean.ListBean> data) {
        super(R.layout.adapter_course_question, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionEntity.DataBean.ListBean item) {
        com.bumptech.glide.Glide.with(mContext)
                .load(item.getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_answer_content, item.getContent());
        // Both the answer and its content must be non-null for the block to show. The else branch
        // hides it again, so a recycled row does not show an earlier question's answer.
        if (item.getAnswer() != null && item.getAnswer().getContent() != null) {
            helper.getView(R.id.ll_question).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_question_content, item.getAnswer().getContent());
            helper.setText(R.id.tv_answer_time, "最新回答：" + item.getAnswer().getCreated_at());
        } else {
            helper.getView(R.id.ll_question).setVisibility(View.GONE);
        }
        TextView tv_comment = helper.getView(R.id.tv_comment);
        // Only counts above 1 are shown: 5 gives "全部5个回答", while 0 and 1 both show the generic
        // "查看全部评论" text.
        if(item.getAnswerNum()>1){
            tv_comment.setText(String.format("全部%s个回答", item.getAnswerNum()+""));
        }else{
            tv_comment.setText("查看全部评论" );
        }


        // Taps on the comment link are passed to the host's child-click listener, which opens the
        // answers.
        helper.addOnClickListener(R.id.tv_comment);
        helper.setText(R.id.tv_date, item.getCreated_at());


    }
}
