/*
 * Popup whose content is the popwindos_electron layout, with no click handlers attached.
 */
package com.app.wkzx.utils;

import android.content.Context;

import com.app.wkzx.R;

import razerdp.basepopup.BasePopupWindow;

public class ElectronPopup extends BasePopupWindow {
    public ElectronPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popwindos_electron));
    }
}
