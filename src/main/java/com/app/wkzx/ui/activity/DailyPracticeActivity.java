/*
 * Lists practice material for one subject in one of two display modes. initView reads the type and
 * subject ids from the intent and asks the presenter for subjects; showSubjects picks the first
 * subject and, depending on typeId, requests filter tags, a paged section list or a paged paper
 * list. The presenter answers through the SectionView callbacks, which fill the paper adapter or,
 * once sections arrive, a section adapter that replaces it on the RecyclerView. Two dropdown
 * popups change the subject and the filter, and each change resets pageIndex to 1, clears the list
 * and reloads it. Tapping a section header loads its children, and tapping a child leads to a
 * result page in WebActivity.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectListBean;
import com.app.wkzx.presenter.DailyPracticePresenter;
import com.app.wkzx.presenter.DailyPracticePresenterImpl;
import com.app.wkzx.ui.adapter.DailyPracticeAdapter;
import com.app.wkzx.ui.adapter.DropDownListAdapter;
import com.app.wkzx.ui.adapter.SectionTitleAdapter;
import com.app.wkzx.ui.adapter.SubjectListAdapter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.view.SectionView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DailyPracticeActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, SectionView, SectionTitleAdapter.OnSectionItemClickListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.btn_drop_a)
    Button btnDropA;
    @BindView(R.id.btn_drop_b)
    Button btnDropB;

    /**
     * Read from the intent in initView, -1 when absent; only 4 and 5 choose a different loading
     * path, and every other value loads papers directly.
     */
    private int typeId;
    private int subjectId;

    /**
     * Page requested next: starts at 1, rises by one on each load-more request, and goes back to 1
     * whenever the subject or filter changes.
     */
    private int pageIndex = 1;
    private PopupWindow subjectPopup, secondPopup;

    private DailyPracticePresenter presenter;
    private DailyPracticeAdapter practiceAdapter;

    /**
     * Filter value parsed from the chosen tag string; stays 0 until showTags or the second
     * dropdown sets it, and is passed to every paper load.
     */
    private int selectedFilterId;
    /**
     * Null until the first showSections reply; once set, the screen is in section mode and a
     * subject change reloads sections instead of papers.
     */
    private SectionTitleAdapter sectionAdapter;
    /**
     * Section whose children were requested and not yet delivered; showSectionData stores its reply
     * there.
     */
    private SectionBean.DataBean.ListBean pendingSection;

    /**
     * Builds the subject popup anew for each showSubjects reply, as wide as the button; picking an
     * item switches the subject and restarts loading from page 1.
     */
    private void showSubjectDropdown(List<SubjectListBean.DataBean> list) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        subjectPopup = new PopupWindow(popupView, btnDropA.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        subjectPopup.setFocusable(true);

        RecyclerView rlv = popupView.findViewById(R.id.recycle_droplist);
        rlv.setLayoutManager(new LinearLayoutManager(this));

        BaseQuickAdapter<SubjectListBean.DataBean, BaseViewHolder> adapter = new SubjectListAdapter(R.layout.item_dropdown_list, list);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Button text and subjectId come from the tapped entry; the selection flags are
                // then rebuilt by comparing names with the button text, so every entry with
                // exactly that name ends up selected.
                btnDropA.setText(((SubjectListBean.DataBean) adapter.getData().get(position)).getName());
                subjectId = ((SubjectListBean.DataBean) adapter.getData().get(position)).getId();

                // For typeId 5 the papers wait for the new filter tags, because showTags loads
                // them; the paper reload below skips that type for this reason.
                if (typeId == 5) {
                    presenter.loadFilters(subjectId, DailyPracticeActivity.this);
                }

                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (btnDropA.getText().toString().equals(((SubjectListBean.DataBean) adapter.getData().get(i)).getName())) {
                        ((SubjectListBean.DataBean) adapter.getData().get(i)).setSelect(true);
                    } else {
                        ((SubjectListBean.DataBean) adapter.getData().get(i)).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();

                subjectPopup.dismiss();
                pageIndex = 1;
                // The section list reloads if sections have been shown, and the paper list
                // otherwise; each is cleared first because the show callbacks append to what the
                // adapter already holds.
                if (sectionAdapter != null) {
                    sectionAdapter.setNewData(null);
                    presenter.loadSections(subjectId, pageIndex, DailyPracticeActivity.this);
                } else {
                    practiceAdapter.setNewData(null);
                    if (typeId != 5) {
                        presenter.loadPapers(pageIndex, typeId, subjectId, selectedFilterId, DailyPracticeActivity.this);
                    }
                }
            }
        });

        // Undoes what onViewClicked did before opening the popup, re-enabling the button and
        // resetting its text colour however the popup closed.
        subjectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnDropA.setEnabled(true);
                btnDropA.setTextColor(ContextCompat.getColor(DailyPracticeActivity.this, R.color.txt_666666));
            }
        });//设置按钮颜色

    }

    /**
     * Built anew on every showTags reply, replacing the previous popup; the first tag starts
     * marked as selected, matching the button text that showTags set.
     */
    private void showSecondDropdown(List<String> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        secondPopup = new PopupWindow(view, btnDropB.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        secondPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        secondPopup.setFocusable(true);

        RecyclerView rlv = view.findViewById(R.id.recycle_droplist);
        rlv.setLayoutManager(new LinearLayoutManager(this));

        DropDownListAdapter secondAdapter = new DropDownListAdapter(R.layout.item_dropdown_list, list);
        if (!list.isEmpty()) {
            secondAdapter.setSelectedText(list.get(0));
        }
        rlv.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                btnDropB.setText(list.get(position));
                // Tags are used as numbers: the tag "12" becomes filter 12, and a tag that is not
                // an integer string throws NumberFormatException here.
                selectedFilterId = Integer.parseInt(list.get(position));
                ((DropDownListAdapter) adapter).setSelectedText(list.get(position));
                adapter.notifyDataSetChanged();

                secondPopup.dismiss();
                // Same restart as a subject change: empty the list, return to page 1 and load
                // papers with the new filter.
                practiceAdapter.setNewData(null);
                pageIndex = 1;
                presenter.loadPapers(pageIndex, typeId, subjectId, selectedFilterId, DailyPracticeActivity.this);
            }
        });

        secondPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnDropB.setEnabled(true);
                btnDropB.setTextColor(ContextCompat.getColor(DailyPracticeActivity.this, R.color.txt_666666));
            }
        });//设置按钮颜色

    }

    @Override
    public void showSubjects(List<SubjectListBean.DataBean> list) {
        // The first subject is chosen and flagged selected before the popup is built, so the popup
        // opens with it marked.
        subjectId = list.get(0).getId();
        btnDropA.setText(list.get(0).getName());
        list.get(0).setSelect(true);
        showSubjectDropdown(list);

        // Routes by typeId: 5 fetches filter tags first, 4 fetches a page of sections, and any
        // other value fetches papers at once with the current filter.
        if (typeId == 5) {
            presenter.loadFilters(subjectId, this);
        } else if (typeId == 4) {
            presenter.loadSections(subjectId, pageIndex, this);
        } else {
            presenter.loadPapers(pageIndex, typeId, subjectId, selectedFilterId, DailyPracticeActivity.this);
        }
    }

    @Override
    public void showEmpty() {
        // Each adapter that exists is told there is nothing more to load, so its load-more footer
        // stops asking for pages.
        if (practiceAdapter != null && practiceAdapter.isLoadMoreEnable()) {
            practiceAdapter.loadMoreEnd();
        }
        if (sectionAdapter != null && sectionAdapter.isLoadMoreEnable()) {
            sectionAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showPapers(List<ExaminationPaperListBean> papers) {
        // Closes the load-more state before appending; because addData appends, a fresh page 1
        // shows only new items only when the caller has cleared the adapter first.
        if (practiceAdapter.isLoading()) {
            practiceAdapter.loadMoreComplete();
        }

        practiceAdapter.addData(papers);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        typeId = intent.getIntExtra("type_id", -1);
        subjectId = intent.getIntExtra("subject_id", -1);
        intent.getStringExtra("name");

        presenter = new DailyPracticePresenterImpl(this);
        presenter.loadSubjects(subjectId, this);

        practiceAdapter = new DailyPracticeAdapter(R.layout.item_rlv_daily_practive, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        practiceAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(practiceAdapter);
        practiceAdapter.setOnItemChildClickListener(this);
        practiceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page with the same type, subject and filter: after pages 1 and
                // 2 are shown, this requests page 3.
                pageIndex++;
                practiceAdapter.setEnableLoadMore(true);
                presenter.loadPapers(pageIndex, typeId, subjectId, selectedFilterId, DailyPracticeActivity.this);
            }
        }, recycleView);
    }

    @Override
    public void showTags(List<String> tags) {
        // The filter button is shown and cleared first; with no tags it stays blank, and
        // onViewClicked will not open a dropdown from a blank button.
        btnDropB.setVisibility(View.VISIBLE);
        btnDropB.setText("");
        if (tags.size() > 0) {
            btnDropB.setText(tags.get(0));
            // The first tag becomes the filter, and papers are loaded at the current pageIndex,
            // which a subject change has already reset to 1.
            selectedFilterId = Integer.parseInt(tags.get(0));
            presenter.loadPapers(pageIndex, typeId, subjectId, selectedFilterId, this);
        }
        showSecondDropdown(tags);
    }

    @Override
    public void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> data) {
        // Fills the section whose header asked for it. A header tapped twice asks twice, and its
        // second reply finds no section waiting.
        if (pendingSection != null) {
            pendingSection.setData(data);
        }
        pendingSection = null;
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSections(List<SectionBean.DataBean.ListBean> list) {
        // A reply to a load-more request first closes the loading state; the first reply builds
        // the adapter and later replies append.
        if (sectionAdapter != null && sectionAdapter.isLoading()) {
            sectionAdapter.loadMoreComplete();
        }
        if (sectionAdapter == null) {
            sectionAdapter = new SectionTitleAdapter(R.layout.section_item, list);
            // Moves the RecyclerView from the paper adapter to the section adapter, which stays in
            // place from then on.
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            sectionAdapter.setEmptyView(R.layout.default_layout, recycleView);
            recycleView.setAdapter(sectionAdapter);
            sectionAdapter.setItemClickListener(this);
            sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The header's fold state is flipped first; whether the change shows at once
                    // depends on whether its children are already loaded.
                    if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold()) {
                        ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(false);
                    } else {
                        ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(true);
                    }

                    // Loaded children only need a redraw; otherwise one child request may be
                    // outstanding at a time, sent when none is pending or the pending one is this
                    // same header. Example: tap A, then tap B before A's reply arrives; B's flip
                    // is undone and nothing is sent for B.
                    if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getData() != null) {
                        sectionAdapter.notifyDataSetChanged();
                    } else if (pendingSection == null || pendingSection == adapter.getData().get(position)) {
                        pendingSection = (SectionBean.DataBean.ListBean) adapter.getData().get(position);
                        presenter.loadSectionData(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId(), DailyPracticeActivity.this);
                    } else {
                        // another section's children are on their way: this one stays as it was
                        ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(!((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold());
                    }
                }
            });
            sectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageIndex++;
                    sectionAdapter.setEnableLoadMore(true);
                    presenter.loadSections(subjectId, pageIndex, DailyPracticeActivity.this);
                }
            }, recycleView);
        } else {
            sectionAdapter.addData(list);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_daily_practice;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Runs for taps on a section's children, which SectionTitleAdapter reports through the
        // listener set in showSections; only the child's id goes to the presenter.
        presenter.loadSectionPoint(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId(), this);
    }

    @OnClick({R.id.btn_drop_a, R.id.btn_drop_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_drop_a:
                // The popup exists only after showSubjects; while it is open the button is
                // disabled and highlighted, and the popup's dismiss listener restores it.
                if (subjectPopup != null) {
                    btnDropA.setEnabled(false);
                    btnDropA.setTextColor(ContextCompat.getColor(DailyPracticeActivity.this, R.color.subjectColor));
                    subjectPopup.showAsDropDown(btnDropA);
                }
                break;
            case R.id.btn_drop_b:
                // Opens only when tags have arrived and the button shows one, since showTags
                // leaves the text empty when the tag list is empty.
                if (secondPopup != null && !btnDropB.getText().toString().equals("")) {
                    btnDropB.setEnabled(false);
                    btnDropB.setTextColor(ContextCompat.getColor(DailyPracticeActivity.this, R.color.subjectColor));
                    secondPopup.showAsDropDown(btnDropB);
                }
                break;
        }
    }

    @Override
    public void showResult(String sectionId, String sectionPointId) {
        // Opens WebActivity on the result page, passing the point id, the section id, the current
        // token and a device marker as query parameters.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://m.courses.example/pages/children/question/children/Select?q=" + sectionPointId + "&c=" + sectionId + "&tk=" + AppUtils.getToken() + "&device=Android");
        startActivity(intent);
    }
}
