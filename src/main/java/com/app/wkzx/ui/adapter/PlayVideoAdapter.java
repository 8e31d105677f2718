/*
 * Binds each lesson of a course chapter to a row whose look depends on the adapter-wide mode. In
 * mode 0, only free lessons show a trial button and the others show a lock. Any other mode shows a
 * play button and marks the title with a download or play icon. Every row except the last also
 * gets a divider, plus a formatted duration.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlayVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {
    /**
     * Defaults to 0; setMode only stores the value, so rows already on screen keep their old look
     * until they are bound again.
     */
    private int mode;
    public PlayVideoAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        // Taps on tv_Play are reported through the adapter's item-child click listener rather than
        // as a row click.
        helper.addOnClickListener(R.id.tv_Play);
        if (mode == 0) {
            if (item.getIs_free().equals("1")) {
                helper.getView(R.id.img_Lock).setVisibility(View.GONE);
                helper.getView(R.id.tv_Play).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_Play, "立即试听");
            } else {
                helper.getView(R.id.img_Lock).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Play).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_Play).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_Play, "播放");
            helper.getView(R.id.img_Lock).setVisibility(View.GONE);

            if (item.getLocalVideo() != null) {
                Drawable drawable_lock = ContextCompat.getDrawable(mContext, R.mipmap.down_icon);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; otherwise the icon would have no size on screen.
                drawable_lock.setBounds(0, 0, drawable_lock.getMinimumWidth(), drawable_lock.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(drawable_lock, null, null, null);
            } else {
                Drawable drawable_lock = ContextCompat.getDrawable(mContext, R.mipmap.play_icon);
                drawable_lock.setBounds(0, 0, drawable_lock.getMinimumWidth(), drawable_lock.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(drawable_lock, null, null, null);
            }
        }

        // Hides the divider only on the last row: with 5 items, position 4 gives 4 + 1 == 5 ==
        // size, so the line is hidden.
        helper.setVisible(R.id.v_Line, helper.getLayoutPosition() + 1 != getData().size());

        helper.setText(R.id.tv_Title, item.getName());
        // Duration is a string of seconds; "12.5" becomes 12500 ms before formatting, while null
        // or exactly "0.0" shows 00:00:00.
        if (item.getDuration() != null && !item.getDuration().equals("0.0")) {
            helper.setText(R.id.tv_Video_Duration, DateUtils.formatDurationHms((long) (Double.parseDouble(item.getDuration()) * 1000)));
        } else {
            helper.setText(R.id.tv_Video_Duration, "00:00:00");
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
