/*
 * Sectioned list over TitleDropMenuSection items. Section headers bind nothing, and each content
 * row only registers btn_name, so taps on that button reach the adapter's item-child click
 * listener.
 */
package com.app.wkzx.ui.adapter;

import com.app.wkzx.R;
import com.app.wkzx.bean.TitleDropMenuSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<TitleDropMenuSection, BaseViewHolder> {

    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TitleDropMenuSection item) {
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleDropMenuSection item) {
        helper.addOnClickListener(R.id.btn_name);
    }

}
