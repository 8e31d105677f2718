/*
 * Shows a vertical list of collected items in the collect layout, backed by a CollectingAdapter
 * that uses the collect_question_item row layout and the default empty layout. The adapter starts
 * with no data and no method here adds any. Views are bound by ButterKnife in onCreateView and
 * released in onDestroyView.
 */
package com.app.wkzx.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.ui.adapter.CollectingAdapter;

public class CollectLiveFragment extends BaseFragment {


    @BindView(R.id.rv_Collect)
    RecyclerView rvCollect;
    /**
     * Kept so onDestroyView can release the bound view; a second unbind on the same binding
     * throws.
     */
    Unbinder binder;
    private CollectingAdapter adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.collect;
    }

    @Override
    protected void initView() {
        adapter = new CollectingAdapter(R.layout.collect_question_item, null);
        rvCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing rvCollect inflates the empty layout with the list as its parent, so its layout
        // params come from the list.
        adapter.setEmptyView(R.layout.default_layout, rvCollect);
        rvCollect.setAdapter(adapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }
}
