/*
 * Binds combo lesson names to check boxes, checking only the row whose position equals
 * selectedPosition.
 */
package com.app.wkzx.ui.adapter;

import android.widget.CheckBox;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveDetailComboBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveComboLessonListAdapter extends BaseQuickAdapter<LiveDetailComboBean.DataBean.ComboBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first item is checked before any call to setSelectedPosition.
     */
    private int selectedPosition;

    public LiveComboLessonListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailComboBean.DataBean.ComboBean item) {
        // The position comes from indexOf, which uses equals, so two equal items both map to the
        // first one's index.
        int pos=getData().indexOf(item);
        CheckBox checkBox = helper.getView(R.id.cb_lessons_name);
        if (pos == selectedPosition) {
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        helper.setText(R.id.cb_lessons_name,item.getName());
    }
    /**
     * Only stores the index; the caller must notify the adapter for the check boxes to redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
