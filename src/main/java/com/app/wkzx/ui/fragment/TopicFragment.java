/*
 * Shows one question page of a paged test that sits in a ViewPager with its sibling pages.
 * newInstance puts the question type in the arguments but stores the pager, page list and mode in
 * static fields, so all TopicFragment instances share the values from the latest call. initView
 * sizes the toolbar icons, applies the mode to the parsing and collect buttons, and then initData
 * fills the answer list for the type. Every page listens to the shared pager; the bottom buttons
 * move that pager or open the sheet and result screens.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.MultipleItem;
import com.app.wkzx.ui.activity.SheetActivity;
import com.app.wkzx.ui.activity.TestResultActivity;
import com.app.wkzx.ui.adapter.TopicItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * These static fields are shared by all instances and overwritten by each newInstance call, so
     * every page sees the pager, list and mode passed most recently.
     */
    private static List<Fragment> fragments;
    private static ViewPager viewPager;
    private static int mode;

    @BindView(R.id.txt_material_type)
    TextView txtMaterialType;
    @BindView(R.id.txt_material_content)
    TextView txtMaterialContent;
    @BindView(R.id.txt_material_remark)
    TextView txtMaterialRemark;
    @BindView(R.id.linear_material)
    LinearLayout linearMaterial;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.btn_submit_paper)
    TextView btnSubmitPaper;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.txt_sheet)
    TextView txtSheet;
    @BindView(R.id.txt_parsing)
    TextView txtParsing;
    @BindView(R.id.txt_collect)
    TextView txtCollect;

    /**
     * Refreshed from the pager at the start of each click, so it holds the page that was showing
     * when the button was pressed.
     */
    private int currentPosition;//当前页面位置

    /**
     * Question type read from the arguments; values 0 to 5 select content in initData.
     */
    private int type;
    private List<MultipleItem> items = new ArrayList<>();
    private TopicItemAdapter adapter;

    private void setupRecycleView(boolean isExpand) {
        // The adapter receives the items list itself, so initData must fill items before calling
        // this; isExpand is true only for type 5.
        adapter = new TopicItemAdapter(items, isExpand, mode);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
    }

    public static TopicFragment newInstance(int type, int mode, ViewPager viewpager, List<Fragment> fragments) {
        TopicFragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TopicFragment.viewPager = viewpager;
        TopicFragment.fragments = fragments;
        TopicFragment.mode = mode;
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setItemsSelected(View v) {
        if (v.isSelected()) {
            for (int i = 0; i < items.size(); i++) {

            }
        } else {
            for (int i = 0; i < items.size(); i++) {

            }
        }
    }

    private void initData() {
        // Clearing first keeps a repeated call from stacking duplicate items.
        items.clear();
        // Types 0 to 4 each yield one item of the matching kind. Type 5 shows the material block
        // and stacks kinds 0, 2, 3 and 4. Any other type leaves the list empty but still builds
        // the adapter.
        switch (type) {
            case 0:
                items.add(new MultipleItem(0));
                break;
            case 1:
                items.add(new MultipleItem(1));
                break;
            case 2:
                items.add(new MultipleItem(2));
                break;
            case 3:
                items.add(new MultipleItem(3));
                break;
            case 4:
                items.add(new MultipleItem(4));
                break;
            case 5:
                linearMaterial.setVisibility(View.VISIBLE);
                items.add(new MultipleItem(0));
                items.add(new MultipleItem(2));
                items.add(new MultipleItem(3));
                items.add(new MultipleItem(4));
                break;
        }

        if (type == 5) {
            setupRecycleView(true);
            // Dividers are added only for type 5, where four items share one list.
            recycleView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        } else {
            setupRecycleView(false);
        }

    }

    @Override
    protected void initView() {
        // The type must be set before initData runs at the end of this method.
        type = getArguments().getInt("type");
        // Registered here and removed in onDestroyView, so each view adds exactly one listener to
        // the shared pager.
        viewPager.addOnPageChangeListener(this);

        Drawable sheet = getResources().getDrawable(R.mipmap.sheet_black);
        Drawable parsing = getResources().getDrawable(R.drawable.selector_parsing);
        Drawable collect = getResources().getDrawable(R.drawable.selector_collect);
        // setCompoundDrawables draws using the drawable's existing bounds, so each icon is given
        // an 80 by 80 pixel box and shown above its text.
        sheet.setBounds(0, 0, 80, 80);
        parsing.setBounds(0, 0, 80, 80);
        collect.setBounds(0, 0, 80, 80);
        txtSheet.setCompoundDrawables(null, sheet, null, null);
        txtParsing.setCompoundDrawables(null, parsing, null, null);
        txtCollect.setCompoundDrawables(null, collect, null, null);

        // Mode 1 preselects parsing, mode 2 hides it, and mode 3 preselects collect; any other
        // mode keeps the layout defaults.
        switch (mode) {
            case 1:
                txtParsing.setSelected(true);
                break;
            case 2:
                txtParsing.setVisibility(View.GONE);
                break;
            case 3:
                txtCollect.setSelected(true);
                break;
        }

        initData();
    }

    @OnClick({R.id.txt_sheet, R.id.txt_parsing, R.id.txt_collect, R.id.txt_next, R.id.btn_submit_paper, R.id.txt_back})
    public void onViewClicked(View view) {
        currentPosition = viewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.txt_sheet:
                startActivity(new Intent(getActivity(), SheetActivity.class));
                break;
            case R.id.txt_parsing:
                // Flipping the selected state switches the selector drawable between its two
                // images.
                view.setSelected(!view.isSelected());
                setItemsSelected(view);
                break;
            case R.id.txt_collect:
                view.setSelected(!view.isSelected());
                break;
            case R.id.txt_next:
                if (currentPosition != fragments.size()) {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
                break;
            case R.id.txt_back:
                // Going back stops at the first page.
                if (currentPosition != 0) {
                    viewPager.setCurrentItem(currentPosition - 1);
                }
                break;
            case R.id.btn_submit_paper:
                startActivity(new Intent(getActivity(), TestResultActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_topic;
    }

    @Override
    public void onDestroyView() {
        // The static pager outlives this view, so the listener is removed before teardown;
        // otherwise onPageSelected would keep running for a fragment whose view is gone.
        viewPager.removeOnPageChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only mode 0 swaps the buttons. Example: with 5 pages, selecting position 4 shows submit
        // and hides next, and positions 0 to 3 do the reverse; INVISIBLE keeps each button's
        // layout space.
        if (mode == 0) {
            if (position == fragments.size() - 1) {
                btnSubmitPaper.setVisibility(View.VISIBLE);
                txtNext.setVisibility(View.INVISIBLE);
            } else {
                btnSubmitPaper.setVisibility(View.INVISIBLE);
                txtNext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
