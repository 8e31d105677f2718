/*
 * Expandable list with two row types. Header rows (type 0) are Level0Item objects that open or
 * close their children when tapped; period rows (type -1) bind nothing. Each type's layout is
 * registered in the constructor, and expand and collapse are inherited from
 * BaseMultiItemQuickAdapter.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;

import com.app.wkzx.R;
import com.app.wkzx.bean.Level0Item;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SectionExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_PERIOD = -1;
    public static final int TYPE_HEAD = 0;

    public SectionExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_section_head);
        addItemType(TYPE_PERIOD, R.layout.item_section_period);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_HEAD: {
                final Level0Item titleItem = (Level0Item) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing an earlier header shifts every row below it.
                        int position = holder.getAdapterPosition();
                        if (titleItem.isExpanded()) {
                            SectionExpandableItemAdapter.this.collapse(position);
                        } else {
                            SectionExpandableItemAdapter.this.expand(position);
                        }
                    }
                });
            }
            break;
            case TYPE_PERIOD:

                break;
        }
    }
}
