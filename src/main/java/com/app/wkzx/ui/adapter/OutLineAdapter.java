/*
 * Binds each live session of a schedule outline to a list row: its number, name, teacher, a short
 * start–end time range and a status badge. The badge comes from comparing the item's current time
 * with its start and end times. The chosen label is also written back into the item with
 * setLiveStatus, so code holding the same bean can read the status without working it out again.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OutLineAdapter extends BaseQuickAdapter<LiveDetailBean.DataBean.LiveBean, BaseViewHolder> {
    public OutLineAdapter(int layoutResId, @Nullable List<LiveDetailBean.DataBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveDetailBean.DataBean.LiveBean item) {
        helper.setText(R.id.tv_Index, item.getTeach_num());
        helper.setText(R.id.tv_Name, item.getLive_name());
        helper.setText(R.id.tv_Teacher, item.getTeacher_name());
        // Each time drops everything up to the first hyphen, then turns the remaining hyphen into
        // 月 and every space into 日, so a value shaped YYYY-MM-DD hh:mm becomes MM月DD日hh:mm; the
        // start and end parts are joined with a long dash.
        helper.setText(R.id.tv_Time, item.getStart_time().substring(item.getStart_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日") + "—" + item.getEnd_time().substring(item.getEnd_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日"));
        //当前时间还没到开始时间
        if (DateUtils.toTimestamp(item.getCurrent_time()) < DateUtils.toTimestamp(item.getStart_time())) {
            item.setLiveStatus("未开始");
            helper.setText(R.id.tv_Status, "未开始");
            helper.setTextColor(R.id.tv_Status, ContextCompat.getColor(mContext, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(drawable);
        } else if (DateUtils.toTimestamp(item.getCurrent_time()) > DateUtils.toTimestamp(item.getEnd_time())) {
            if (item.getIs_playback().equals("0")) {
                item.setLiveStatus("已结束");
                helper.setText(R.id.tv_Status, "已结束");
                helper.setTextColor(R.id.tv_Status, Color.parseColor("#378EFF"));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(drawable);
            } else {
                item.setLiveStatus("有回放");
                helper.setText(R.id.tv_Status, "有回放");
                helper.setTextColor(R.id.tv_Status, Color.parseColor("#378EFF"));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(drawable);
            }

        } else {
            // Reached when the current time is neither before the start nor after the end, so a
            // time exactly equal to either bound counts as live.
            item.setLiveStatus("直播中");
            helper.setText(R.id.tv_Status, "直播中");
            helper.setTextColor(R.id.tv_Status, ContextCompat.getColor(mContext, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(drawable);
        }

    }

}
