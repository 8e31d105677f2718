/*
 * Binds course search results: course name, an optional subject label, up to three tag chips, up
 * to three teacher cells with circular avatars, the current price and a struck-through discount
 * price. Every dynamic part is redone on each bind: ll_Tag and ll_Teacher_Head are emptied and
 * refilled, and tv_Type_Tag and tv_old_price are always set or hidden, so recycled rows never
 * carry old content. Teacher avatars load asynchronously through Glide into CustomTargets and fall
 * back to a bundled default head image when loading fails. When fewer than three teachers are
 * listed, a blank weighted spacer cell is appended after them.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程频道页面
 *
 */
public class SearchCurriculumAdapter extends BaseQuickAdapter<SearchCourseListBean.DataBean.CourseListBean.ListBean, BaseViewHolder> {


    public SearchCurriculumAdapter(int layoutResId, @Nullable List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchCourseListBean.DataBean.CourseListBean.ListBean item) {

        holder.setText(R.id.tv_Recommend_Class_Title, item.getName());
        // The subject is optional. When it is null, tv_Type_Tag is cleared so that a recycled
        // row does not keep its old text.
        if (item.getSubject() != null) {
            holder.setText(R.id.tv_Type_Tag, item.getSubject().getName());
        } else {
            holder.setText(R.id.tv_Type_Tag, "");
        }
        //标签布局
        LinearLayout liearleaout1 = (LinearLayout) holder.getView(R.id.ll_Tag);
        // Tag chips are added again on every bind, so the previous ones must be removed first.
        liearleaout1.removeAllViews();
        item.getTag();
        // A null tag list adds no chips. With three or more tags only the first three are shown:
        // subList(0,3).size() is 3, so for five tags the loop runs i = 0, 1, 2.
        if (item.getTag() != null && item.getTag().size()>=3) {
            for (int i = 0; i < item.getTag().subList(0,3).size(); i++) {
                //添加标签
                TextView textView = new TextView(mContext);
                //设置文本边距
                textView.setPadding(DisplayUtils.dp2px(6), DisplayUtils.dp2px(2), DisplayUtils.dp2px(6), DisplayUtils.dp2px(2));
                // 设置左/上/右/下边距
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                // Chips after the first get dp2px(10) of left margin; the first one stays flush
                // with the layout edge.
                if (i != 0) {
                    layoutParams.setMargins(DisplayUtils.dp2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);

                textView.setText(item.getTag().get(i));

                // 10sp text with dp2px(6) horizontal padding makes these chips smaller than the
                // 12sp, dp2px(15)-padded chips built by the goods and information search adapters.
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                liearleaout1.addView(textView);
            }

        }else if (item.getTag() != null && item.getTag().size() < 3){
            // Fewer than three tags: every tag gets a chip, so two tags give two chips and an
            // empty list gives none.
            for (int i = 0; i < item.getTag().size(); i++) {
                //添加标签
                TextView textView = new TextView(mContext);
                //设置文本边距
                textView.setPadding(DisplayUtils.dp2px(6), DisplayUtils.dp2px(2), DisplayUtils.dp2px(6), DisplayUtils.dp2px(2));
                // 设置左/上/右/下边距
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                if (i != 0) {
                    layoutParams.setMargins(DisplayUtils.dp2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);

                textView.setText(item.getTag().get(i));

                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                liearleaout1.addView(textView);
            }
        }

        //讲师头像
        LinearLayout liearleaout2 = (LinearLayout) holder.getView(R.id.ll_Teacher_Head);
        // Teacher cells are rebuilt on each bind; a null teacher list leaves the area empty with
        // no spacer.
        liearleaout2.removeAllViews();
        if (item.getTeacher() != null) {
            // Three or more teachers: only the first three are shown, each with weight 1 so they
            // share the leftover width equally, and no spacer is added.
            if (item.getTeacher().size() >= 3) {
                for (int i = 0; i < item.getTeacher().subList(0, 3).size(); i++) {
                    //添加讲师头像
                    TextView textView = new TextView(mContext);
                    //设置左/上/右/下边距
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //左边布局
                    layoutParams1.weight = 1.0f;
                    textView.setLayoutParams(layoutParams1);

                    // layoutParams1 is the same object the view already holds, so setting the
                    // dp2px(8) right margin after setLayoutParams still takes effect at layout.
                    layoutParams1.setMargins(0, 0, DisplayUtils.dp2px(8), 0);
                    textView.setText(item.getTeacher().get(i).getName());
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#666666"));
                    // Pixel gap between the avatar drawable and the teacher name.
                    textView.setCompoundDrawablePadding(6);


                    // Each avatar is requested at dp2px(38) square and circle-cropped; the target
                    // captures this iteration's textView, so the image lands on the cell created
                    // in the same pass.
                    Glide.with(mContext).load(item.getTeacher().get(i).getImg())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                            .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(38), DisplayUtils.dp2px(38)) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // setCompoundDrawables uses the drawable's bounds, so they are
                                    // set to its minimum size before the avatar is placed above
                                    // the name.
                                    resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                    textView.setCompoundDrawables(null, resource, null, null);

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // On a failed load the default_teacher_head mipmap is shown
                                    // instead, with bounds from its own minimum size for the same
                                    // reason.
                                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    textView.setCompoundDrawables(null, drawable, null, null);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });

                    // The cell is added at once so the teacher name shows while the avatar is
                    // still loading.
                    liearleaout2.addView(textView);

                }
            } else {
                // Fewer than three teachers, including an empty list: every teacher gets a cell
                // built the same way as above, then one spacer is appended.
                for (int i = 0; i < item.getTeacher().size(); i++) {
                    //添加讲师头像
                    TextView textView = new TextView(mContext);
                    //设置左/上/右/下边距
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //左边布局
                    layoutParams1.weight = 1.0f;
                    textView.setLayoutParams(layoutParams1);

                    layoutParams1.setMargins(0, 0, DisplayUtils.dp2px(8), 0);
                    textView.setText(item.getTeacher().get(i).getName());
                    textView.setTextSize(12);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setCompoundDrawablePadding(6);

                    Glide.with(mContext).load(item.getTeacher().get(i).getImg())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                            .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(38), DisplayUtils.dp2px(38)) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                                    textView.setCompoundDrawables(null, resource, null, null);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    textView.setCompoundDrawables(null, drawable, null, null);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });

