/*
 * Binds information search results: the title, a formatted price and one tag chip per string in
 * the item's tag list.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 资讯页面
 *
 *
 */
public class SearchInformationAdapter extends BaseQuickAdapter<SearchExamBean.DataBean.ExamListBean.ListBean, BaseViewHolder> {

    public SearchInformationAdapter(int layoutResId, @Nullable List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchExamBean.DataBean.ExamListBean.ListBean item) {
        holder.setText(R.id.tv_Title,item.getName());
        // The ¥ sign is added here in front of the text StringUtils.formatPrice returns for
        // now_price.
        holder.setText(R.id.tv_Price,"¥" + StringUtils.formatPrice(item.getNow_price()));

        LinearLayout liearleaout1 = (LinearLayout) holder.getView(R.id.ll_Tag);
        // ll_Tag is emptied first because convert runs again for recycled rows and would otherwise
        // append to the old chips.
        liearleaout1.removeAllViews();

        // All tags are shown, each as a 12sp chip with dp2px(15) horizontal padding and the
        // tag_style background.
        for (int i = 0; i < item.getTag().size(); i++) {
            //添加标签
            TextView textView = new TextView(mContext);
            //设置文本边距
            textView.setPadding(DisplayUtils.dp2px(15),DisplayUtils.dp2px(2),DisplayUtils.dp2px(15),DisplayUtils.dp2px(2));
            //设置左/上/右/下边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first chip keeps no left margin and later ones get dp2px(9), so the chips line
            // up from the layout's left edge.
            if (i!=0) {
                layoutParams.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);

            // Tags here are plain strings used directly as the chip text.
            textView.setText(item.getTag().get(i));
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            liearleaout1.addView(textView);
        }
    }
}
