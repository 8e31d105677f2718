/*
 * Shows one subject's courses in two tabbed CourseListFragment pages that can be filtered by
 * subject and by year. initView restores the last subject from preferences and creates the
 * presenters and fragments. Tapping the title button asks the subject presenter for subjects; they
 * come back through showSubjects and open a full-width popup. Tapping the year label asks the year
 * presenter for years; they come back through showSearchHistory and open a small dropdown.
 * Choosing a subject or a year updates subjectId or selectedYear and calls refreshCourses on both
 * fragments. Each trigger is disabled while its popup is open and is re-enabled by that popup's
 * dismiss listener.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;
import com.app.wkzx.presenter.CourseRecordPresenter;
import com.app.wkzx.presenter.LoginView2;
import com.app.wkzx.presenter.MainPresenterImpl;
import com.app.wkzx.presenter.YearPresenter;
import com.app.wkzx.view.MainView;
import com.app.wkzx.view.SearchHistoryView;
import com.app.wkzx.ui.adapter.DropDownListAdapter;
import com.app.wkzx.ui.adapter.SubjectAdapter;
import com.app.wkzx.ui.fragment.CourseListFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity implements SearchHistoryView, MainView, SubjectAdapter.OnSubjectSelectListener {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.tablayout_type)
    SlidingTabLayout tablayoutType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles in the same order as the fragments list built in initFragments, so the two are
     * paired by index.
     */
    private String[] tabTitles = {"套餐", "单科"};
    private ArrayList<Fragment> fragments;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;

    /**
     * Subject popup kept between openings. onSubjectSelected sets it back to null so the next
     * opening builds a new window, while the close icon and the back key only dismiss it.
     */
    private PopupWindow subjectPopup;
    /**
     * Current subject. showSubjects matches it against each entry's getId(), and it is passed to
     * the year presenter and to both fragments.
     */
    private int subjectId;
    private YearPresenter yearPresenter;
    private LoginView2 subjectPresenter;
    /**
     * Year filter for the fragments. 0 stands for the "全部" entry; any other value is the year
     * parsed from the dropdown text.
     */
    private int selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate because the bindings look up views in the window's
        // decor view and throw if a required id is missing.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void onDestroy() {
        // Releases the year presenter before the activity is torn down. The presenter is created
        // in initView.
        yearPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.toolbar_back, R.id.btn_title, R.id.tv_year, R.id.img_close})
    public void onViewClicked(View view) {
        // Toggles the selected state of whichever of the four bound views was clicked, before
        // dispatching on its id.
        view.setSelected(!view.isSelected());
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_title:
                // No popup opens here. The list arrives later in showSubjects, which opens the
                // popup.
                subjectPresenter.getSubjectList(this);
                break;
            case R.id.tv_year:
                yearPresenter.getYearList(subjectId, this);
                break;
            case R.id.img_close:
                // Only dismisses the popup. The dismiss listener hides this icon again and
                // re-enables the title button.
                subjectPopup.dismiss();

                break;
        }
    }

    /**
     * This and the following callbacks up to showUserData do nothing on this screen.
     */
    @Override
    public void onLogout() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showCode(int code) {

    }

    @Override
    public void showSubject(UserBean.DataBean.SubjectBean data) {

    }

    @Override
    public void showVersion(VersionBean.DataBean data) {

    }

    @Override
    public void showUserData(UserBean.DataBean data) {
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> data) {
        // Sets the select flag on each entry whose id equals subjectId and clears it on every
        // other entry, so the popup highlights the current subject. If no id matches, nothing is
        // highlighted.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                if (subjectId == data.get(i).getList().get(j).getId()) {
                    data.get(i).getList().get(j).setSelect(true);
                } else {
                    data.get(i).getList().get(j).setSelect(false);
                }
            }
        }
        showSubjectPopup(data);
        // Stays disabled until the popup's dismiss listener enables it, so another tap cannot
        // request a second list while the popup is open.
        btnTitle.setEnabled(false);
    }

    @Override
    public void onSubjectSelected(int subjectId,String subjectName) {
        // Dismissing runs the popup's dismiss listener, which hides the close icon and re-enables
        // the title button. Clearing the reference makes showSubjectPopup build a fresh window
        // next time.
        if (subjectPopup != null && subjectPopup.isShowing()) {
            subjectPopup.dismiss();
            subjectPopup = null;
        }
        btnTitle.setText(subjectName);
        this.subjectId = subjectId;
        // Choosing a new subject resets the year filter to "全部", both in selectedYear and in the
        // label.
        selectedYear = 0;
        tvYear.setText(buildYearLabel("全部"));
        // Both values are stored as strings. initView reads these keys back and parses the id with
        // Integer.parseInt, so the id must stay a decimal integer string.
        AppUtils.putStringPref("defaultSubjectId", subjectId + "");
        AppUtils.putStringPref("defaultSubjectName", subjectName);
        ((CourseListFragment) fragments.get(0)).refreshCourses(this.subjectId,selectedYear);
        ((CourseListFragment) fragments.get(1)).refreshCourses(this.subjectId,selectedYear);
    }

    @Override
    public void initView() {
        String defaultSubjectName = AppUtils.getStringPref("defaultSubjectName");
        // Requires defaultSubjectId to hold an integer string, as onSubjectSelected writes it;
        // Integer.parseInt throws otherwise.
        subjectId = Integer.parseInt(AppUtils.getStringPref("defaultSubjectId"));
        btnTitle.setText(defaultSubjectName);
        // Both presenters must exist before any click, because onViewClicked and onDestroy use
        // them without null checks.
        yearPresenter = new CourseRecordPresenter(this);
        subjectPresenter = new MainPresenterImpl(this);
        toolbarTitle.setVisibility(View.GONE);
        txtShare.setVisibility(View.GONE);
        btnTitle.setVisibility(View.VISIBLE);
        tvYear.setText(buildYearLabel("全部"));
        initFragments();
    }

    /**
     * Builds "年份：  " followed by the year and colors everything from index 3 onward (the two
     * spaces and the year) with subjectColor. For example, "2021" gives a 9-character label whose
     * span covers indexes 3 to 9. SPAN_EXCLUSIVE_INCLUSIVE also colors any text appended at the
     * end.
     */
    SpannableString buildYearLabel(String year) {
        String label = "年份：  " + year;
        SpannableString spannableString = new SpannableString(label);
        int color = ContextCompat.getColor(this, R.color.subjectColor);
        spannableString.setSpan(new ForegroundColorSpan(color), 3, label.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    public void showSearchHistory(List<String> licences) {
        // Disabled while the dropdown is open; the dropdown's dismiss listener enables it again.
        tvYear.setEnabled(false);
        // Inserts "全部" at position 0 of the received list itself. Dropdown positions therefore
        // index straight into this list, and position 0 means no year filter.
        licences.add(0, "全部");
        showYearDropdown(licences);
    }

    void initFragments() {
        fragments = new ArrayList<>();
        // Index 0 holds newInstance(2) under the first tab title and index 1 holds newInstance(1)
        // under the second. The refresh code casts both entries to CourseListFragment by these
        // indexes.
        fragments.add(CourseListFragment.newInstance(2));
        fragments.add(CourseListFragment.newInstance(1));
        tablayoutType.setViewPager(viewpager, tabTitles, this, fragments);
    }

    private void showYearDropdown(List<String> licences) {
        View yearView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is one third as wide as the year label's measured width and is shifted right
        // by the same amount. For a 300 px label it is 100 px wide and starts 100 px from the
        // label's left edge.
        PopupWindow yearPopup = new PopupWindow(yearView,
                tvYear.getMeasuredWidth() / 3, WindowManager.LayoutParams.WRAP_CONTENT);
        yearPopup.getContentView().measure(0, 0);
        yearPopup.setFocusable(true);
        yearPopup.showAsDropDown(tvYear, tvYear.getMeasuredWidth() / 3, 0);
        RecyclerView mProvinceView = yearView.findViewById(R.id.recycle_droplist);
        mProvinceView.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter dropDownListAdapter = new DropDownListAdapter(R.layout.item_dropdown_list, licences);
        mProvinceView.setAdapter(dropDownListAdapter);
        // Highlights the current filter: "全部" when selectedYear is 0, otherwise the year's decimal
        // text.
        if (selectedYear == 0)
            dropDownListAdapter.setSelectedText("全部");
        else
            dropDownListAdapter.setSelectedText(selectedYear + "");

        dropDownListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvYear.setText(buildYearLabel(licences.get(position)));
                // Any entry other than "全部" must be a decimal integer for Integer.parseInt. The
                // label shows the raw text, while selectedYear gets the parsed value.
                if (licences.get(position).equals("全部")) {
                    selectedYear = 0;
                } else
                    selectedYear = Integer.parseInt(licences.get(position));

                ((CourseListFragment) fragments.get(0)).refreshCourses(subjectId,selectedYear);
                ((CourseListFragment) fragments.get(1)).refreshCourses(subjectId,selectedYear);
                // Dismissing fires the listener below, which re-enables the year label.
                yearPopup.dismiss();
            }
        });
        yearPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvYear.setEnabled(true);
            }
        });

    }

    public void showSubjectPopup(List<SubjectBean.DataBean> data) {

        // Gives three items per row across the screen width minus 60 dp. For example, on a 1080 px
        // screen at density 3: (1080 - 180) / 3 = 300 px per item.
        int itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(60)) / 3;
        imgClose.setVisibility(View.VISIBLE);
        SubjectAdapter subjectAdapter = new SubjectAdapter(R.layout.subject_item, data);
        subjectAdapter.setItemWidth(itemWidth);
        subjectAdapter.setListener(this);
        View view = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        View provinceView = getLayoutInflater().inflate(R.layout.subject_list, null);
        RecyclerView mProvinceView = provinceView.findViewById(R.id.rv_Subject);
        mProvinceView.setLayoutManager(new LinearLayoutManager(this));
        mProvinceView.setAdapter(subjectAdapter);
        subjectAdapter.addHeaderView(view);

        // The height fills the screen below the title bar. For example, a 1920 px screen with a
        // 150 px llTitle gives 1770 px.
        if (subjectPopup == null)
            subjectPopup = new PopupWindow(provinceView,
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight() - llTitle.getHeight());
        // 设置是否为PopWindow可聚焦，设置为false，可点击PopupWindow外的view,true则不可点击外面的view
        subjectPopup.setOutsideTouchable(false);
        subjectPopup.setFocusable(false);
        subjectPopup.setTouchable(true);
        // Anchored below llTitle, so the list covers the area under the title bar while the bar
        // stays visible.
        subjectPopup.showAsDropDown(llTitle);
        // Undoes what opening the popup set up: hides the close icon and re-enables the title
        // button.
        subjectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgClose.setVisibility(View.GONE);
                btnTitle.setEnabled(true);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open subject popup; only when none is showing does it finish the
        // activity.
        if (subjectPopup != null && subjectPopup.isShowing()) {
            subjectPopup.dismiss();
        } else {
            finish();
        }

    }
}
