/*
 * Shows downloaded and in-progress videos as two pager tabs that share one edit button. initView
 * wires the edit button and then builds the tabs. The button handler and the page listener both
 * cast by page index, so page 0 must hold the finished fragment and page 1 the downloading one.
 * The button label follows the current page's edit mode: it reads cancel while editing and edit
 * otherwise.
 */
package com.app.wkzx.update.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.update.fragment.PolyvDownloadFragment;
import com.app.wkzx.update.fragment.PolyvDownloadingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 下载
 */
public class DownloadActivity extends BaseActivity {

    @BindView(R.id.mi_slidingPaneLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_download_content)
    ViewPager viewPager;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private PolyvDownloadFragment finishedFragment;
    private final String[] titles = {"已下载", "正在下载"};
    /**
     * Pages in tab order; null until setupTabs runs.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_download;
    }

    @Override
    public void initView() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is set from the mode before the mode flips, so it shows the new state:
                // leaving edit mode sets edit, and entering it sets cancel.
                int item = viewPager.getCurrentItem();
                Fragment fragment = fragments.get(item);
                if (item == 0) {
                    PolyvDownloadFragment finishedFragment = (PolyvDownloadFragment) fragment;
                    tvEdit.setText(finishedFragment.isEditMode ? "编辑" : "取消");
                    finishedFragment.setEditMode(!finishedFragment.isEditMode);
                }
                if (item == 1) {
                    PolyvDownloadingFragment downloadingFragment = (PolyvDownloadingFragment) fragment;
                    tvEdit.setText(downloadingFragment.isEditMode ? "编辑" : "取消");
                    downloadingFragment.setEditMode(!downloadingFragment.isEditMode);
                }
            }
        });
        setupTabs();
    }

    /**
     * The back icon closes the activity.
     */
    @OnClick({R.id.img_Back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

    private void setupTabs() {
        // Drops any earlier page list so that a repeat call starts fresh.
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
            fragments = null;
        }
        fragments = new ArrayList<>();
        finishedFragment = new PolyvDownloadFragment();
        Bundle args = new Bundle();
        // Flags this instance as the finished-downloads list.
        args.putBoolean("isFinished", true);
        finishedFragment.setArguments(args);
        PolyvDownloadingFragment downloadingFragment = new PolyvDownloadingFragment();
        fragments.add(finishedFragment);
        fragments.add(downloadingFragment);
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        // Keeps both pages alive, so each page's edit mode survives swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
                // Re-syncs the shared label to the edit mode of the page now shown, since each
                // page keeps its own mode.
                if (position == 0) {
                    PolyvDownloadFragment finishedFragment = (PolyvDownloadFragment) fragments.get(position);
                    tvEdit.setText(finishedFragment.isEditMode ? "取消" : "编辑");
                }
                if (position == 1) {
                    PolyvDownloadingFragment downloadingFragment = (PolyvDownloadingFragment) fragments.get(position);
                    tvEdit.setText(downloadingFragment.isEditMode ? "取消" : "编辑");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        updateTabStyle(0);
    }

    /**
     * The selected title gets size 18, bold and the subject colour; the rest get size 16, normal
     * and black.
     */
    private void updateTabStyle(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tabLayout.getTitleView(position).setTextSize(18);
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabLayout.getTitleView(i).setTextSize(16);
                tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Gives access to the finished-downloads page; null until initView has run setupTabs.
     */
    public PolyvDownloadFragment getFinishedFragment() {
        return finishedFragment;
    }

}
