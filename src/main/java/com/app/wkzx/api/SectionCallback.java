package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.BuyStatusCallback;

/**
 * is_vip and section_id are ints here, unlike the String ids in sibling loaders.
 */
public interface SectionCallback {
    void loadSections(BuyStatusCallback view, int is_vip, Context context);
    void loadSectionTypes(BuyStatusCallback view, int section_id, Context context);
}
