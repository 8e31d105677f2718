/*
 * Connects NewsTypeFragment's annotated fields to views found by id in the bound view, and sends
 * clicks on the three header cards to onViewClicked through debouncing listeners. ButterKnife.bind
 * in the fragment creates it, and unbind undoes each step by clearing the fragment's fields and
 * the listeners. A lookup fails with an exception that names the field or method when a required
 * id is missing from the layout.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;
import com.lihang.ShadowLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class NewsTypeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private NewsTypeFragment target;
    /**
     * Views carrying click listeners are kept so unbind can detach those listeners.
     */
    private View viewExamCalendar;
    private View viewTestQuestions;
    private View viewCurriculumChoiceness;

    @UiThread
    public NewsTypeFragment_ViewBinding(final NewsTypeFragment target, View source) {
        this.target = target;

        View view;
        target.newsTypeRecycle = Utils.findRequiredViewAsType(source, R.id.news_type_recycle, "field 'newsTypeRecycle'", RecyclerView.class);
        // A view with both a field and a click handler is looked up once, cast for the field and
        // then given a listener; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.sl_Exam_Calendar, "field 'slExamCalendar' and method 'onViewClicked'");
        target.slExamCalendar = Utils.castView(view, R.id.sl_Exam_Calendar, "field 'slExamCalendar'", ShadowLayout.class);
        viewExamCalendar = view;
        // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast
        // double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sl_Test_Questions, "field 'slTestQuestions' and method 'onViewClicked'");
        target.slTestQuestions = Utils.castView(view, R.id.sl_Test_Questions, "field 'slTestQuestions'", ShadowLayout.class);
        viewTestQuestions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHeadMenu = Utils.findRequiredViewAsType(source, R.id.ll_Head_Menu, "field 'llHeadMenu'", LinearLayout.class);
        target.rvChoieness = Utils.findRequiredViewAsType(source, R.id.rv_Choieness, "field 'rvChoieness'", RecyclerViewPager.class);
        target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_CurrentPage, "field 'tvCurrentPage'", TextView.class);
        target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_SumPage, "field 'tvSumPage'", TextView.class);
        target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
        target.llChoicenessNews = Utils.findRequiredViewAsType(source, R.id.ll_Choiceness_News, "field 'llChoicenessNews'", LinearLayout.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", NestedScrollView.class);
        target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
        // sl_Curriculum_Choiceness has no field in the fragment, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.sl_Curriculum_Choiceness, "method 'onViewClicked'");
        viewCurriculumChoiceness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTypeFragment target = this.target;
        // target is set to null by the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsTypeRecycle = null;
        target.slExamCalendar = null;
        target.slTestQuestions = null;
        target.llHeadMenu = null;
        target.rvChoieness = null;
        target.tvCurrentPage = null;
        target.tvSumPage = null;
        target.llDot = null;
        target.llChoicenessNews = null;
        target.nScrollView = null;
        target.pullDownRefreshLayout = null;

        // Removing the listeners keeps the views from holding references to the fragment after
        // unbinding.
        viewExamCalendar.setOnClickListener(null);
        viewExamCalendar = null;
        viewTestQuestions.setOnClickListener(null);
        viewTestQuestions = null;
        viewCurriculumChoiceness.setOnClickListener(null);
        viewCurriculumChoiceness = null;
    }
}
