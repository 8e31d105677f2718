/*
 * Contract for loading a LearningTimeView with class rooms, either all of them or only those of
 * one given type.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.LearningTimeView;

public interface ClassRoomCallback {
    void loadClassRooms(LearningTimeView view, Context context);
    void loadClassRoomPage(LearningTimeView view, int type,Context context);
}
