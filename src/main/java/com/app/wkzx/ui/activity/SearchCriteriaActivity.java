/*
 * Lets the user type a keyword, optionally pick one content category from six checkboxes, and
 * start a search with the keyboard's search action. onViewClicked makes the checkboxes behave as a
 * single choice. The editor listener set up in initView takes the first checked box and opens a
 * single-category result screen through startSearch. When no box is checked, it opens the tabbed
 * SearchResultActivity instead. The subject_id from the launching intent is passed on unchanged to
 * whichever screen opens.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;

public class SearchCriteriaActivity extends BaseActivity {
    @BindView(R.id.cb_Curriculum)
    CheckBox cbCurriculum;
    @BindView(R.id.cb_Live)
    CheckBox cbLive;
    @BindView(R.id.cb_News)
    CheckBox cbNews;
    @BindView(R.id.cb_Question_Bank)
    CheckBox cbQuestionBank;
    @BindView(R.id.cb_Teacher)
    CheckBox cbTeacher;
    @BindView(R.id.cb_TextBook)
    CheckBox cbTextBook;
    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;

    /**
     * Clears every category box. onViewClicked calls this before it re-checks the box the user
     * just tapped.
     */
    public void uncheckAll() {
        this.cbNews.setChecked(false);
        this.cbCurriculum.setChecked(false);
        this.cbQuestionBank.setChecked(false);
        this.cbLive.setChecked(false);
        this.cbTeacher.setChecked(false);
        this.cbTextBook.setChecked(false);
    }

    /**
     * Opens the single-category result screen. str is the visible label of the chosen checkbox, so
     * the result screen receives display text as its type. The keyword is read from the edit text
     * when this is called, not captured earlier.
     */
    public void startSearch(String str, String str2) {
        Intent intent = new Intent(this, SingleSearchResultActivity.class);
        intent.putExtra("type", str);
        intent.putExtra("subject_id", str2);
        intent.putExtra("keyword", this.etSearchContent.getText().toString());
        startActivity(intent);
    }

    @Override
    public void initView() {
        // Read once and captured by the listener below, so every search from this screen uses the
        // subject id the screen was opened with. It is null if the caller supplied none.
        final String stringExtra = getIntent().getStringExtra("subject_id");
        this.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. Any other editor action returns false, so the
                // default handling still runs.
                if (i != 3) {
                    return false;
                }
                // Boxes are tested in a fixed order: News, Curriculum, Question Bank, Live,
                // Teacher, then TextBook. If more than one were checked, the earliest in that
                // order decides the type.
                if (SearchCriteriaActivity.this.cbNews.isChecked()) {
                    SearchCriteriaActivity searchCriteriaActivity = SearchCriteriaActivity.this;
                    searchCriteriaActivity.startSearch(searchCriteriaActivity.cbNews.getText().toString(), stringExtra);
                } else if (SearchCriteriaActivity.this.cbCurriculum.isChecked()) {
                    SearchCriteriaActivity searchCriteriaActivity2 = SearchCriteriaActivity.this;
                    searchCriteriaActivity2.startSearch(searchCriteriaActivity2.cbCurriculum.getText().toString(), stringExtra);
                } else if (SearchCriteriaActivity.this.cbQuestionBank.isChecked()) {
                    SearchCriteriaActivity searchCriteriaActivity3 = SearchCriteriaActivity.this;
                    searchCriteriaActivity3.startSearch(searchCriteriaActivity3.cbQuestionBank.getText().toString(), stringExtra);
                } else if (SearchCriteriaActivity.this.cbLive.isChecked()) {
                    SearchCriteriaActivity searchCriteriaActivity4 = SearchCriteriaActivity.this;
                    searchCriteriaActivity4.startSearch(searchCriteriaActivity4.cbLive.getText().toString(), stringExtra);
                } else if (SearchCriteriaActivity.this.cbTeacher.isChecked()) {
                    SearchCriteriaActivity searchCriteriaActivity5 = SearchCriteriaActivity.this;
                    searchCriteriaActivity5.startSearch(searchCriteriaActivity5.cbTeacher.getText().toString(), stringExtra);
                } else if (SearchCriteriaActivity.this.cbTextBook.isChecked()) {
                    SearchCriteriaActivity searchCriteriaActivity6 = SearchCriteriaActivity.this;
                    searchCriteriaActivity6.startSearch(searchCriteriaActivity6.cbTextBook.getText().toString(), stringExtra);
                } else {
                    // No category is chosen, so this opens the tabbed screen that searches every
                    // category at once.
                    Intent intent = new Intent(SearchCriteriaActivity.this, SearchResultActivity.class);
                    intent.putExtra("keyword", SearchCriteriaActivity.this.etSearchContent.getText().toString());
                    intent.putExtra("subject_id", stringExtra);
                    SearchCriteriaActivity.this.startActivity(intent);
                }
                // Returning true consumes the search action, so the keyboard does not handle it
                // again.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the six checkboxes and the cancel text. The binding class forwards each
     * click here with the clicked view.
     */
    @OnClick({R.id.cb_News, R.id.cb_Curriculum, R.id.cb_Question_Bank, R.id.cb_Live, R.id.cb_Teacher, R.id.cb_TextBook, R.id.tv_Cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_Curriculum:
                // The click has already toggled the box, so isChecked gives the new state. If the
                // box was just checked, every box is cleared and this one is checked again. If it
                // was just unchecked, nothing else changes and no category stays selected.
                // Example: with News checked, tapping Live runs uncheckAll and then sets Live,
                // leaving only Live checked.
                if (this.cbCurriculum.isChecked()) {
                    uncheckAll();
                    this.cbCurriculum.setChecked(true);
                    return;
                }
                return;
            case R.id.cb_Live:
                if (this.cbLive.isChecked()) {
                    uncheckAll();
                    this.cbLive.setChecked(true);
                    return;
                }
                return;
            case R.id.cb_News:
                if (this.cbNews.isChecked()) {
                    uncheckAll();
                    this.cbNews.setChecked(true);
                    return;
                }
                return;
            case R.id.cb_Question_Bank:
                if (this.cbQuestionBank.isChecked()) {
                    uncheckAll();
                    this.cbQuestionBank.setChecked(true);
                    return;
                }
                return;
            case R.id.cb_Teacher:
                if (this.cbTeacher.isChecked()) {
                    uncheckAll();
                    this.cbTeacher.setChecked(true);
                    return;
                }
                return;
            case R.id.cb_TextBook:
                if (this.cbTextBook.isChecked()) {
                    uncheckAll();
                    this.cbTextBook.setChecked(true);
                    return;
                }
                return;
            case R.id.tv_Cancel:
                // Cancel closes the screen without searching.
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutResID() {
        // The layout for this screen. It must contain every id bound in the view binding, or
        // binding throws.
        return R.layout.search_criteria;
    }
}
