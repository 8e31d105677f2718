/*
 * Builds a help screen from two lists loaded by a presenter: a four-column grid of common
 * questions and a tabbed pager with one QuestionFragment per question category. initView wires
 * views and listeners, then asks QuestionPresenter for both lists; the presenter answers through
 * the QuestionTypeView callbacks showTypes and showQuestions, which fill the tabs and the grid.
 * Tab taps and page swipes both route to updateTabStyle, which uses the fragments list as the tab
 * count. Back, customer service and feedback taps are handled in onViewClicked.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.QuestionListBean;
import com.app.wkzx.bean.QuestionTypeBean;
import com.app.wkzx.presenter.BasePresenter;
import com.app.wkzx.presenter.QuestionPresenter;
import com.app.wkzx.ui.adapter.IssueMenuAdapter;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.app.wkzx.ui.fragment.QuestionFragment;
import com.app.wkzx.view.QuestionTypeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HelpFeedbackActivity extends BaseActivity implements QuestionTypeView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ll_Consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_Feedback)
    LinearLayout llFeedback;
    @BindView(R.id.rv_Issue_Menu)
    RecyclerView rvIssueMenu;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Help)
    MyViewPager vpHelp;
    /**
     * One fragment per category, in the same order as the tab titles; only showTypes adds to it,
     * and its size is the tab count updateTabStyle walks.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BasePresenter presenter;
    private IssueMenuAdapter issueMenuAdapter;

    @Override
    public void initView() {
        presenter = new QuestionPresenter(this);
        // Starts with no data; showQuestions later supplies the list.
        issueMenuAdapter = new IssueMenuAdapter(R.layout.issue_menu_item, null);
        rvIssueMenu.setLayoutManager(new GridLayoutManager(this, 4));
        rvIssueMenu.setAdapter(issueMenuAdapter);
        // Opens the tapped question in WebActivity, passing its name as the title and its content
        // as the body, both read from the adapter's current data at the clicked position.
        issueMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HelpFeedbackActivity.this, WebActivity.class);
                intent.putExtra("tag", "问题与反馈");
                intent.putExtra("title", issueMenuAdapter.getData().get(position).getProblem_name());
                intent.putExtra("content", issueMenuAdapter.getData().get(position).getContent());
                startActivity(intent);
            }
        });
        // Tab taps and pager swipes both feed updateTabStyle, so the title look follows the
        // selection whichever way it changes.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpHelp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Both requests start after every listener is attached, so whatever results arrive land in
        // views that are already wired.
        presenter.loadQuestionTypes(this);
        presenter.loadQuestionList(this);
    }

    /**
     * Gives the selected title 18 sp bold in subjectColor and every other title 16 sp normal in
     * black; e.g. with three tabs and index 1, title 1 is enlarged and titles 0 and 2 are reset.
     */
    private void updateTabStyle(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            if (index == i) {
                tablayout.getTitleView(index).setTextSize(18);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(HelpFeedbackActivity.this,
                        R.color.subjectColor));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(HelpFeedbackActivity.this,
                        R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void showTypes(List<QuestionTypeBean.DataBean> typeList) {
        // Titles and fragments are built in one pass, so str[i] labels fragments.get(i).
        String[] str = new String[typeList.size()];

        for (int i = 0; i < typeList.size(); i++) {
            str[i] = typeList.get(i).getName();
            Fragment fragment = new QuestionFragment();
            Bundle bundle = new Bundle();
            // Each QuestionFragment receives its category id under the key "id" in its arguments.
            bundle.putString("id", typeList.get(i).getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Links the tabs to the pager and gives the pager the fragments, with str as their titles.
        tablayout.setViewPager(vpHelp, str, this, fragments);
        // Keeps every category page alive, so switching tabs does not recreate them.
        vpHelp.setOffscreenPageLimit(typeList.size());

        // Tab 0 is styled by hand because ViewPager reports no selection for the page it starts
        // on, so updateTabStyle would not run for it.
        tablayout.getTitleView(0).setTextSize(18);
        tablayout.getTitleView(0).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tablayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    @Override
    public int getLayoutResID() {
        return R.layout.help_feedback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the end of the screen's life on to the presenter after the activity's own
        // teardown.
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.ll_Consult, R.id.ll_Feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_Consult:
                // Customer service opens WebActivity on a fixed chat page with the title 客服;
                // unlike the question links it sends a url extra instead of content.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "客服");
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                startActivity(intent);
                break;
            case R.id.ll_Feedback:
                startActivity(new Intent(this, OpinionActivity.class));
                break;
        }
    }

    @Override
    public void showQuestions(List<QuestionListBean.DataBean.ListBean> list) {
        // setNewData replaces the grid's contents rather than appending, so a repeated load does
        // not duplicate items.
        issueMenuAdapter.setNewData(list);
    }
}
