/*
 * Shows a combo's course catalogue as one tab and pager page per classroom, with a flow of tags
 * listing the same classrooms. initView reads combo_id from the launching intent and asks
 * TaskPresenter to load. The result arrives in showComboDetail, which builds tabs, pages and tags
 * from the classroom list. Tab taps and page changes both highlight the same index in the tab
 * titles and the tags, and a tag tap moves the tab layout to that index. It also forwards activity
 * results to the UMeng share API and can show a dialog that leads to permission settings.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.NewComboDetailBean;
import com.app.wkzx.bean.ShareBean;
import com.app.wkzx.presenter.task.TaskPresenter;
import com.app.wkzx.presenter.ComboDetailView;
import com.app.wkzx.ui.custom_view.NoScrollViewPager;
import com.app.wkzx.ui.fragment.LessonCatalogueFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LessonCatalogueActivity extends BaseActivity implements ComboDetailView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    TaskPresenter model;
    @BindView(R.id.vp_lesson_catague)
    NoScrollViewPager viewPager;
    /**
     * Stays null until setupTabs runs with a non-empty list; selectTab reads its length, so it is
     * only called after that.
     */
    String[] tabTitles = null;
    @BindView(R.id.fl_flowlayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.ll_statistic)
    LinearLayout llStatistic;

    /**
     * Null until setupTabs builds it, which is why the tab and page listeners check it first.
     */
    TagAdapter<NewComboDetailBean.DataBean.ClassRoomBean> tagAdapter;
    String comboId;
    /**
     * The extra key combo_id must match the one initView reads back.
     */
    public static Intent createIntent(Context context, String comboId) {
        Intent intent = new Intent(context, LessonCatalogueActivity.class);
        intent.putExtra("combo_id", comboId);
        return intent;
    }

    /**
     * Every title gets size 14, and only the colour differs: the selected title is red, and the
     * others are black with a normal typeface. Example: selecting 1 of 3 leaves titles 0 and 2
     * black.
     */
    private void selectTab(int position){
        for (int i = 0; i <  tabTitles.length; i++) {
            if (position== i) {
                tablayout.getTitleView(position).setTextSize(14);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.color_fb4343));
            } else {
                tablayout.getTitleView(i).setTextSize(14);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.color_black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void setupTabs(List<NewComboDetailBean.DataBean.ClassRoomBean> classRoomBeanList) {
        // A null or empty classroom list leaves the screen with no tabs, pages or tags.
        if (classRoomBeanList == null || classRoomBeanList.isEmpty()) {
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are filled index by index, so tab i, page i and tag i all refer to
        // the same classroom.
        tabTitles = new String[classRoomBeanList.size()];
        for (int i = 0; i < classRoomBeanList.size(); i++) {
            NewComboDetailBean.DataBean.ClassRoomBean flashBean = classRoomBeanList.get(i);
            tabTitles[i] = flashBean.getSub_name();
            LessonCatalogueFragment fragment = LessonCatalogueFragment.newInstance(comboId, flashBean);
            fragments.add(fragment);
        }
        tablayout.setViewPager(viewPager, tabTitles,this, fragments);
        tablayout.setDividerWidth(1);
        tablayout.setDividerColor(DisplayUtils.getColor2(R.color.color_009844));
        tablayout.setDividerPadding(DisplayUtils.dp2px(8));
        // A limit equal to the page count keeps every page's fragment alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // Cleared first so a repeated setupTabs call does not stack page-change listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.setScrollable(false);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
                tablayout.onPageScrolled(position,0,0);
                if(tagAdapter!=null) {
                    tagAdapter.setSelectedList(position);
                }
            }

            @Override
            public void onTabReselect(int position) {}
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                tablayout.onPageScrolled(position,0,0);
                if(tagAdapter!=null){
                    tagAdapter.setSelectedList(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        if(classRoomBeanList!=null&&!classRoomBeanList.isEmpty()){
            // The tag adapter wraps the same list, so tag positions match tab positions; each tag
            // is an inflated text view showing the classroom's sub_name.
            tagAdapter=new TagAdapter<NewComboDetailBean.DataBean.ClassRoomBean>(classRoomBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, NewComboDetailBean.DataBean.ClassRoomBean classRoomBean) {
                    TextView textView=(TextView)getLayoutInflater().inflate(R.layout.layout_staticitic_textview,flowLayout,false);
                    textView.setText(classRoomBean.getSub_name());
                    return textView;
                }
            };
            flowLayout.setAdapter(tagAdapter);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    llStatistic.setVisibility(View.GONE);
                    // A tag tap hides the statistic panel, switches to the matching tab, and
                    // returns true to consume the click.
                    tablayout.setCurrentTab(position, true);
                    tablayout.onPageScrolled(position,0,0);
                    return true;
                }
            });
            // Index 0 is marked as the starting selection for both the tags and the tab titles,
            // matching the pager's first page.
            tagAdapter.setSelectedList(0);
            selectTab(0);
        }
    }

    /**
     * Opens the app's permission settings screen with request code 666.
     */
    private void setPermission(){
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    @Override
    public void showComboCurriculum(List<CurriculumBean.DataBean.ListBean> classRoomBeanList) {

    }

    @Override
    public void showComboDetail(NewComboDetailBean.DataBean bean) {
        // A null detail is ignored and the screen stays empty.
        if (bean == null) {
            return;
        }
        setupTabs(bean.getClassRoom());
    }
    private ShareBean shareData;
    public ShareBean getShareData() {
        return shareData;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_lesson_catalogue;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void initView() {
        model = new TaskPresenter(this);
        // comboId must be set before startTask, because setupTabs later passes it to each page
        // fragment.
        comboId = getIntent().getExtras().getString("combo_id");
        shareData=(ShareBean)getIntent().getExtras().getSerializable("share_data");
        model.startTask(comboId, this);
        ImageView back=(ImageView)findViewById(R.id.img_Back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that share flows started from this screen receive
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        // Permission.transformText turns permission identifiers into readable labels, which are
        // joined one per line into the message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        // The dialog cannot be cancelled by tapping outside it, so the user must pick Settings or
        // Cancel.
        new AlertDialog.Builder(context,R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
    @OnClick({R.id.ll_lesson_statisitc, R.id.iv_close_statistic})
    public void onViewClicked(View view) {
        // The open view shows the statistic panel and the close icon hides it.
        switch (view.getId()) {
            case R.id.ll_lesson_statisitc:
                llStatistic.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close_statistic:
                llStatistic.setVisibility(View.GONE);
                break;
        }
    }
}
