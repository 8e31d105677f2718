/*
 * Binds combo package cards showing a subject title, a countdown to the offer's end, the class
 * name and type, up to three tag chips, and up to three teacher names with round avatars. Each
 * card also shows the buyer count, the current price and a struck-through original price. Tag and
 * teacher views are built as new TextViews on every bind after their containers are emptied, so a
 * recycled row shows only the current item's entries. A map from each timer TextView to its
 * CountdownTextView lets a rebind stop the previous countdown before starting a new one. Teacher
 * avatars load through Glide into custom targets and appear as the top compound drawable of each
 * name.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.CountdownTextView;
import com.app.wkzx.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class CurriculumAdapter extends BaseQuickAdapter<ComboPackageBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * CountdownTextView 会跟随notifyDataSetChanged重新创建View，从而产生一个新的CountdownTextView
     * 所以通过HashMap来解决多次重复的问题
     */
    private HashMap<TextView, CountdownTextView> countDownTimers = new HashMap<>();

    public CurriculumAdapter(int layoutResId, @Nullable List<ComboPackageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, ComboPackageBean.DataBean.ListBean item) {

        TextView tv_screen = helper.getView(R.id.tv_screen);
        // The text is set only when subject_code is non-null; otherwise it is cleared so a recycled
        // view does not keep the text from its last bind.
        tv_screen.setVisibility(AppUtils.showSubjectTitle ? View.VISIBLE : View.GONE);

        // Region and subject code are joined with a hyphen; for example, region A and code 101
        // give "A-101".
        if (AppUtils.showSubjectTitle && item.getSubject_code() != null) {
            tv_screen.setText(item.getRegion_name() + "-" + item.getSubject_code());
        } else {
            tv_screen.setText("");
        }

        // The countdown area shows only above zero: an empty discount or "0.00" hides it.
        helper.getView(R.id.layout_djs).setVisibility(!TextUtils.isEmpty(item.getDiscount()) && Double.parseDouble(item.getDiscount()) > 0 ? View.VISIBLE : View.GONE);

        TextView tv_timer = helper.getView(R.id.tv_timer);
        // Keys are the TextView instances themselves, so a recycled row finds the countdown
        // started by its last bind and stops it. Without this step, two countdowns would write
        // into the same view.
        if (countDownTimers.get(tv_timer) != null) {
            countDownTimers.get(tv_timer).stop();
        }

        CountdownTextView countdownTextView = new CountdownTextView(tv_timer);
        countDownTimers.put(tv_timer, countdownTextView);
        // The countdown starts only after it is registered, so the map always holds the countdown
        // currently driving this TextView.
        countdownTextView.start(item.getEnd_time());

        //各个班级类型
        helper.setText(R.id.tv_Type_Tag, item.getSubject_name());
        //班级名字
        helper.setText(R.id.tv_Recommend_Class_Title, item.getName());
        //班级Tag标签
        LinearLayout layoutTag = helper.getView(R.id.ll_Tag);
        // The container is emptied first because chips are added fresh rather than reused;
        // skipping this would stack the tags of every item bound to this row.
        layoutTag.removeAllViews();
        //多少人报名
        String number = item.getNumber();
        // A null or empty number shows as "0人已购买"; otherwise the raw string is used, so "35" gives
        // "35人已购买".
        helper.setText(R.id.tv_Apply, (TextUtils.isEmpty(number) ? "0" : number) + "人已购买");
        item.getTag();
        // Only the first three tags get chips. Five tags give chips for indexes 0 to 2, while two
        // tags give two chips.
        if (item.getTag().size() >= 3) {
            List<ComboPackageBean.DataBean.ListBean.TagBean> tagBeans = item.getTag().subList(0, 3);
            for (int i = 0; i < tagBeans.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(DisplayUtils.dp2px(6), DisplayUtils.dp2px(2), DisplayUtils.dp2px(6), DisplayUtils.dp2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first chip sits flush left, and each later chip gets a 10dp left margin.
                if (i != 0) {
                    layoutParams.setMargins(DisplayUtils.dp2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));

                layoutTag.addView(textView);
            }
        } else {
            // With fewer than three tags, each tag gets one chip, built the same way as above.
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(DisplayUtils.dp2px(6), DisplayUtils.dp2px(2), DisplayUtils.dp2px(6), DisplayUtils.dp2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(DisplayUtils.dp2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));

                layoutTag.addView(textView);
            }
        }
        //老师头像
        LinearLayout layoutTeacherHead = helper.getView(R.id.ll_Teacher_Head);
        // This container is emptied for the same reason as the tag row, since name views and the
        // spacer are appended on every bind.
        layoutTeacherHead.removeAllViews();


        // At most three teachers are shown. With three or more, names use an 8dp right margin and
        // no spacer follows them.
        if (item.getTeacher().size() >= 3) {
            List<ComboPackageBean.DataBean.ListBean.TeacherBean> dataBeanList = item.getTeacher().subList(0, 3);
            for (int i = 0; i < dataBeanList.size(); i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                // The margin is set after setLayoutParams but on the same params object, so it
                // still takes effect when the view is laid out.
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(8), 0);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setCompoundDrawablePadding(DisplayUtils.dp2px(3));


                // Avatars are center-cropped and then circle-cropped at 38dp. Each callback writes
                // only to the TextView created in this iteration.
                Glide.with(mContext)
                        .load(item.getTeacher().get(i).getAvatar())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply( new RequestOptions()
                                .transform(new CenterCrop(), new CircleCrop()))
                        .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(38),DisplayUtils.dp2px(38)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables draws with the drawable's current bounds, so the
                        // bounds are set first; without them the avatar would have empty bounds.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        textView.setCompoundDrawables(null, resource, null, null);
                    }



                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load falls back to the default teacher head, with its bounds
                        // set for the same reason.
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, drawable, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                layoutTeacherHead.addView(textView);
            }
        } else {


            //正常的
            for (int i = 0; i < item.getTeacher().size(); i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                // Fewer than three teachers use a tighter 5dp right margin.
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(5), 0);
                textView.setText(item.getTeacher().get(i).getName());
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setCompoundDrawablePadding(DisplayUtils.dp2px(3));

                Glide.with(mContext)
                        .load(item.getTeacher().get(i).getAvatar())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new CircleCrop()))
                        .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(38),DisplayUtils.dp2px(38)) {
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
                layoutTeacherHead.addView(textView);


            }
            // A blank spacer closes the row. It is 80dp wide after a single teacher and 38dp
            // otherwise, which covers both the two-teacher and the no-teacher case.
            if (layoutTeacherHead.getChildCount() == 1) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setWidth(DisplayUtils.dp2px(80));
                textView.setLayoutParams(layoutParams);
                layoutTeacherHead.addView(textView);
            } else {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setWidth(DisplayUtils.dp2px(38));
                textView.setLayoutParams(layoutParams);
                layoutTeacherHead.addView(textView);
            }


        }

        //课时费
        helper.setText(R.id.tv_Price, StringUtils.formatPrice(item.getNow_price()));

        //原价
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // The original price is shown with a yen sign exactly as given, while the current price
        // goes through StringUtils.formatPrice.
        tv_old_price.setText("¥" + item.getPrice());
        // setFlags replaces all of the paint's flags, so anti-aliasing is set alongside the
        // strike-through to keep the text smooth.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

}
