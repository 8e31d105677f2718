/*
 * Shows a teacher's evaluations as a vertical list. The adapter is built with no data, so the list
 * shows only the empty-state layout. The base fragment inflates the layout named by
 * getLayoutResID, onCreateView binds the RecyclerView field to that view, and initView configures
 * the list, which relies on that field being bound. onDestroyView releases the binding.
 */
package com.app.wkzx.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.ui.adapter.TeacherIntroduceEvaluateAdapter;

public class TeacherIntroduceEvaluateFragment extends BaseFragment {

    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;

    private TeacherIntroduceEvaluateAdapter adapter;

    @Override
    protected void initView() {
        // A null initial list leaves the adapter empty, and no code in this fragment adds
        // evaluations later.
        adapter = new TeacherIntroduceEvaluateAdapter(R.layout.teacher_introduce_evaluate_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view is attached to this RecyclerView, so default_layout fills the list area
        // whenever there are no items.
        adapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the RecyclerView field so it no longer points at a view from a destroyed
        // hierarchy.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.teacher_introduce_list;
    }
}
