/*
 * Binds study-plan rows: the classroom name as the title, the execution date and time on two
 * lines, and an icon that marks the selected entry.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.PlanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StewardAdapter extends BaseQuickAdapter<PlanBean.DataBean.ListBean, BaseViewHolder> {
    public StewardAdapter(int layoutResId, @Nullable List<PlanBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title,item.getClassRoom().getName());
        // Appending the char '\n' to the date string puts the time on a second line of the same
        // text view.
        helper.setText(R.id.tv_Time,item.getExec_date()+'\n'+item.getExec_time());
        // Both branches set the icon, so a recycled row never keeps the previous item's marker.
        if (item.isSelect()){
            ((ImageView)helper.getView(R.id.img_Icon))
                    .setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.default_address));
        }else{
            ((ImageView)helper.getView(R.id.img_Icon))
                    .setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.steward_dot));
        }

    }
}
