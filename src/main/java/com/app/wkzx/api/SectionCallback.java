/*
 * Looks up, by class room id, either the buy status or the live detail, and reports the result to
 * a BuyStatusCallback.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.BuyStatusCallback;

public interface SectionCallback {
    void getBuyStatus(BuyStatusCallback view, int classroomId, Context context);
    void getLiveDetail(BuyStatusCallback view, int classroomId, Context context);
}
