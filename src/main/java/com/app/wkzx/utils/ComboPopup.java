/*
 * Popup that lists the classrooms of a combo in a vertical RecyclerView backed by
 * ComoListNewAdapter. Its cancel icon dismisses it.
 */
package com.app.wkzx.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.update.adapter.ComoListNewAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ComboPopup extends BasePopupWindow {
    public ComboPopup(Context context, List<ComboDetailBean.DataBean.ClassRoomBean> classroomList) {
        super(context);
        // The content view must be set before findViewById, since the cancel icon and rv_combo are
        // looked up inside it.
        setContentView(createPopupById(R.layout.combo_popup));
        findViewById(R.id.iv_popup_cancel).setOnClickListener(v -> dismiss());
        ComoListNewAdapter comboAdapter = new ComoListNewAdapter(classroomList);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_combo);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(comboAdapter);
    }
}
