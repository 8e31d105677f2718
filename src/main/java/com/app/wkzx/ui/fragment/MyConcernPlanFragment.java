/*
 * Shows a plan list in a RecyclerView whose StewardAdapter starts with no data. Nothing here
 * supplies rows, so the empty layout shows. ButterKnife binds the list in onCreateView and
 * releases it in onDestroyView.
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
import com.app.wkzx.ui.adapter.StewardAdapter;

public class MyConcernPlanFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_Plan)
    RecyclerView rvPlan;
    private StewardAdapter planAdapter;

    private static MyConcernPlanFragment instance;

    /**
     * Creates one shared instance on first call, and later calls return that same object.
     */
    public static MyConcernPlanFragment getInstance() {
        if (instance == null) {
            instance = new MyConcernPlanFragment();
        }
        return instance;
    }

    @Override
    protected void initView() {
        planAdapter = new StewardAdapter(R.layout.my_concern_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view is attached through rvPlan and shows while the adapter holds no rows.
        planAdapter.setEmptyView(R.layout.default_layout, rvPlan);
        rvPlan.setAdapter(planAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.plan;
    }
}
