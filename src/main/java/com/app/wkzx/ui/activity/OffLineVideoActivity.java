/*
 * Shows offline videos in two tabs, downloading and downloaded, backed by a ViewPager of two
 * fragments tied to a SlidingTabLayout. Tapping a tab and swiping a page both restyle the titles
 * through updateTabStyles, and the first tab is styled at start. The manage button flips
 * isManaging and pushes the new edit mode to both fragments through their getInstance calls,
 * switching the button text between 管理 and 完成.
 */
package com.app.wkzx.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.ui.fragment.OffLineVideoListDownloadFragment;
import com.app.wkzx.ui.fragment.OffLineVideoListDownloadingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class OffLineVideoActivity extends BaseActivity {
    /**
     * Starts false and is toggled only by the manage button in this class.
     */
    public boolean isManaging;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in page order; their count also bounds the styling loop, so it has to match the
     * number of fragments.
     */
    private String[] titles = {"下载中", "已下载"};

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Video_List)
    ViewPager vpVideoList;
    @BindView(R.id.tv_Manage)
    TextView tvManage;
    @BindView(R.id.img_Back)
    ImageView imgBack;

    @Override
    public int getLayoutResID() {
        return R.layout.off_line_video;
    }

    @Override
    public void initView() {
        fragments.add(OffLineVideoListDownloadingFragment.getInstance());
        fragments.add(OffLineVideoListDownloadFragment.getInstance());
        // Fragments are added in the same order as the titles, so page 0 is downloading and page 1
        // is downloaded.
        tablayout.setViewPager(vpVideoList, titles, this, fragments);
        //切换回调接口
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpVideoList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Styles tab 0 up front, because neither listener fires for the initial page.
        updateTabStyles(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void updateTabStyles(int position) {
        // The selected title gets size 18, bold, in subjectColor; the rest get 16, normal, in
        // black. For position 1, index 0 becomes 16 normal black and index 1 becomes 18 bold. A
        // position outside 0..titles.length-1 leaves every title in the unselected style.
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                //设置选中文字的颜色
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));

                //设置粗体
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                //设置未选中文字的颜色
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));

                //设置正常状态下文字的字体
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @OnClick({R.id.img_Back, R.id.tv_Manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Manage:
                // Both branches send the new flag to both fragments, so the two lists share one
                // edit mode.
                if (isManaging) {
                    isManaging = false;
                    tvManage.setText("管理");
                    OffLineVideoListDownloadFragment.getInstance().setEditMode(isManaging);
                    OffLineVideoListDownloadingFragment.getInstance().setEditMode(isManaging);
                } else {
                    isManaging = true;
                    tvManage.setText("完成");
                    OffLineVideoListDownloadFragment.getInstance().setEditMode(isManaging);
                    OffLineVideoListDownloadingFragment.getInstance().setEditMode(isManaging);
                }
                break;
            case R.id.img_Back:
                finish();
                break;
        }
    }
}
