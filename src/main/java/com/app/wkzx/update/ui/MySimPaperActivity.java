/*
 * Shows one tab per item of a chosen subject group; each tab holds a SimPaperFragment for that
 * item's id. initView reads subject_id and requests the full subject tree. On success the tree is
 * walked to collect the items of the group whose id matches, and setupTabs turns them into titles
 * and fragments for the pager. A request error is ignored, and the back image closes the screen.
 */
package com.app.wkzx.update.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.fragment.SimPaperFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MySimPaperActivity extends BaseActivity {

    @BindView(R.id.simVip)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    /**
     * Built in setupTabs, in the same order as titles, index by index.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Appended to and never cleared across setupTabs calls.
     */
    private List<String> titles = new ArrayList<>();
    private String subjectId;
    /**
     * Filled by the response handler and read by setupTabs, so setupTabs must run after the walk.
     */
    private List<SubjectBean.DataBean.ListBeanX.ListBean> subjectList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_simpaper;
    }

    @Override
    public void initView() {
        subjectId = getIntent().getStringExtra("subject_id");
        loadSubjects();

        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
    }


    private void loadSubjects() {
        OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(MySimPaperActivity.class.getSimpleName())
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataError(String msg) { }

                    @Override
                    public void onDataSuccess(String s) {
                        Gson gsonHelper = new Gson();
                        try {
                            SubjectBean subjectBean = gsonHelper.fromJson(s, SubjectBean.class);
                            if (subjectBean != null && subjectBean.getData() != null) {
                                for (SubjectBean.DataBean dataBean : subjectBean.getData()) {
                                    if (dataBean.getList() != null) {
                                        for (SubjectBean.DataBean.ListBeanX subjectGroup : dataBean.getList()) {
                                            // Group ids are compared as strings: group id 12
                                            // becomes "12" and matches the extra "12". Groups with
                                            // id 0 never match, and a null subject_id matches
                                            // nothing. If several groups match, their items are
                                            // appended in response order.
                                            if (subjectGroup.getId() != 0 && subjectId != null && String.valueOf(subjectGroup.getId()).equals(subjectId)) {
                                                if (subjectGroup.getList() != null) {
                                                    for (SubjectBean.DataBean.ListBeanX.ListBean itemBean : subjectGroup.getList()) {
                                                        subjectList.add(itemBean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Runs even when nothing matched, giving an empty pager. Any exception
                            // above skips this call and shows a short message instead.
                            setupTabs();
                        } catch (Exception ex) {
                            // Shown for any exception thrown while parsing or walking the tree,
                            // including one thrown while setting up the tabs.
                            Toast.makeText(MySimPaperActivity.this, "科目加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void setupTabs() {
        fragments = new ArrayList<>();
        for (SubjectBean.DataBean.ListBeanX.ListBean item : subjectList) {
            // An item without a name gets neither a title nor a fragment, which keeps both lists
            // the same length. For example, three items where one has a null name give two tabs.
            if (item.getName() != null) {
                titles.add(item.getName());
                fragments.add(SimPaperFragment.newInstance(String.valueOf(item.getId())));
            }
        }

        // The array is sized to match titles, so toArray fills it in place instead of allocating
        // another.
        String[] strings = new String[titles.size()];
        // Titles and fragments must have the same length and order, since tab i shows
        // fragments[i].
        tabLayout.setViewPager(viewPager, titles.toArray(strings), this, fragments);
    }
}
