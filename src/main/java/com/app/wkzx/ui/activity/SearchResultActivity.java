/*
 * Shows search results for one keyword across four tabs. Each tab is a SearchResultListFragment
 * given the same keyword and subject id plus its own title as its type argument. Submitting a new
 * keyword from the edit text reruns the search inside the existing fragments; the pager is not
 * rebuilt.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.ui.fragment.SearchResultListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Search_Result)
    ViewPager vpSearchResult;
    /**
     * Tab titles. Their order fixes both the fragment order and the indexes used when searching
     * again.
     */
    private String[] titles = {"资讯", "课程", "题库", "老师"};

    @Override
    public void initView() {
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("keyword");
        String stringExtra2 = intent.getStringExtra("subject_id");
        this.etSearchContent.setText(stringExtra);
        EditText editText = this.etSearchContent;
        // Puts the cursor at the end of the prefilled keyword.
        editText.setSelection(editText.getText().length());
        final ArrayList arrayList = new ArrayList();
        for (String str : this.titles) {
            SearchResultListFragment searchResultListFragment = new SearchResultListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", str);
            bundle.putString("subject_id", stringExtra2);
            bundle.putString("keyword", stringExtra);
            searchResultListFragment.setArguments(bundle);
            arrayList.add(searchResultListFragment);
        }
        // The tab layout attaches the fragment list to the pager under these titles. The list must
        // keep the same length and order as titles.
        this.tablayout.setViewPager(this.vpSearchResult, this.titles, this, arrayList);
        // The page limit equals the number of tabs, so no fragment is torn down when the user
        // swipes between tabs.
        this.vpSearchResult.setOffscreenPageLimit(this.titles.length);
        this.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action, 3, starts a new search. The fragments are then addressed
                // by index 0 to 3, in the same order as titles. Each receives a fixed type key and
                // the current edit text.
                if (i != 3) {
                    return false;
                }
                ((SearchResultListFragment) arrayList.get(0)).search("article", SearchResultActivity.this.etSearchContent.getText().toString());
                ((SearchResultListFragment) arrayList.get(1)).search("course", SearchResultActivity.this.etSearchContent.getText().toString());
                ((SearchResultListFragment) arrayList.get(2)).search("exam", SearchResultActivity.this.etSearchContent.getText().toString());
                ((SearchResultListFragment) arrayList.get(3)).search("teacher", SearchResultActivity.this.etSearchContent.getText().toString());
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_Cancel})
    public void onViewClicked() {
        // The cancel text closes the results screen.
        finish();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.search_result;
    }
}
