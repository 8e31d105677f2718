/*
 * Shows a news screen with a tab strip over a pager of NewsTypeFragment pages: a fixed first tab
 * with type id 0, then one tab per news type the presenter delivers. The host MainActivity
 * supplies the subject id and name. initView creates the presenter and requests data for that
 * subject, and the presenter answers through the NewTypeView callbacks here. showNewTypes builds
 * the shared titles and fragments, and both tab taps and page swipes restyle the tabs from titles.
 * A subject change reaches every page through applySubjectId, which only works once showNewTypes
 * has run.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.NewTypeBean;
import com.app.wkzx.presenter.HomePresenter;
import com.app.wkzx.presenter.NewsPresenter;
import com.app.wkzx.ui.activity.SearchCriteriaActivity;
import com.app.wkzx.ui.activity.WebActivity;
import com.app.wkzx.ui.adapter.TabLayoutFragmentPagerAdapter;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.view.NewTypeView;
import com.app.wkzx.zikao.SpecializePopup;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页--主页面
 **/
public class NewsFragment extends BaseFragment implements NewTypeView {

    @BindView(R.id.viewpager_news)
    MyViewPager viewpager;
    /**
     * Created on the first getInstance call and returned by every later call; it is separate from
     * any instance the system recreates.
     */
    private static NewsFragment instance;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.tv_pro_screen)
    TextView tvProScreen;
    /**
     * Tab labels where index 0 is the fixed first tab. This is null until showNewTypes runs, and
     * updateTabStyle walks it.
     */
    private String[] titles;
    /**
     * Pages in the same order as titles. applySubjectId casts each one to NewsTypeFragment.
     */
    private ArrayList<Fragment> fragments;
    private int tabIndex;
    private NewsPresenter presenter;
    /**
     * Handle from ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;
    private MainActivity activity;

    public NewsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a MainActivity or this cast throws ClassCastException. Every later
        // subject lookup reads from this field.
        activity = (MainActivity) context;
        super.onAttach(context);
    }

    public static NewsFragment getInstance() {
        if (instance == null) {
            instance = new NewsFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutResID. Binding right after fills the
        // @BindView fields and click handlers, so no view field can be used before this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null again, so view-touching methods such as
        // setSubjectName must not run until the view is recreated.
        unbinder.unbind();
    }


    /**
     * Marks only the selected tab at 18sp bold in subjectColor and resets the rest to 16sp, normal
     * weight and black. For example, with 4 titles and tabIndex 2, tab 2 is highlighted and tabs
     * 0, 1 and 3 are reset. titles must already be set.
     */
    private void updateTabStyle(int tabIndex) {
        for (int i = 0; i < titles.length; i++) {
            if (tabIndex == i) {
                tablayout.getTitleView(i).setTextSize(18);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(getActivity(), R.color.subjectColor)); // 设置选中的颜色
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else { // 未选中样式
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(getActivity(), R.color.black)); // 设置未选中的颜色
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }


    /**
     * 刷新专业
     */
    public void refreshSubjectData() {
        // Each guard checks activity on its own, so a missing subject id still lets the name
        // update. A present id also reloads every page through applySubjectId.
        if (activity != null && activity.getSubjectId() != null) {
            presenter.requestAdvertises(activity.getSubjectId(), getActivity());
        }
        if (activity != null && activity.getSubjectName() != null) {
            tvSubjectName.setText(activity.getSubjectName());
        }
        if (activity != null && activity.getSubjectId() != null)
            applySubjectId(activity.getSubjectId());
        AppUtils.showSubjectView(tvProScreen);
    }


    public void applySubjectId(String mId) {
        // presenter is null until initView runs, and fragments is null until showNewTypes runs, so
        // pages are reloaded only after the types have arrived.
        if (presenter != null)
            presenter.requestAdvertises(mId, getActivity());
        // 更新所有界面
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                // The cast holds because showNewTypes fills the list only with NewsTypeFragment
                // instances.
                NewsTypeFragment fragment = (NewsTypeFragment) fragments.get(i);
                fragment.reloadBySubject(mId);
            }
        }
        AppUtils.showSubjectView(tvProScreen);
    }

    public void setSubjectName(String subjectName) {
        tvSubjectName.setText(subjectName);
    }

    @Override
    protected void initView() {
        // The presenter reports results back through this class's NewTypeView methods.
        presenter = new HomePresenter(this);
        tvSubjectName.setText(activity.getSubjectName());
        // Both the tab listener and the page listener restyle the tabs, so a tap and a swipe end
        // in the same look.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        presenter.requestAdvertises(activity.getSubjectId(), getActivity());
        AppUtils.showSubjectView(tvProScreen);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_main_news;
    }


    /**
     * 展示广告
     */
    @Override
    public void showAdvertiseList(List<AdvertiseBean.DataBean.ListBean> listBeans) {
    }

    /**
     * Rebuilds titles, type ids and pages from scratch on each call. For example, types with ids
     * "5" and "9" give titles [热点, name0, name1], typeIds [0, 5, 9] and three pages. An empty list
     * leaves only the first tab, and an id that is not numeric makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public void showNewTypes(List<NewTypeBean.DataBean> dataBeans) {
        fragments = new ArrayList<>();
        titles = new String[dataBeans.size() + 1];
        int[] typeIds = new int[dataBeans.size() + 1];
        titles[0] = "热点";
        typeIds[0] = 0;
        for (int j = 0; j < dataBeans.size(); j++) {
            titles[j + 1] = dataBeans.get(j).getName();
            typeIds[j + 1] = Integer.parseInt(dataBeans.get(j).getId());
        }
        for (int i = 0; i < titles.length; i++) {
            fragments.add(NewsTypeFragment.newInstance(activity.getSubjectId(), typeIds[i],activity.getSubjectName()));
        }
        // This always holds, because the loop above adds exactly one page per title.
        if (fragments.size() == titles.length) {
            viewpager.setAdapter(new TabLayoutFragmentPagerAdapter(getChildFragmentManager(), titles, fragments));
            tablayout.setViewPager(viewpager);
            // A limit equal to the tab count keeps every page alive instead of letting off-screen
            // pages be destroyed.
            viewpager.setOffscreenPageLimit(titles.length);
            viewpager.setCurrentItem(0);
        }
        // The first tab is styled directly because setCurrentItem(0) on a pager already at 0 may
        // not fire onPageSelected.
        updateTabStyle(0);
    }

    @Override
    public void showMessage(String errCode, String message) {

    }

    @OnClick({R.id.ll_Subject_Name, R.id.tv_Service, R.id.tv_Search, R.id.tv_pro_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Subject_Name:
                activity.loadSubjectList();
                break;
            case R.id.tv_Service: {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity reads the page address and its heading from the "url" and "title"
                // extras.
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            }
            case R.id.tv_Search: {
                Intent intent = new Intent(getActivity(), SearchCriteriaActivity.class);
                // Search starts scoped to the current subject under the "subject_id" key.
                intent.putExtra("subject_id", activity.getSubjectId());
                startActivity(intent);
                break;
            }
            case R.id.tv_pro_screen:
                SpecializePopup popup = new SpecializePopup(getContext());
                popup.showPopupWindow();
                popup.setOnSelectedListener(new SpecializePopup.OnSelectedListener() {
                    @Override
                    public void selectedListener(String id, String name) {
                        // The picked id and name are not used here; the activity reloads the
                        // subject from its own cache instead.
                        activity.restoreSubjectFromCache();
                    }
                });
                break;
        }
    }
}
