/*
 * Lists the user's lesson study records. initView sets up the list and adapter, then asks
 * LessonsRecordPresenterImpl to load the records; the presenter answers through the
 * LessonsRecordListener callback showLessons, which appends the rows.
 */
package com.app.wkzx.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.studyrecord.LessonsRecordBean;
import com.app.wkzx.studyrecord.listener.LessonsRecordListener;
import com.app.wkzx.presenter.studyrecord.LessonsRecordPresenterImpl;
import com.app.wkzx.ui.adapter.LessonsRecordAdapter;

import java.util.List;

public class LessonRecordFragment extends BaseFragment implements LessonsRecordListener {
    @BindView(R.id.rv_lessons_record)
    RecyclerView rvlist;
    LessonsRecordAdapter adapter = null;
    LessonsRecordPresenterImpl presenter = null;

    public static LessonRecordFragment newInstance() {
        Bundle args = new Bundle();
        LessonRecordFragment fragment = new LessonRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_lessons_record;
    }

    @Override
    protected void initView() {
        // The adapter is created before loading starts, so a later showLessons call finds it
        // non-null.
        adapter = new LessonsRecordAdapter(R.layout.item_lessons_record);
        rvlist.setAdapter(adapter);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new LessonsRecordPresenterImpl(this);
        presenter.loadLessonsRecords(getContext());
    }

    @Override
    public void showLessons(List<LessonsRecordBean.DataBean.ListBean> dataBean) {
        // Null or empty results, and callbacks that arrive before initView, are ignored. Otherwise
        // rows are appended with addData, so repeated callbacks add to the list rather than
        // replace it.
        if (dataBean == null || dataBean.isEmpty() || adapter == null) {
            return;
        } else {
            adapter.addData(dataBean);
        }

    }
}
