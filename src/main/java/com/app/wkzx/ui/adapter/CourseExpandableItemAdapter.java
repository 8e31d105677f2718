/*
 * Binds a two-level course catalogue list in which head rows expand or collapse the rows beneath
 * them, and chapter rows show a single action button. The constructor maps item type 0 to the head
 * layout and -1 to the chapter layout, and convert branches on the holder's view type. The
 * isPlayMode flag is fixed at construction and decides, for every chapter row, whether the button
 * reads as play or as trial listening, with matching colour and background.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.Level0Item;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 课程详情课程目录adapter 一级和二级菜单
 */

public class CourseExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Head rows must be Level0Item instances, since convert casts them to read their expanded
     * state.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CHAPTER = -1;

    private final boolean isPlayMode;

    public CourseExpandableItemAdapter(List<MultiItemEntity> data,boolean isPlayMode) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_rlv_course_single_head);
        addItemType(TYPE_CHAPTER, R.layout.chapter_item);
        this.isPlayMode = isPlayMode;


    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {

        int itemType = holder.getItemViewType();
        switch (itemType) {
            case TYPE_CHAPTER:
                TextView txt_button = holder.getView(R.id.txt_button);
                // Both branches set text, colour and background together, so a recycled row never
                // keeps the look of the other mode.
                if (isPlayMode){
                    //播放模式
                    txt_button.setText("播放");
                    txt_button.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    txt_button.setBackgroundResource(R.drawable.backgroud_1dp_org_2dp_org);
                }else {
                    //试听模式
                    txt_button.setText("试听");
                    txt_button.setTextColor(ContextCompat.getColor(mContext,R.color.subjectColor));
                    txt_button.setBackgroundResource(R.drawable.backgroud_1dp_org_4dp_white);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case TYPE_HEAD:
                final Level0Item lv0 = (Level0Item) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing rows above shifts this row's position.
                        int pos = holder.getAdapterPosition();
                        // A collapsed head expands and an expanded one collapses, so each tap
                        // toggles the sub-rows below it.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                break;
        }
    }

}
