/*
 * Shows the favourited questions and lives as two swipeable tabs. The tab titles and fragments are
 * paired by position in one pager adapter, and the tab strip follows that pager.
 */
package com.app.wkzx.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.ui.adapter.TabLayoutFragmentPagerAdapter;
import com.app.wkzx.ui.fragment.CollectLiveFragment;
import com.app.wkzx.ui.fragment.CollectQuestionFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My favourites, opened from the "mine" page: the favourited questions and the favourited lives,
 * one tab each.
 */
public class MyCollectionActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        ViewPager viewpager = findViewById(R.id.viewpager_collection);
        SlidingTabLayout tablayout = findViewById(R.id.tablayout_collection);
        // Paired by index with the fragments below, so both lists must keep the same order and
        // length.
        String[] titles = {"试题", "直播"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectQuestionFragment());
        fragments.add(new CollectLiveFragment());
        viewpager.setAdapter(new TabLayoutFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The strip reads its tabs from the pager, so the pager's adapter must be set first.
        tablayout.setViewPager(viewpager);
        // A limit of 2 with only two pages keeps both fragments alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(titles.length);
    }
}
