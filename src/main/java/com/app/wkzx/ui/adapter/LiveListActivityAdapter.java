/*
 * Binds live course cards for the list screen, like the course card adapter but with a shorter
 * time range and a row of tag labels. The tag views are built in code on each bind after the old
 * ones are removed.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveListActivityAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {
    public LiveListActivityAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Study);
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name,item.getName());
        // Only when both times are non-empty is a range shown; otherwise tv_Time is cleared.
        if (!item.getMin_time().equals("")&&!item.getMax_time().equals("")){
            String minTime = item.getMin_time().substring(item.getMin_time().indexOf("-")+1).replace("-","月").replace(" ","日");
            // Keeps only what follows the first space of the end time, its time of day.
            String maxTime = item.getMax_time().substring(item.getMax_time().indexOf(" ")+1);
            StringBuilder time=new StringBuilder(minTime+"—"+maxTime);
            // Inserts four spaces after the first 日, so "MM月dd日HH:mm—HH:mm" becomes "MM月dd日
            // HH:mm—HH:mm", separating the date from the hours.
            time.insert(time.indexOf("日")+1,"    ");
            helper.setText(R.id.tv_Time,time);
        }else {
            helper.setText(R.id.tv_Time,"");
        }
        helper.setText(R.id.tv_Number_Of_People,item.getNumber()+"人已预约");
        LinearLayout linearLayout = helper.getView(R.id.ll_Tag);
        // The row may be reused, so old tag views are removed first; without this, tags would pile
        // up on each bind.
        linearLayout.removeAllViews();
        for (int i=0;i<item.getTag().size();i++){
            TextView textView=new TextView(mContext);
            textView.setPadding(DisplayUtils.dp2px(15),DisplayUtils.dp2px(2)
                    ,DisplayUtils.dp2px(15),DisplayUtils.dp2px(2));
            // -2 is WRAP_CONTENT for both width and height.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2,-2);
            // Only tags after the first get a 9dp left margin, so there is spacing between tags
            // but none before the first.
            if (i!=0) {
                linearParams.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(linearParams);
            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.tag_style));
            linearLayout.addView(textView);
        }
    }
}
