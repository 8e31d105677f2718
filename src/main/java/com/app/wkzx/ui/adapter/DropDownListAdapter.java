/*
 * Binds a plain list of strings into rows, writing each string into the row's tv_Name text view.
 */
package com.app.wkzx.ui.adapter;

import com.app.wkzx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DropDownListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selectedText;

    public DropDownListAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_Name, item);
    }

    public void setSelectedText(String str) {
        this.selectedText = str;
    }
}
