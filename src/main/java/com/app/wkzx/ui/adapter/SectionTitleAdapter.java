/*
 * Binds chapter rows, each holding its own nested list of sections. Every bind builds a fresh
 * SectionListAdapter over the item's data. It shows or hides that nested list according to the
 * item's unfold flag, with a matching arrow icon, and relays taps on a section's tv_Begin to the
 * OnSectionItemClickListener set on this adapter.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.SectionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectionTitleAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean, BaseViewHolder> {

    public SectionTitleAdapter(int layoutResId, @Nullable List<SectionBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Name,item.getName());
        RecyclerView rvSection = (RecyclerView) helper.getView(R.id.rv_Section);
        BaseQuickAdapter<SectionBean.DataBean.ListBean.ListDataBean, BaseViewHolder> adapter = new SectionListAdapter(R.layout.item_section_period, item.getData());
        rvSection.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter and layout manager are created on every bind, so a recycled row never
        // keeps the sections of the chapter it showed before.
        rvSection.setAdapter(adapter);

        if (item.isUnfold()){
            rvSection.setVisibility(View.VISIBLE);
            helper.setImageDrawable(R.id.img_More, ContextCompat.getDrawable(mContext, R.drawable.ic_keyboard_arrow_down_red));

        }else {
            rvSection.setVisibility(View.GONE);
            helper.setImageDrawable(R.id.img_More,ContextCompat.getDrawable(mContext,R.drawable.ic_keyboard_arrow_right_red));
        }

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Begin){
                    // The callback receives the nested adapter and the position inside that
                    // chapter's section list, not this adapter or the chapter's own position.
                    itemClickListener.onItemClick(adapter,view,position);
                }
            }
        });
    }

    private OnSectionItemClickListener itemClickListener;

    public void setItemClickListener(OnSectionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnSectionItemClickListener{
        void onItemClick(BaseQuickAdapter adapter,View view,int poistion);
    }
}
