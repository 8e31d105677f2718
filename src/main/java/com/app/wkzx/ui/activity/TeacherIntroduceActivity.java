/*
 * Shows a teacher's profile and a follow button above two tabbed pages, courses and live, both
 * built for the teacher_id passed in the intent. initView asks the presenter for the follow state
 * and for articles, and for the profile details unless AppUtils.isRestricted is set. The callbacks
 * fill the header (showTeacherDetails), show the live label (setFollowed) and set up the follow
 * button (setFavorited). isFollowed matches the button: a tap calls requestTeacherCourses with 0
 * or 1, and showTeacherEmpty then flips the flag and the button and calls requestFollow again.
 */
package com.app.wkzx.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.app.wkzx.bean.TeacherDetailsBean;
import com.app.wkzx.view.TeacherDetailsView;
import com.app.wkzx.presenter.TeacherDetailsPresenter;
import com.app.wkzx.presenter.TeacherIntroducePresenter;
import com.app.wkzx.ui.fragment.TeacherIntroduceCurriculumFragment;
import com.app.wkzx.ui.fragment.TeacherIntroduceLiveFragment;
import com.app.wkzx.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

public class TeacherIntroduceActivity extends BaseActivity implements TeacherDetailsView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Head)
    ImageView imgHead;
    @BindView(R.id.tv_Live_Status)
    TextView tvLiveStatus;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Fans)
    TextView tvFans;
    @BindView(R.id.tv_Concern)
    TextView tvConcern;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Teacher_Title)
    TextView tvTeacherTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Teacher_Correlation)
    ViewPager vpTeacherCorrelation;
    /**
     * Tab titles for courses and live, paired by index with the two fragments added in initView.
     */
    private String[] tabTitles = {"课程", "直播"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String teacherId;
    private TeacherIntroducePresenter presenter;
    /**
     * Follow state shown by tvConcern; setFavorited sets it and showTeacherEmpty flips it.
     */
    private boolean isFollowed;

    @Override
    public int getLayoutResID() {
        return R.layout.teacher_introduce;
    }

    @Override
    public void showTeacherEmpty() {
        // When the teacher was followed, this shows the unfollowed toast and puts back the +follow
        // text, color and background; otherwise it shows the followed look.
        if (isFollowed) {
            isFollowed = false;
            ToastUtils.show("已取消关注");
            tvConcern.setText("+关注");
            tvConcern.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.subscribe_style);
            tvConcern.setBackground(drawable);
        } else {
            isFollowed = true;
            ToastUtils.show("关注成功");
            tvConcern.setText("取消关注");
            tvConcern.setTextColor(Color.parseColor("#666666"));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.gray_circular15dp_style);
            tvConcern.setBackground(drawable);
        }
        // requestFollow runs again after the local flip, so a later setFavorited can overwrite the
        // flag with the presenter's answer.
        presenter.requestFollow(teacherId, this);
    }

    @Override
    public void initView() {
        teacherId = getIntent().getStringExtra("teacher_id");
        // The field is typed TeacherIntroducePresenter but holds a TeacherDetailsPresenter.
        presenter = new TeacherDetailsPresenter(this);
        presenter.requestFollow(teacherId, this);
        // While isRestricted is set, no profile request is made, so showTeacherDetails never fills
        // the header.
        if (!AppUtils.isRestricted) {
            presenter.requestTeacher(teacherId, this);
        }
        fragments.add(TeacherIntroduceCurriculumFragment.newInstance(teacherId));
        fragments.add(TeacherIntroduceLiveFragment.newInstance(teacherId));
        // Titles and fragments are matched by index: courses with the curriculum fragment and live
        // with the live fragment.
        tablayout.setViewPager(vpTeacherCorrelation, tabTitles, this, fragments);
        // A limit equal to the tab count keeps both pages alive.
        vpTeacherCorrelation.setOffscreenPageLimit(tabTitles.length);
        presenter.requestTeacherArticles(teacherId, this);
    }

    @Override
    public void showTeacherDetails(TeacherDetailsBean.DataBean data) {
        Glide.with(this).load(data.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(imgHead);
        tvName.setText(data.getName());
        // A fan count of 120 shows as "120粉丝".
        tvFans.setText(data.getFans_num() + "粉丝");
        tvIntroduce.setText(data.getDesc());
        StringBuilder teacherTitle = new StringBuilder();
        // Joins the subject names with 、 and no trailing separator: names A, B and C give A、B、C,
        // and an empty list leaves the title blank.
        for (int i = 0; i < data.getSubjectList().size(); i++) {
            teacherTitle.append(data.getSubjectList().get(i).getName());
            if (i != data.getSubjectList().size() - 1) {
                teacherTitle.append("、");
            }
        }
        tvTeacherTitle.setText(teacherTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Concern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Concern:
                // Sends 0 when the teacher is currently followed and 1 when not; the button and
                // flag change only when showTeacherEmpty runs.
                if (isFollowed) {
                    presenter.requestTeacherCourses(teacherId, 0, this);
                } else {
                    presenter.requestTeacherCourses(teacherId, 1, this);
                }
                break;
        }
    }

    @Override
    public void setFollowed(boolean isFocus) {
        // Only ever shows the live label; false leaves its visibility unchanged.
        if (isFocus) {
            tvLiveStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFavorited(boolean isFavorite) {
        // Also makes tvConcern visible, then styles it as unfollow when isFavorite is true, or as
        // +follow otherwise.
        this.isFollowed = isFavorite;
        tvConcern.setVisibility(View.VISIBLE);
        if (isFavorite) {
            tvConcern.setText("取消关注");
            tvConcern.setTextColor(Color.parseColor("#666666"));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.gray_circular15dp_style);
            tvConcern.setBackground(drawable);
        } else {
            tvConcern.setText("+关注");
            tvConcern.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.subscribe_style);
            tvConcern.setBackground(drawable);
        }
    }
}
