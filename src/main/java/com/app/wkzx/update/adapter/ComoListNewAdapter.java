/*
 * Lists the class rooms in a combo. Each row shows the class room's sub-name and its validity,
 * either as a number of days or as an end date. getSelectedItem reads the adapter's current data
 * and returns its first entry.
 */
package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComoListNewAdapter extends BaseQuickAdapter<ComboDetailBean.DataBean.ClassRoomBean, BaseViewHolder> {


    public ComoListNewAdapter(@Nullable List<ComboDetailBean.DataBean.ClassRoomBean> data) {
        super(R.layout.adapter_combo_new_item, data);
    }

    /**
     * The class room preselected when the combo opens: the first one, or null for an empty list.
     */
    public ComboDetailBean.DataBean.ClassRoomBean getSelectedItem() {
        return getData().isEmpty() ? null : getData().get(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ComboDetailBean.DataBean.ClassRoomBean item) {
        helper.setText(R.id.tv_name, item.getSub_name());
        // The date is cleared first because a recycled row would otherwise keep the previous
        // item's date when this item's value is null.
        helper.setText(R.id.tv_date, "");
        // equals is called on the valid type itself, so a null type throws. "0" shows a day count,
        // so valid_day 30 gives "30天". Any other value shows valid_time formatted as a Chinese
        // date.
        if(item.getValid_type().equals("0")){
            helper.setText(R.id.tv_title, "有效期");
            if(item.getValid_day()!=null){
                helper.setText(R.id.tv_date, item.getValid_day() + "天");
            }

        }else{
            helper.setText(R.id.tv_title, "有效期至");
            if(item.getValid_time()!=null){
                helper.setText(R.id.tv_date, DateUtils.formatChineseDate(item.getValid_time()));
            }

        }


    }
}
