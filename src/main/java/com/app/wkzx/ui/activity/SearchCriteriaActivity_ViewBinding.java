/*
 * Binds SearchCriteriaActivity's six category checkboxes, its search edit text and its cancel
 * text. Clicks on the checkboxes and the cancel text are sent to onViewClicked(View). The
 * two-argument constructor does every lookup and attaches every listener, while the one-argument
 * form only supplies the window's decor view as the search root. unbind undoes both the field
 * assignments and the listeners, and it throws if called twice.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class SearchCriteriaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how repeated unbinds are detected.
     */
    private SearchCriteriaActivity target;
    /**
     * Each checkbox and the cancel view is kept here so its click listener can be removed in
     * unbind. This does not depend on the activity's fields, which unbind also clears.
     */
    private View viewCbCurriculum;
    private View viewCbLive;
    private View viewCbNews;
    private View viewCbQuestionBank;
    private View viewCbTeacher;
    private View viewCbTextBook;
    private View viewTvCancel;

    @UiThread
    public SearchCriteriaActivity_ViewBinding(SearchCriteriaActivity searchCriteriaActivity) {
        // The decor view covers the whole window content, so the activity's layout must be set
        // before this runs, or the required lookups throw.
        this(searchCriteriaActivity, searchCriteriaActivity.getWindow().getDecorView());
    }

    @UiThread
    public SearchCriteriaActivity_ViewBinding(final SearchCriteriaActivity searchCriteriaActivity, View view) {
        this.target = searchCriteriaActivity;
        // findRequiredView throws with the quoted description if the id is missing. castView
        // throws if the view found is not a CheckBox. A mismatched layout therefore fails here,
        // not later in the activity.
        View findRequiredView = Utils.findRequiredView(view, R.id.cb_News, "field 'cbNews' and method 'onViewClicked'");
        searchCriteriaActivity.cbNews = (CheckBox) Utils.castView(findRequiredView, R.id.cb_News, "field 'cbNews'", CheckBox.class);
        this.viewCbNews = findRequiredView;
        // The debouncing listener forwards only the first of closely spaced clicks to the
        // activity. By the time onViewClicked runs, the checkbox has already toggled itself, so
        // the handler reads the new checked state.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchCriteriaActivity.onViewClicked(view2);
            }
        });
        // Each of the other five checkboxes is bound the same way. Find, cast into the activity
        // field, keep the view for unbinding, then attach a forwarding listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cb_Curriculum, "field 'cbCurriculum' and method 'onViewClicked'");
        searchCriteriaActivity.cbCurriculum = (CheckBox) Utils.castView(findRequiredView2, R.id.cb_Curriculum, "field 'cbCurriculum'", CheckBox.class);
        this.viewCbCurriculum = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchCriteriaActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.cb_Question_Bank, "field 'cbQuestionBank' and method 'onViewClicked'");
        searchCriteriaActivity.cbQuestionBank = (CheckBox) Utils.castView(findRequiredView3, R.id.cb_Question_Bank, "field 'cbQuestionBank'", CheckBox.class);
        this.viewCbQuestionBank = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchCriteriaActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.cb_Live, "field 'cbLive' and method 'onViewClicked'");
        searchCriteriaActivity.cbLive = (CheckBox) Utils.castView(findRequiredView4, R.id.cb_Live, "field 'cbLive'", CheckBox.class);
        this.viewCbLive = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchCriteriaActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.cb_Teacher, "field 'cbTeacher' and method 'onViewClicked'");
        searchCriteriaActivity.cbTeacher = (CheckBox) Utils.castView(findRequiredView5, R.id.cb_Teacher, "field 'cbTeacher'", CheckBox.class);
        this.viewCbTeacher = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchCriteriaActivity.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.cb_TextBook, "field 'cbTextBook' and method 'onViewClicked'");
        searchCriteriaActivity.cbTextBook = (CheckBox) Utils.castView(findRequiredView6, R.id.cb_TextBook, "field 'cbTextBook'", CheckBox.class);
        this.viewCbTextBook = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchCriteriaActivity.onViewClicked(view2);
            }
        });
        // The edit text is bound only as a field. Its search action is handled by the listener the
        // activity attaches in initView.
        searchCriteriaActivity.etSearchContent = (EditText) Utils.findRequiredViewAsType(view, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
        // The cancel text has no activity field and is bound only for its click. onViewClicked
        // recognises it by its id and finishes the activity.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_Cancel, "method 'onViewClicked'");
        this.viewTvCancel = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchCriteriaActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCriteriaActivity searchCriteriaActivity = this.target;
        // target is null only after an earlier unbind.
        if (searchCriteriaActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once these fields are null, the activity's editor listener and onViewClicked must not
        // run again, since both dereference the checkboxes and the edit text.
        searchCriteriaActivity.cbNews = null;
        searchCriteriaActivity.cbCurriculum = null;
        searchCriteriaActivity.cbQuestionBank = null;
        searchCriteriaActivity.cbLive = null;
        searchCriteriaActivity.cbTeacher = null;
        searchCriteriaActivity.cbTextBook = null;
        searchCriteriaActivity.etSearchContent = null;
        // Each stored view has its listener removed before its reference is dropped, so the views
        // stop holding anonymous listeners that capture the activity.
        this.viewCbNews.setOnClickListener(null);
        this.viewCbNews = null;
        this.viewCbCurriculum.setOnClickListener(null);
        this.viewCbCurriculum = null;
        this.viewCbQuestionBank.setOnClickListener(null);
        this.viewCbQuestionBank = null;
        this.viewCbLive.setOnClickListener(null);
        this.viewCbLive = null;
        this.viewCbTeacher.setOnClickListener(null);
        this.viewCbTeacher = null;
        this.viewCbTextBook.setOnClickListener(null);
        this.viewCbTextBook = null;
        this.viewTvCancel.setOnClickListener(null);
        this.viewTvCancel = null;
    }
}
