/*
 * Shows a six-page practice test in a ViewPager, with one TopicFragment per page at indices 0 to
 * 5. initView reads the launch mode from the "from" extra and adjusts the toolbar for it. It then
 * builds the page list, and only after that attaches the adapter, because setupViewPager reads
 * that list. The presenter is created first in initView and released in onDestroy; the progress
 * callback does nothing.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.presenter.PracticeTestPresenter;
import com.app.wkzx.presenter.PracticeTestPresenterImpl;
import com.app.wkzx.ui.adapter.MyFragmentPagerAdapter;
import com.app.wkzx.ui.fragment.TopicFragment;
import com.app.wkzx.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

public class PracticeTestActivity extends BaseActivity implements ProgressView {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.txt_head_name)
    TextView txtHeadName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page fragments in page order; each fragment also receives this same list object while the
     * list is still being filled.
     */
    private List<Fragment> fragments;

    private MyFragmentPagerAdapter pagerAdapter;


    private PracticeTestPresenter presenter;

    /**
     * Launch mode from the "from" extra, 0 when absent; it is passed on to every page.
     */
    private int fromType;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_practice_test;
    }


    private void setupViewPager() {
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        viewpager.setAdapter(pagerAdapter);  //给ViewPager设置适配器

        // With six pages the limit is 5, so every page besides the current one stays alive instead
        // of being destroyed when the user swipes away.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);//给ViewPager的Fragment设置最大缓存页面数

    }

    private void initData() {

        fragments = new ArrayList<>();

        // Index i here becomes page i, because the adapter is built from this list in the order it
        // is filled.
        fragments.add(TopicFragment.newInstance(0, fromType, viewpager, fragments));
        fragments.add(TopicFragment.newInstance(1, fromType, viewpager, fragments));
        fragments.add(TopicFragment.newInstance(2, fromType, viewpager, fragments));
        fragments.add(TopicFragment.newInstance(3, fromType, viewpager, fragments));
        fragments.add(TopicFragment.newInstance(4, fromType, viewpager, fragments));
        fragments.add(TopicFragment.newInstance(5, fromType, viewpager, fragments));

    }


    @Override
    public void initView() {
        presenter = new PracticeTestPresenterImpl(this);
        fromType = getIntent().getIntExtra("from", 0);
        // Exit is visible by default, which covers mode 0 and any unlisted value; modes 1, 2 and 3
        // hide it, and modes 2 and 3 also set the wrong-topic or collection title.
        toolbarExit.setVisibility(View.VISIBLE);
        switch (fromType) {
            case 1:
                toolbarExit.setVisibility(View.GONE);
                break;
            case 2://我的错题
                toolbarExit.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.my_wrong_topic);
                break;
            case 3://我的收藏
                toolbarExit.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.my_collection);

                break;
        }
        // Must run before setupViewPager, which builds the adapter from fragments and would
        // otherwise read a null list.
        initData();
        setupViewPager();

    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();

    }

    @Override
    public void hideProgress() {

    }
}
