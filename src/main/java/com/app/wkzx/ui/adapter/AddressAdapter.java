package com.app.wkzx.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.AddressListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收货地址列表 adapter
 */
public class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean.ListBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId, @Nullable List<AddressListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Receiver, phone and the full address (province, city, region, street); the default tag shows
     * only when is_default is 1. Edit and delete taps go to the child-click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Edit);
        helper.addOnClickListener(R.id.tv_Delete);
        helper.setText(R.id.tv_Name, item.getReceiver());
        helper.setText(R.id.tv_Phone, item.getMobile());
        helper.setText(R.id.tv_Address, nonNull(item.getProvince_name()) + nonNull(item.getCity_name())
                + nonNull(item.getRegion_name()) + nonNull(item.getName()));
        helper.getView(R.id.tv_Default).setVisibility(item.getIs_default() == 1 ? View.VISIBLE : View.GONE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
