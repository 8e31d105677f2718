/*
 * Draws the numbered cells of an answer sheet, filled blue with white text when the material's
 * isAllSelect is true and grey otherwise.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MaterialSheetAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic.Material, BaseViewHolder> {
    public MaterialSheetAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic.Material> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllPaperTitleBean.Topic.Material item) {
        // The number is the layout position plus one, so the first cell reads "1" and the numbers
        // follow the displayed order.
        helper.setText(R.id.tv_Answer_Sheet,""+(helper.getLayoutPosition()+1));
        if (item.isAllSelect()){
            helper.setTextColor(R.id.tv_Answer_Sheet, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_Answer_Sheet,R.drawable.shape_radius_6dp_bg_color_528afd);
        }else {
            // Both the colour and the background are set in each branch, so a reused cell does not
            // keep the selected look.
            helper.setTextColor(R.id.tv_Answer_Sheet, DisplayUtils.getColor2(R.color.color_6));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet,R.drawable.shape_radius_6dp_bg_color_10_999999);
        }
    }
}
