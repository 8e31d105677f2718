/*
 * Binds course cards for a teacher's page: a cover image via Glide, the name, the enrolment count,
 * the formatted current price and a row of tag labels. The tag labels are built as new TextViews
 * on every bind. The container is emptied first so labels from earlier items do not pile up on a
 * recycled row.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherIntroduceCurriculumAdapter extends BaseQuickAdapter<CurriculumBean.DataBean.ListBean, BaseViewHolder> {
    public TeacherIntroduceCurriculumAdapter(int layoutResId, @Nullable List<CurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurriculumBean.DataBean.ListBean item) {
       //课程图片
        com.bumptech.glide.Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_Icon));
        //课程名称
        holder.setText(R.id.tv_Title,item.getName());
        //课程报名人数
        holder.setText(R.id.tv_Will_Num,item.getNumber()+"人已报名");
        //课程现价
        holder.setText(R.id.tv_Price,"¥"+ StringUtils.formatPrice(item.getNow_price()));
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_Tag);
        // Without this, a recycled row would keep the labels added for its previous item.
        linearLayout.removeAllViews();
        for (int i = 0; i < item.getTag().size(); i++) {
            // Only the first three tags are shown; later ones are skipped.
            if (i<3){
                TextView textView = new TextView(mContext);
                // Padding of 4 dp at the sides and 2 dp at top and bottom, converted to pixels for
                // this screen.
                textView.setPadding(DisplayUtils.dp2px(4), DisplayUtils.dp2px(2), DisplayUtils.dp2px(4), DisplayUtils.dp2px(2));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every label except the first gets a 10 dp left margin, giving gaps between
                // labels but none before the first.
                if (i!=0){
                    layoutParams.setMargins(DisplayUtils.dp2px(10), 0, 0, 0);
                }
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getTag().get(i).getTag_name());
                // A plain float passed to setTextSize is read in scaled pixels, so this is 10 sp.
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.parseColor("#2B4A65"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                linearLayout.addView(textView);
            }
        }
    }
}
