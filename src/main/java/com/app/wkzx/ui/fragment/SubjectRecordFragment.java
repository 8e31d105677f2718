/*
 * Lists subject practice records. initView builds the adapter, asks the presenter for the practice
 * report, and routes the adapter's listener callbacks into per-subject record requests. Results
 * come back through showPracticeReport and showSubjectRecords, which pass data to the adapter and
 * do nothing if it does not exist yet.
 */
package com.app.wkzx.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.PracticeReportBean;
import com.app.wkzx.bean.studyrecord.SubjectRecordBean;
import com.app.wkzx.studyrecord.listener.StudyRecordListener;
import com.app.wkzx.presenter.studyrecord.SubjectRecordPresenterImpl;
import com.app.wkzx.ui.adapter.SubjectRecordAdapter;

import java.util.List;

public class SubjectRecordFragment extends BaseFragment implements StudyRecordListener {

    /**
     * The arguments are an empty Bundle, and the fragment reads none of them.
     */
    public static SubjectRecordFragment newInstance() {
        Bundle args = new Bundle();
        SubjectRecordFragment fragment = new SubjectRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_subject_record) RecyclerView rvlist;
    SubjectRecordAdapter adapter = null;
    SubjectRecordPresenterImpl presenter = null;

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_subject_record;
    }

    @Override
    protected void initView() {
        adapter = new SubjectRecordAdapter(R.layout.item_subject_record);
        rvlist.setAdapter(adapter);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new SubjectRecordPresenterImpl(this);
        presenter.loadPracticeReport(getContext());
        // Each callback from the adapter is forwarded, with both values unchanged, to
        // loadSubjectRecords along with the context.
        adapter.setListener((s, i) -> {
            presenter.loadSubjectRecords(getContext(), s, i);
        });
    }

    @Override
    public void showSubjectRecords(List<SubjectRecordBean.DataBean.ListBean> records) {
        // Null or empty pages are dropped, and so is a call that arrives before initView has built
        // the adapter. Otherwise records are appended and never replace earlier ones.
        if (records == null || records.isEmpty() || adapter == null) {
            return;
        }
        adapter.addData(records);
    }


    @Override
    public void showPracticeReport(PracticeReportBean bean, int size) {
        if (adapter == null) {
            return;
        }
        // The adapter receives the list view, the size and the report bean together.
        adapter.bindStatistics(rvlist, size, bean);
    }
}
