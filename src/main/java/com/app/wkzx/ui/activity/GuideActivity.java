/*
 * Shows a three-page swipeable introduction. initView creates three GuideFragment pages and a
 * matching row of indicator views, hands the pages to a ViewPager through an inline
 * FragmentPagerAdapter, and restyles the indicators whenever a page is selected. The fragments
 * list is the shared state: the adapter reads its size and items, and the page listener looks up
 * the selected fragment by the same index. ButterKnife fills vpGuide and llDot in onCreate, so
 * both must be bound before initView touches them.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.ui.fragment.GuideFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_Guide)
    ViewPager vpGuide;
    /**
     * Pages in display order; index i is both the pager position and the child index of the
     * matching indicator in llDot.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;

    @Override
    public void initView() {
        // The count of 3 fixes both the number of pages and the number of indicators, which keeps
        // them in step for onPageSelected.
        for (int i = 0; i < 3; i++) {
            GuideFragment guideFragment = new GuideFragment();
            fragments.add(guideFragment);
            View view = new View(this);
            // Page 0 is the one shown first, so its indicator starts as a 34x7 dp orange pill; the
            // others are 7x7 dp grey dots.
            if (i == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DisplayUtils.dp2px(34.0F), DisplayUtils.dp2px(7.0F)
                );
                view.setLayoutParams(layoutParams);
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.orange_oval_style));
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DisplayUtils.dp2px(7.0F), DisplayUtils.dp2px(7.0F)
                );
                // Only indicators after the first get a 10 dp left margin, spacing each from the
                // one before it; the first sits flush at the row start.
                layoutParams.leftMargin = DisplayUtils.dp2px(10.0F);
                view.setLayoutParams(layoutParams);
                view.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_dot_style));
            }
            llDot.addView(view);
        }

        // The adapter serves pages straight from fragments, so its count always equals the list
        // size, here 3.
        vpGuide.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because every entry added in the loop above is a GuideFragment;
                // the fragment is told its own index.
                GuideFragment guideFragment = (GuideFragment) fragments.get(position);
                guideFragment.setPage(position);

                // Rewrites every indicator rather than only the old and new ones, so no previous
                // position has to be tracked; e.g. moving to page 2 gives child 2 the 34 dp orange
                // shape and children 0 and 1 the 7 dp grey dot.
                for (int i = 0; i < llDot.getChildCount(); i++) {
                    if (i == position) {
                        // The LayoutParams are edited in place, so the left margins set in
                        // initView survive; only width and height change.
                        ViewGroup.LayoutParams layoutParams = llDot.getChildAt(i).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(34.0F);
                        layoutParams.height = DisplayUtils.dp2px(7.0F);

                        llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(GuideActivity.this,
                                R.drawable.orange_oval_style));
                    } else {
                        ViewGroup.LayoutParams layoutParams = llDot.getChildAt(i).getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(7.0F);
                        layoutParams.height = DisplayUtils.dp2px(7.0F);

                        llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(GuideActivity.this,
                                R.drawable.gray_dot_style));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count keeps all three pages alive, so swiping back does not
        // recreate a page.
        vpGuide.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.guide_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through GuideActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