                    liearleaout2.addView(textView);
                }

                // The spacer depends on how many teacher cells were added. With one teacher it
                // gets weight 2 and width dp2px(80), taking two thirds of the leftover width
                // against the teacher's one third. With zero or two teachers the else branch adds
                // a weight-1 spacer of width dp2px(40); with two teachers the leftover width is
                // then split in thirds.
                if (liearleaout2.getChildCount() == 1) {
                    TextView textView = new TextView(mContext);
                    //设置左/上/右/下边距
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //右边布局
                    layoutParams1.weight = 2.0f;
                    textView.setWidth(DisplayUtils.dp2px(80));
                    textView.setLayoutParams(layoutParams1);
                    liearleaout2.addView(textView);
                }else {
                    TextView textView = new TextView(mContext);
                    //设置左/上/右/下边距
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //右边布局
                    layoutParams1.weight = 1.0f;
                    textView.setWidth(DisplayUtils.dp2px(40));
                    textView.setLayoutParams(layoutParams1);
                    liearleaout2.addView(textView);
                }

            }
        }

        // The current price comes from StringUtils.formatPrice with no ¥ sign added here, while
        // the discount below is shown after a ¥ sign as returned.
        holder.setText(R.id.tv_Price, StringUtils.formatPrice(item.getPrice()));
        // cost_price stays 0.0 when discount is reported empty, which hides the old price. A
        // non-empty discount must be numeric text, since Double.valueOf throws
        // NumberFormatException otherwise; "199" gives 199.0.
        double cost_price = 0.0;
        if (!StringUtils.isEmpty(item.getDiscount())) {
            cost_price = Double.valueOf(item.getDiscount());
        }

        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        // Only a positive discount is shown: 199 shows ¥199 struck through, while 0 or a negative
        // value hides the view.
        if (cost_price > 0) {
            tv_old_price.setVisibility(View.VISIBLE);
            tv_old_price.setText("¥" + item.getDiscount()); // 成本价
            // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is passed along with
            // STRIKE_THRU_TEXT_FLAG to keep the text smoothed.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // GONE rather than INVISIBLE frees the space, and setting it on every non-positive
            // bind stops a recycled row from showing an earlier discount.
            tv_old_price.setVisibility(View.GONE); // 成本价
        }
    }
}
