/*
 * Hosts the course tab: a header with the current subject name, a search button and a popup
 * trigger, plus a FrameLayout that holds either the curriculum list or the live list. tv_Live
 * toggles between the two child fragments, adding each one on first use and after that only hiding
 * and showing them; initView fires the first toggle, so the curriculum list appears first. Subject
 * data comes from the MainActivity host, which onAttach stores and onDetach clears. updateSubject
 * and switchSubject pass subject ids to CurriculumFragment and LiveFragment through their
 * newInstance results.
 */
package com.app.wkzx.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.SearchCriteriaActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.view.PlaceholderView;
import com.app.wkzx.zikao.SpecializePopup;

public class CourseFragment extends BaseFragment implements PlaceholderView {
    @BindView(R.id.tv_Live)
    TextView tvLive;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.ll_Course_Root)
    LinearLayout llCourseRoot;
    @BindView(R.id.fl_Course)
    FrameLayout flCourse;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.tv_pro_screen)
    TextView tvProScreen;
    Unbinder binder;

    /**
     * False until the first toggle; initView's posted click flips it to true, so the curriculum
     * list is shown first and each later click swaps.
     */
    private boolean isCurriculumShown;
    private CurriculumFragment curriculumFragment;
    /**
     * Static, so it holds the manager from the latest initView; onViewClicked uses it for every
     * toggle.
     */
    private static FragmentManager childFragmentManager;
    private static CourseFragment instance;
    private LiveFragment liveFragment;
    private MainActivity mainActivity;

    private void playRevealAnimation() {
        // Circular reveal of the course root, centred at tvLive's x on the top edge, growing from
        // radius 0 to the root's height over 500 ms at constant speed.
        Animator anim = ViewAnimationUtils.createCircularReveal(llCourseRoot, (int) tvLive.getX(), 0, 0, llCourseRoot.getHeight());
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500L);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Lazy and unsynchronized; the static field is never reset here, so every caller gets the same
     * fragment.
     */
    public static CourseFragment getInstance() {
        if (null == instance) {
            instance = new CourseFragment();
        }
        return instance;
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Hides whichever children exist so that, after the caller shows or adds one, only that
        // one is visible.
        if (liveFragment != null) {
            transaction.hide(liveFragment);
        }
        if (curriculumFragment != null) {
            transaction.hide(curriculumFragment);
        }
    }

    public void updateSubject() {
        // Every value is null-checked here: the host is null after onDetach, and the label may not
        // be bound.
        if (null != mainActivity && null != mainActivity.getSubjectName()) {
            if (null != tvSubjectName) {
                tvSubjectName.setText(mainActivity.getSubjectName());
            }
        }
        if (null != mainActivity && null != mainActivity.getSubjectId()) {
            CurriculumFragment.newInstance(mainActivity.getSubjectId()).refreshSubject(mainActivity.getSubjectId());
        }
        AppUtils.showSubjectView(tvProScreen);
    }

    public void switchSubject(String subjectId) {
        CurriculumFragment fragment = CurriculumFragment.newInstance(subjectId);
        fragment.refreshSubject(subjectId);
        LiveFragment frg = LiveFragment.newInstance(subjectId);
        frg.reloadForSubject(subjectId);
        AppUtils.showSubjectView(tvProScreen);
    }

    public void setSubjectName(String name) {
        // Needs a bound view, because tvSubjectName is not null-checked here.
        tvSubjectName.setText(name);
    }

    @Override
    public void initView() {
        // Requires onAttach to have stored the host and the views to be bound, because
        // mainActivity and tvSubjectName are used without checks.
        childFragmentManager = getChildFragmentManager();
        tvSubjectName.setText(mainActivity.getSubjectName());
        tvSubjectName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        imgExpand.setImageResource(R.drawable.ic_expand_black_more);
        // Posting the click defers the first toggle until after initView returns. It also sends
        // that toggle through onViewClicked, so the first child is added by the same code as every
        // later switch.
        tvLive.post(new Runnable() {
            @Override
            public void run() {
                tvLive.performClick();
            }
        });
        AppUtils.showSubjectView(tvProScreen);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast runs before super, so a host that is not a MainActivity throws
        // ClassCastException.
        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    /**
     * A home screen that has gone leaves no host behind, so updateSubject's guard skips this
     * shared fragment until a new home adds it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick({R.id.ll_Subject_Name, R.id.tv_Search, R.id.tv_Live, R.id.tv_pro_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Live:
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                // Example: from the start state false, click 1 takes the else branch and adds the
                // curriculum child. Click 2 adds the live child and hides the curriculum, and
                // click 3 only shows the curriculum again. The label always names the other view.
                if (isCurriculumShown) { //直播
                    tvLive.setText("课程");
                    Drawable drawableRight = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_lesson);
                    // setCompoundDrawables draws nothing without bounds, so the drawable is first
                    // sized to its minimum width and height.
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tvLive.setCompoundDrawables(drawableRight, null, null, null);
                    isCurriculumShown = false;
                    if (liveFragment == null) {
                        liveFragment = LiveFragment.newInstance(mainActivity.getSubjectId());
                        fragmentTransaction.add(R.id.fl_Course, liveFragment);
                    } else {
                        fragmentTransaction.show(liveFragment);
                    }
                } else { //课程
                    tvLive.setText("直播");
                    Drawable drawableRight = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_live);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tvLive.setCompoundDrawables(drawableRight, null, null, null);
                    isCurriculumShown = true;
                    if (curriculumFragment == null) {
                        curriculumFragment = CurriculumFragment.newInstance(mainActivity.getSubjectId());
                        fragmentTransaction.add(R.id.fl_Course, curriculumFragment);
                    } else {
                        fragmentTransaction.show(curriculumFragment);
                    }
                }
                // Unlike commit, this does not throw if the host state was already saved; the
                // change can then be lost when the state is restored.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.tv_Search:
                Intent intent = new Intent(getActivity(), SearchCriteriaActivity.class);
                // The search screen is scoped to the host's current subject id.
                intent.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intent);
                break;
            case R.id.ll_Subject_Name:
                mainActivity.loadSubjectList();
                break;
            case R.id.tv_pro_screen:
                SpecializePopup popup = new SpecializePopup(getContext());
                popup.showPopupWindow();
                popup.setOnSelectedListener(new SpecializePopup.OnSelectedListener() {
                    @Override
                    public void selectedListener(String zikao_id, String exam_system_id) {
                        mainActivity.restoreSubjectFromCache();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_main_course;
    }
}
