/*
 * Binds today's live sessions, marking a session as live when AppUtils.isInTimeRange reports the
 * server's current time between its min and max times, and otherwise showing its start date and
 * time. Both branches set every view they touch, so a reused row keeps no styling from its
 * previous item.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.ToDayLiveBean;
import com.app.wkzx.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveNoticeAdapter extends BaseQuickAdapter<ToDayLiveBean.DataBean.ListBean, BaseViewHolder> {
    public LiveNoticeAdapter(int layoutResId, @Nullable List<ToDayLiveBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayLiveBean.DataBean.ListBean item) {
        if (AppUtils.isInTimeRange(item.getCurrent_time(),item.getMin_time(),item.getMax_time())){
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.live_dot_style);
            helper.getView(R.id.v_Dot).setBackground(drawable);
            helper.setText(R.id.tv_Time,"直播中");
            helper.setTextColor(R.id.tv_Time,ContextCompat.getColor(mContext,R.color.subjectColor));
            helper.getView(R.id.tv_Date).setVisibility(View.GONE);
            Drawable tvDrawable = ContextCompat.getDrawable(mContext, R.mipmap.liveing_icon);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first, with the icon placed above the text.
            tvDrawable.setBounds(0,0,tvDrawable.getMinimumWidth(),tvDrawable.getMinimumHeight());
            ((TextView)helper.getView(R.id.tv_Time)).setCompoundDrawables(null,tvDrawable,null,null);
        }else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.not_live_dot_style);
            helper.getView(R.id.v_Dot).setBackground(drawable);
            if (!item.getMin_time().equals("")){
                // Takes the text between the first '-' and the first space and turns its '-' into
                // 月; "yyyy-MM-dd HH:mm" gives "MM月dd" plus 日 for tv_Date and "HH:mm" for tv_Time.
                String time = item.getMin_time().substring(item.getMin_time().indexOf("-")+1,item.getMin_time().indexOf(" ")).replace("-","月");
                String time1 = item.getMin_time().substring(item.getMin_time().indexOf(" ")+1);
                helper.setText(R.id.tv_Date,new StringBuilder(time).append("日"));
                helper.setText(R.id.tv_Time,time1);
            }else {
                helper.setText(R.id.tv_Date,"");
                helper.setText(R.id.tv_Time,"");
            }
            // Restores the colour, the date visibility and a text without an icon, which a reused
            // live row may have changed.
            helper.setTextColor(R.id.tv_Time,Color.parseColor("#378EFF"));
            helper.getView(R.id.tv_Date).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.tv_Time)).setCompoundDrawables(null,null,null,null);
        }
        // is_free "0" shows "付费"; any other value shows "免费".
        if (item.getIs_free().equals("0")){
            helper.setText(R.id.tv_Live_Tag,"付费");
        }else {
            helper.setText(R.id.tv_Live_Tag,"免费");
        }
        helper.setText(R.id.tv_Title,item.getLive_name());
        helper.setText(R.id.tv_Teacher_Name,"讲师："+item.getTeacher_name());
        helper.setText(R.id.tv_Number_Of_People,item.getNumber()+"人已预约");


    }


}
