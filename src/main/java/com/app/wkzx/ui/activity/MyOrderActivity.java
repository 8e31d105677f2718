/*
 * Shows orders in four tabs, each a MyOrderListFragment given a status filter through its
 * arguments, paged by a ViewPager linked to a SlidingTabLayout. A "tag" extra equal to the
 * pending-payment title opens on that tab. filterOrders sends search text to the presenter. When
 * the presenter calls hideLoading, or when a new intent reaches this activity, every fragment's
 * refreshData runs.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.view.LoadingDialogView;
import com.app.wkzx.presenter.OrderPresenterImpl;
import com.app.wkzx.presenter.CourseDetailPresenter2;
import com.app.wkzx.ui.fragment.MyOrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity implements LoadingDialogView {
    /**
     * The order sets the tab index. Index 2 must stay the pending-payment title, because initView
     * selects it by position.
     */
    private String[] tabTitles = {"全部", "已支付", "待支付", "已取消"};
    /**
     * One fragment per title, in the same order as tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CourseDetailPresenter2 presenter;

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Order)
    ViewPager vpOrder;

    @Override
    public int getLayoutResID() {
        return R.layout.my_order;
    }

    @Override
    public void hideLoading() {
        // The cast holds because initView only ever adds MyOrderListFragment instances.
        for (int i = 0; i < fragments.size(); i++) {
            ((MyOrderListFragment) fragments.get(i)).refreshData();
        }
    }

    public void filterOrders(String content){
        // Forwards the search text to the presenter's loadCourseDetail, with this activity as the
        // view to call back.
        presenter.loadCourseDetail(content ,this);
    }

    @Override
    public void initView() {
        presenter = new OrderPresenterImpl(this);
        String tag = getIntent().getStringExtra("tag");
        //创建四个fragment
        for (String tabTitle : tabTitles) {
            MyOrderListFragment fragment = new MyOrderListFragment();
            Bundle bundle = new Bundle();
            // Maps each title to the status string the fragment reads. A title with no case would
            // leave the bundle empty.
            switch (tabTitle) {
                case "全部":
                    bundle.putString("status", "all");
                    break;
                case "已支付":
                    bundle.putString("status", "paid");
                    break;
                case "待支付":
                    bundle.putString("status", "waitpay");
                    break;
                case "已取消":
                    bundle.putString("status", "cancelled");
                    break;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        //关联fragment和标题到viewpager和tabbar
        tablayout.setViewPager(vpOrder, tabTitles, this, fragments);
        // With the limit equal to the tab count (4), no page is destroyed while the user swipes
        // between tabs.
        vpOrder.setOffscreenPageLimit(tabTitles.length);
        // The null check comes first because the extra may be absent. Any other value leaves the
        // first tab selected.
        if (tag != null && tag.equals("待支付")) {
            vpOrder.setCurrentItem(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only refreshes the fragments; the new intent's "tag" is not read again.
        for (int i = 0; i < fragments.size(); i++) {
            ((MyOrderListFragment) fragments.get(i)).refreshData();
        }
    }

    /**
     * img_Find is routed here, but only img_Back has a case.
     */
    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
