package com.app.wkzx.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the drop-down menu's section list: a header or an item.
 */
public class TitleDropMenuSection extends SectionEntity<String> {

    public TitleDropMenuSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
