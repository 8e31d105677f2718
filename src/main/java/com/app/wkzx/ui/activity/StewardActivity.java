/*
 * Shows a paged, date-filtered list of study plans and an edit mode for deleting several at once.
 * The presenter fetches pages through requestPlanDetails and answers through showPlanList,
 * showLoading or showPlanEmpty. pageIndex and the text in tvDate decide which page and which day
 * the next request asks for. Picking a date, receiving a new intent, or an empty answer each reset
 * pageIndex to 1 and clear the adapter before asking again. In edit mode a tap toggles a row's
 * selection instead of opening details; Delete removes the selected rows locally and queues their
 * ids, and leaving edit mode sends those ids through requestPlans.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.PlanBean;
import com.app.wkzx.view.PlanListView;
import com.app.wkzx.presenter.StudyPlanPresenter;
import com.app.wkzx.presenter.StewardPresenter;
import com.app.wkzx.ui.adapter.StewardAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StewardActivity extends BaseActivity implements PlanListView {


    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Edit)
    TextView tvEdit;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.rv_Record)
    RecyclerView rvRecord;
    @BindView(R.id.img_Add)
    ImageView imgAdd;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    /**
     * Page number for the next requestPlanDetails call; it starts at 1, each load-more adds one,
     * and it goes back to 1 whenever the list is rebuilt.
     */
    private int pageIndex = 1;
    private StewardAdapter adapter;
    private StewardPresenter presenter;
    /**
     * True while the editor bar is shown; it switches item taps from opening details to toggling
     * selection.
     */
    private boolean editMode;
    /**
     * Plan ids queued for deletion, each followed by a comma, so ids 5 and 9 give "5,9,". It is
     * cleared after each save, so a save sends only the ids deleted since the last one.
     */
    private StringBuilder selectedIds = new StringBuilder();

    @Override
    public void showLoading() {
        // When the presenter reports loading, load-more is marked as ended, but only while
        // load-more is enabled on the adapter.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.steward;
    }

    @Override
    public void showPlanList(List<PlanBean.DataBean.ListBean> list) {
        // A page that arrives from load-more first closes the loading footer; its rows are then
        // appended, so pages build up in the order they were requested.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @Override
    public void showPlanEmpty() {
        // Starts over from page 1 with an empty list and asks again for the date now shown in
        // tvDate.
        pageIndex = 1;
        adapter.setNewData(null);
        presenter.requestPlanDetails(pageIndex, tvDate.getText().toString(), StewardActivity.this);
    }

    @Override
    public void initView() {
        // The field is typed StewardPresenter but holds a StudyPlanPresenter; each request passes
        // this activity as the callback view.
        presenter = new StudyPlanPresenter(this);
        adapter = new StewardAdapter(R.layout.steward_item, null);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The default layout is shown in the list while the adapter has no rows.
        adapter.setEmptyView(R.layout.default_layout, rvRecord);
        rvRecord.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each scroll to the end asks for the next page with the current date text; for
                // example, after pages 1 and 2 have loaded, this requests page 3.
                pageIndex++;
                adapter.setEnableLoadMore(true);
                presenter.requestPlanDetails(pageIndex, tvDate.getText().toString(), StewardActivity.this);

            }
        }, rvRecord);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode the loop stops at the tapped position and flips that row's isSelect
                // flag; the full refresh then redraws the selection marks.
                if (editMode) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (i == position) {
                            if (((PlanBean.DataBean.ListBean) adapter.getData().get(i)).isSelect()) {
                                ((PlanBean.DataBean.ListBean) adapter.getData().get(i)).setSelect(false);
                            } else {
                                ((PlanBean.DataBean.ListBean) adapter.getData().get(i)).setSelect(true);
                            }
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(StewardActivity.this, AddPlanActivity.class);
                    // extra_type is parsed from a String, so a non-numeric value throws
                    // NumberFormatException here.
                    intent.putExtra("extra_type", Integer.parseInt(((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getExtra_type()));
                    intent.putExtra("extra_id", ((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getExtra_id());
                    intent.putExtra("id", ((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getPlan_id());
                    // The tag text labels the opened screen as plan details.
                    intent.putExtra("tag", "计划详情");
                    startActivity(intent);
                }

            }
        });
        // The first load passes a null date, while later reloads pass the text in tvDate.
        presenter.requestPlanDetails(pageIndex, null, StewardActivity.this);
    }

    //选择日期
    public void showDatePicker() {
        // Both the preselected date and the earliest date that can be picked are today.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        endDate.set(3000, 12, 31);

        // A picked date is written into tvDate as yyyy-MM-dd, then the list is cleared and
        // reloaded from page 1 for that date.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvDate.setText(sdf.format(date));
                adapter.setNewData(null);
                pageIndex = 1;
                presenter.requestPlanDetails(pageIndex, tvDate.getText().toString(), StewardActivity.this);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build()
                .show();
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from page 1 with a null date, the same request as the first load in initView.
        pageIndex = 1;
        adapter.setNewData(null);
        presenter.requestPlanDetails(pageIndex, null, StewardActivity.this);
    }

    @OnClick({R.id.img_Add, R.id.tv_Edit, R.id.tv_Date, R.id.img_Back, R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Edit:
                // Leaving edit mode acts as a save: it sends every id that Delete queued in this
                // session. Rows that were only selected, and never deleted, send nothing.
                if (editMode) {
                    tvEdit.setText("编辑");
                    editMode = false;
                    imgAdd.setVisibility(View.VISIBLE);
                    llEditor.setVisibility(View.GONE);
                    presenter.requestPlans(selectedIds.toString(), StewardActivity.this);
                    selectedIds.setLength(0);
                } else {
                    // Entering edit mode hides the add button and shows the editor bar with Select
                    // all and Delete.
                    tvEdit.setText("保存");
                    editMode = true;
                    imgAdd.setVisibility(View.GONE);
                    llEditor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_Date:
                showDatePicker();
                break;
            case R.id.img_Add:
                startActivity(new Intent(this, AddPlanActivity.class));
                break;
            case R.id.tv_All_Select:
                // Select all only sets the flags; no id is queued until Delete is pressed.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((PlanBean.DataBean.ListBean) adapter.getData().get(i)).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                ArrayList<Integer> positions = new ArrayList<>();
                // Collects the selected rows in ascending index order and appends each plan id to
                // the queue.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    PlanBean.DataBean.ListBean item = (PlanBean.DataBean.ListBean) adapter.getData().get(i);
                    if (item.isSelect()) {
                        selectedIds.append(item.getPlan_id()).append(",");
                        positions.add(i);
                    }
                }
                // Removes rows from the highest index down so that one removal doesn't shift the
                // next. With positions 1 and 3 selected, removing 3 and then 1 hits the right
                // rows; removing 1 first would move the old row 3 to index 2.
                for (int i = positions.size(); i > 0; i--) {
                    adapter.remove(positions.get(i - 1));
                }
                break;
        }
    }
}
