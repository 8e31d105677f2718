/*
 * Binds teacher cards with a name, a title, a follow button, a collapsible description and a
 * fitted avatar. Two pieces of state live across binds. expandStates remembers, per layout
 * position, whether a description was expanded, and expandTextWidth caches the description view's
 * width once it has been measured. The expand listener writes into expandStates and each bind
 * reads it back, so a row that scrolls away and returns keeps its expanded or shrunk state. Each
 * avatar load keeps its Glide target in the head view's tag, so the next bind of that view can
 * cancel it.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseTeacherBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseTeacherAdapter extends BaseQuickAdapter<CourseTeacherBean.DataBean, BaseViewHolder> {
    /**
     * Keys are layout positions and values are the state from getExpandState. A position that was
     * never expanded or shrunk has no entry and is passed on as 0.
     */
    private SparseArray<Integer> expandStates = new SparseArray<>();
    /**
     * Stays zero until the first posted measurement runs, so binds before that pass width 0 to
     * updateForRecyclerView.
     */
    private int expandTextWidth;

    public CourseTeacherAdapter(int layoutResId, @Nullable List<CourseTeacherBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CourseTeacherBean.DataBean item) {
        // Taps on the avatar and on the follow button both go through the adapter's child-click
        // listener with the row position.
        holder.addOnClickListener(R.id.img_Head);
        holder.addOnClickListener(R.id.tv_Subscribe);



        int statePos = holder.getLayoutPosition();
        Integer state = expandStates.get(statePos);
        holder.setText(R.id.tv_Name, item.getName()); //教师姓名
        holder.setText(R.id.tv_Academic_Title, item.getSocial_title());//各部门老师
        // Text, colour and background are set together in each branch, so a recycled row never
        // mixes the followed and unfollowed looks.
        if (item.isSubscibe()) {
            holder.setText(R.id.tv_Subscribe, "取消关注");
            holder.setTextColor(R.id.tv_Subscribe, Color.parseColor("#666666"));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
            holder.getView(R.id.tv_Subscribe).setBackground(drawable);
        } else {
            holder.setText(R.id.tv_Subscribe, "+关注");
            holder.setTextColor(R.id.tv_Subscribe, ContextCompat.getColor(mContext, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            holder.getView(R.id.tv_Subscribe).setBackground(drawable);
        }


        ExpandableTextView etv_More = holder.getView(R.id.etv_More);
        // The tag carries this bind's position into the listener below, because the same view may
        // later be rebound to another position.
        etv_More.setTag(statePos);

        etv_More.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof Integer) {
                    expandStates.put((Integer) tag, view.getExpandState());
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof Integer) {
                    expandStates.put((Integer) tag, view.getExpandState());
                }
            }
        });

        // The width is measured only once. post runs after layout, and every later bind reuses the
        // cached value for every row.
        if (expandTextWidth == 0) {
            etv_More.post(new Runnable() {
                @Override
                public void run() {
                    expandTextWidth = etv_More.getWidth();
                }
            });
        }
        //得到这个position对应的展开或者收起的状态
        etv_More.updateForRecyclerView(item.getDesc(), expandTextWidth, state == null ? 0 : state);

        View headView = holder.getView(R.id.img_Head);
        // A recycled view may still have a load in flight for its previous teacher. Clearing that
        // target stops its result from landing on this row.
        Object oldTarget = headView.getTag(R.id.img_Head);
        if (oldTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) oldTarget);
        }
        CustomTarget<Drawable> avatarTarget = Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.default_teacher_head).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new FitCenter())).into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60),DisplayUtils.dp2px(60)) {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                holder.setImageDrawable(R.id.img_Head, resource);
            }
        });
        // The target is stored under the view's own id as the tag key, which is where the next
        // bind of this view looks for it.
        headView.setTag(R.id.img_Head, avatarTarget);
    }
}
