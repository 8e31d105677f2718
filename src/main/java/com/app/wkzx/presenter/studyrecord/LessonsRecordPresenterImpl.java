/*
 * Relays lesson records from a ClassRoomRecordLoader to a LessonsRecordListener.
 * loadLessonsRecords hands this object to loadClassRooms as the result callback.
 * showLessonsRecords forwards the list to the listener's showLessons. onDestroy clears the
 * listener, so results that arrive later are ignored.
 */
package com.app.wkzx.presenter.studyrecord;

import android.content.Context;

import com.app.wkzx.api.studyrecord.ClassRoomRecordLoader;
import com.app.wkzx.bean.studyrecord.LessonsRecordBean;
import com.app.wkzx.studyrecord.listener.LessonsRecordListener;

import java.util.List;

public class LessonsRecordPresenterImpl implements LessonsRecordPresenter, LessonsRecordListView {

    private LessonsRecordListener view;

    private ClassRoomRecordLoader model;

    public LessonsRecordPresenterImpl(LessonsRecordListener view) {
        this.view = view;
        model = new ClassRoomRecordLoader();
    }

    @Override
    public void showLessonsRecords(List<LessonsRecordBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showLessons(list);
        }
    }
    @Override
    public void loadLessonsRecords(Context context) {
        if (model != null) {
            model.loadClassRooms(this, context);
        }
    }
    @Override
    public void onDestroy() {
        view = null;
    }
}
