/*
 * Top-level header entry for an expandable multi-type list: getItemType and getLevel both return
 * 0, while children are any MultiItemEntity.
 */
package com.app.wkzx.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
