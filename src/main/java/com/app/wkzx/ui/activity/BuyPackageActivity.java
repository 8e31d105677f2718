/*
 * Shows a paged list of question banks filtered by a three-level subject tree, with one drop-down
 * label per level. showSubjects flattens the tree into three flat lists, selects the first
 * top-level subject and loads page 1. Each drop-down choice then updates the shared selection ids,
 * clears the list and asks the presenter for page 1 again. Scrolling to the end asks for the next
 * page with the same id. Results come back through showQuestionBanks, which appends them, and
 * showLoading, which ends paging; tapping a row opens the details screen.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.presenter.CourseVideoView;
import com.app.wkzx.presenter.QuestionBankPresenter3;
import com.app.wkzx.ui.adapter.QuestionListAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.view.QuestionBankView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BuyPackageActivity extends BaseActivity implements QuestionBankView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;

    /**
     * Holds every loaded page in order, and is emptied with setNewData(null) whenever the subject
     * filter changes.
     */
    private QuestionListAdapter adapter;
    /**
     * Page number sent with each query; it is reset to 1 on every filter change and raised only by
     * load-more.
     */
    private int pageIndex = 1;
    private CourseVideoView presenter;

    @BindView(R.id.rv_Buy_Package)
    RecyclerView rvBuyPackage;

    /**
     * Flat lists filled by showSubjects for the top, second and third levels; the lower two keep
     * parent_id so onViewClicked can filter them by the chosen parent.
     */
    private List<CourseSubjectBean> subjectList = new ArrayList<>();
    private List<CourseSubjectBean> subjectItemList = new ArrayList<>();
    private List<CourseSubjectBean> subjectItem2List = new ArrayList<>();
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.tv_Subject_Item2_Name)
    TextView tvSubjectItem2Name;
    /**
     * Id sent as the query filter: the deepest chosen level, or that level's parent when the level
     * is set to 全部.
     */
    private String selectedSubjectId;
    /**
     * Top-level id; it filters the second-level drop-down and is the fallback when the second
     * level is set to 全部.
     */
    private String selectedParentSubjectId;
    /**
     * Second-level id, or the top-level id when no second level is chosen; it filters the
     * third-level drop-down and is the fallback when the third level is 全部.
     */
    private String selectedSubjectItem2Id;

    /**
     * 科目
     *
     * @param subjectValues
     */
    private void showSubjectDropdown(List<CourseSubjectBean> subjectValues) {
        // Builds a popup as wide as the top-level label and anchors it just below that label,
        // listing subjectValues; a tap records the choice and reloads page 1.
        View dropListView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null, false);
        PopupWindow window = new PopupWindow(dropListView, tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //measure之后才能获取宽高
        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setFocusable(true);
        //显示出来
        window.showAsDropDown(tvSubjectName, 0, 0);
        //绑定recyclerview并且设置数据
        RecyclerView dropList = (RecyclerView) dropListView.findViewById(R.id.recycle_droplist);
        dropList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> dropListAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectValues);
        dropList.setAdapter(dropListAdapter);
        dropListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //设置点击的点
                tvSubjectName.setText(subjectValues.get(position).getName());
                // A top-level choice becomes both the query id and the parent for the second-level
                // list. The second-level choice is cleared to this same id, so the third-level
                // "全部" still queries the chosen top-level subject.
                selectedSubjectId = String.valueOf(subjectValues.get(position).getId());
                selectedParentSubjectId = selectedSubjectId;
                selectedSubjectItem2Id = selectedSubjectId;
                // Finds the first second-level entry under the chosen subject and shows its name,
                // or shows 暂无 while none has matched yet; the label is set to 全部 again further
                // down.
                for (int i = 0; i < subjectItemList.size(); i++) {
                    if (selectedSubjectId.equals(String.valueOf(subjectItemList.get(i).getParent_id()))) {
                        tvSubjectItemName.setText(subjectItemList.get(i).getName());
                        break;
                    } else {
                        tvSubjectItemName.setText("暂无");
                    }
                }
                // A new filter starts over with page 1 and an empty adapter, so the next
                // showQuestionBanks result is not appended to rows of the old subject.
                pageIndex = 1;
                adapter.setNewData(null);
                tvSubjectItemName.setText("全部");
                tvSubjectItem2Name.setText("全部");
                // Queries with the top-level id, so the list covers everything under the chosen
                // subject.
                presenter.showVideoDownload(pageIndex, selectedSubjectId, BuyPackageActivity.this);
                window.dismiss();
            }
        });
    }

    /**
     * 科目
     *
     * @param subjectValues
     */
    private void showSubjectItemDropdown(List<CourseSubjectBean> subjectValues) {
        // Second-level popup, built the same way under its own label; subjectValues is the
        // filtered list from onViewClicked, headed by the 全部 entry with id 0.
        View dropListView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null, false);
        PopupWindow window = new PopupWindow(dropListView, tvSubjectItemName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //measure之后才能获取宽高
        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setFocusable(true);
        //显示出来
        window.showAsDropDown(tvSubjectItemName, 0, 0);
        //绑定recyclerview并且设置数据
        RecyclerView dropList = (RecyclerView) dropListView.findViewById(R.id.recycle_droplist);
        dropList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> dropListAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectValues);
        dropList.setAdapter(dropListAdapter);
        dropListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //设置点击的点
                tvSubjectItemName.setText(subjectValues.get(position).getName());
                selectedSubjectId = String.valueOf(subjectValues.get(position).getId());
                // The chosen second-level id becomes the parent used to filter the third-level
                // list.
                selectedSubjectItem2Id = selectedSubjectId;
                // Id 0 is the 全部 entry, so the query falls back to the top-level id. Example: with
                // top level 5, picking 全部 sets both selectedSubjectId and selectedSubjectItem2Id
                // to 5.
                if (selectedSubjectId.equals("0")) {
                    selectedSubjectId = selectedParentSubjectId;
                    selectedSubjectItem2Id = selectedSubjectId;
                }
                pageIndex = 1;
                adapter.setNewData(null);
                // Any third-level choice belonged to the old second level, so that label resets.
                tvSubjectItem2Name.setText("全部");
                presenter.showVideoDownload(pageIndex, selectedSubjectId, BuyPackageActivity.this);
                window.dismiss();
            }
        });
    }

    /**
     * 科目
     *
     * @param subjectValues
     */
    private void showSubjectItem2Dropdown(List<CourseSubjectBean> subjectValues) {
        // Third-level popup; selectedSubjectItem2Id is left unchanged here, so the third-level
        // list and its fallback keep pointing at the chosen second level.
        View dropListView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null, false);
        PopupWindow window = new PopupWindow(dropListView, tvSubjectItem2Name.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //measure之后才能获取宽高
        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setFocusable(true);
        //显示出来
        window.showAsDropDown(tvSubjectItem2Name, 0, 0);
        //绑定recyclerview并且设置数据
        RecyclerView dropList = (RecyclerView) dropListView.findViewById(R.id.recycle_droplist);
        dropList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> dropListAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectValues);
        dropList.setAdapter(dropListAdapter);
        dropListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //设置点击的点
                tvSubjectItem2Name.setText(subjectValues.get(position).getName());
                selectedSubjectId = String.valueOf(subjectValues.get(position).getId());
                // 全部 (id 0) at this level queries the second-level parent. Example: with second
                // level 12, picking 全部 sets selectedSubjectId to 12, and picking the entry with id
                // 30 sets it to 30.
                if (selectedSubjectId.equals("0")) {
                    selectedSubjectId = selectedSubjectItem2Id;
                }
                pageIndex = 1;
                adapter.setNewData(null);
                presenter.showVideoDownload(pageIndex, selectedSubjectId, BuyPackageActivity.this);
                window.dismiss();
            }
        });
    }

    /**
     * View callback that marks load-more as ended, so the footer shows its end state instead of
     * requesting more pages.
     */
    @Override
    public void showLoading() {
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Appends one page of results; a pending load-more is completed first so the footer can
     * trigger the next page.
     */
    @Override
    public void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> list) {
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    /**
     * Flattens the three-level tree into subjectList, subjectItemList and subjectItem2List, adding
     * each parent before its children; entries are appended to whatever the lists already hold.
     */
    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjects) {
        //初始化
        for (int i = 0; i < subjects.size(); i++) {
            CourseSubjectBean sub1 = new CourseSubjectBean();
            sub1.setId(subjects.get(i).getId());
            sub1.setName(subjects.get(i).getName());
            subjectList.add(sub1);
            for (int j = 0; j < subjects.get(i).getList().size(); j++) {
                CourseSubjectBean sub2 = new CourseSubjectBean();
                sub2.setId(subjects.get(i).getList().get(j).getId());
                sub2.setName(subjects.get(i).getList().get(j).getName());
                sub2.setParent_id(subjects.get(i).getList().get(j).getParent_id());
                subjectItemList.add(sub2);
                for (int k = 0; k < subjects.get(i).getList().get(j).getList().size(); k++) {
                    CourseSubjectBean sub3 = new CourseSubjectBean();
                    sub3.setId(subjects.get(i).getList().get(j).getList().get(k).getId());
                    sub3.setName(subjects.get(i).getList().get(j).getList().get(k).getName());
                    sub3.setParent_id(subjects.get(i).getList().get(j).getList().get(k).getParent_id());
                    subjectItem2List.add(sub3);
                }
            }
        }
        //设置默认值
        selectedSubjectId = String.valueOf(subjectList.get(0).getId());
        selectedParentSubjectId = selectedSubjectId;
        selectedSubjectItem2Id = selectedSubjectId;
        tvSubjectName.setText(subjectList.get(0).getName());
        tvSubjectItemName.setText("全部");
        tvSubjectItem2Name.setText("全部");
        presenter.showVideoDownload(pageIndex, selectedSubjectId, this);
    }

    @Override
    public void initView() {
        // Presenter and adapter are created here because every later callback and click handler
        // uses them; the empty view appears while the adapter holds no rows.
        presenter = new QuestionBankPresenter3(this);
        adapter = new QuestionListAdapter(R.layout.buy_package_item, null);
        rvBuyPackage.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = emptyView.findViewById(R.id.img_Icon);
        TextView tv_Tip = emptyView.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.topic_default_icon);
        tv_Tip.setText("还没有相关题库哦，快去逛逛吧~");
        adapter.setEmptyView(emptyView);
        rvBuyPackage.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request asks for the next page of the current filter, e.g. page 2
                // after the first page.
                pageIndex++;
                adapter.setEnableLoadMore(true);
                presenter.showVideoDownload(pageIndex, selectedSubjectId, BuyPackageActivity.this);
            }
        }, rvBuyPackage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A row tap passes that row's own classroom and subject ids to the details screen.
                Intent intent = new Intent(BuyPackageActivity.this, QuestionBankDetailsActivity.class);
                intent.putExtra("classroom_id", adapter.getData().get(i).getClassroom_id());
                intent.putExtra("subject_id", adapter.getData().get(i).getSubject_id());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_Start:
                        Intent intent = new Intent(BuyPackageActivity.this, QuestionBankDetailsActivity.class);
                        intent.putExtra("classroom_id", adapter.getData().get(i).getClassroom_id());
                        // The start button sends the current filter id as subject_id, not the
                        // row's subject id.
                        intent.putExtra("subject_id", selectedSubjectId);
                        startActivity(intent);
                        break;
                }
            }
        });
        // The first list query is issued from showSubjects, after the selection defaults are set.
        presenter.refreshVideo(this);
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

    @Override
    public int getLayoutResID() {
        return R.layout.buy_package;
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name, R.id.tv_Subject_Item2_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectDropdown(subjectList);
                break;
            case R.id.tv_Subject_Item_Name:
                // The second-level list is rebuilt on each open: a 全部 entry with id 0 first, then
                // every second-level subject whose parent_id matches the top-level choice.
                // Example: parent 5 with children 12 and 13 gives [全部(0), 12, 13].
                List<CourseSubjectBean> subjectItemList2 = new ArrayList<>();
                CourseSubjectBean sub = new CourseSubjectBean();
                sub.setId(0);
                sub.setName("全部");
                sub.setParent_id(0);
                subjectItemList2.add(sub);
                for (int i = 0; i < subjectItemList.size(); i++) {
                    if (String.valueOf(subjectItemList.get(i).getParent_id()).equals(selectedParentSubjectId)) {
                        subjectItemList2.add(subjectItemList.get(i));
                    }
                }
                showSubjectItemDropdown(subjectItemList2);
                break;
            case R.id.tv_Subject_Item2_Name:
                // The third level is built the same way, filtered by selectedSubjectItem2Id; with
                // no second level chosen that id is the top-level id, so only entries whose
                // parent_id equals it are listed.
                List<CourseSubjectBean> subjectItemList3 = new ArrayList<>();
                CourseSubjectBean sub1 = new CourseSubjectBean();
                sub1.setId(0);
                sub1.setName("全部");
                sub1.setParent_id(0);
                subjectItemList3.add(sub1);
                for (int i = 0; i < subjectItem2List.size(); i++) {
                    if (selectedSubjectItem2Id.equals(String.valueOf(subjectItem2List.get(i).getParent_id()))) {
                        subjectItemList3.add(subjectItem2List.get(i));
                    }
                }
                showSubjectItem2Dropdown(subjectItemList3);
                break;
        }
    }
}
