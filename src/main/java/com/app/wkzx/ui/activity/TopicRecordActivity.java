/*
 * Shows a paged list of practice records filtered by one subject and one type, each picked from a
 * dropdown. initView sets up the list, its load-more footer and its row buttons, then makes two
 * presenter requests whose results come back through the view callbacks. showNoteSubjects builds
 * the subject choices from the group holding the stored default subject and requests page 1. Each
 * later page is appended by showNotes. The fields pageNum, subjectId and typeId are shared by
 * every load, and any filter change clears the list and resets pageNum to 1 before reloading.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.view.TakeNotesView;
import com.app.wkzx.presenter.TakeNotesPresenter;
import com.app.wkzx.presenter.CourseDownloadPresenter;
import com.app.wkzx.ui.adapter.ShowTopicListAdapter;
import com.app.wkzx.ui.adapter.DoRecordItemAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 做题记录
 */

public class TopicRecordActivity extends BaseActivity implements TakeNotesView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Topic_Record)
    RecyclerView rvTopicRecord;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    /**
     * Holds every page appended so far; setNewData(null) empties it whenever a filter changes, so
     * the following page 1 is not added after old rows.
     */
    private DoRecordItemAdapter recordAdapter;
    private CourseDownloadPresenter presenter;
    /**
     * One-based page index sent with every load; load-more raises it by one, and picking a subject
     * or type sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Stays null until a type is chosen in the type dropdown, and is passed as null to every load
     * before that.
     */
    private String typeId;
    private String subjectId;
    /**
     * Filled only by showNoteSubjects and never cleared, so a repeated subject callback appends to
     * it.
     */
    private List<CourseSubjectBean> subjectList = new ArrayList<>();
    private String selectedDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only assigned in initView, so this call needs initView to have run first.
        presenter.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.topic_record;
    }


    @Override
    public void initView() {
        // Stored default subject id; showNoteSubjects uses it to find which subject group to
        // offer.
        subjectId = AppUtils.getStringPref("defaultSubjectId");
        presenter = new TakeNotesPresenter(this);
        recordAdapter = new DoRecordItemAdapter(R.layout.learning_record_item, null);
        rvTopicRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter.setEmptyView(R.layout.default_layout, rvTopicRecord);
        rvTopicRecord.setAdapter(recordAdapter);
        recordAdapter.setLoadMoreView(new LoadMoreFooterView());
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so once page 1 is on screen the
                // next scroll asks for page 2.
                pageNum += 1;
                recordAdapter.setEnableLoadMore(true);
                presenter.loadDownloads(pageNum, subjectId, typeId, TopicRecordActivity.this);

            }
        }, rvTopicRecord);
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.txt_btn_a) {
                    Intent intent = new Intent(TopicRecordActivity.this, ExamTopicsActivity.class);
                    // The exam id is turned into a String extra whatever type getExam_id returns.
                    intent.putExtra("exam_id", String.valueOf(recordAdapter.getData().get(i).getExam_id()));
                    intent.putExtra("classroom_id", recordAdapter.getData().get(i).getClassroom_id());
                    startActivity(intent);
                } else if (view.getId() == R.id.txt_btn_b) {
                    // The second row button opens the same screen with an extra tag, and passes
                    // the record's own id as log_exam_id.
                    Intent intent = new Intent(TopicRecordActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "全部解析");
                    intent.putExtra("exam_id", String.valueOf(recordAdapter.getData().get(i).getExam_id()));
                    intent.putExtra("log_exam_id", recordAdapter.getData().get(i).getId());
                    startActivity(intent);
                }
            }
        });
        // initView never calls loadDownloads itself; the first page is requested from
        // showNoteSubjects once the subjects arrive.
        presenter.loadDownloadList(this);
        presenter.loadDownloadState(0, this);
    }

    @Override
    public void showLoading() {
        // When load-more is on, this marks it as ended so the footer stops asking for more pages.
        if (recordAdapter.isLoadMoreEnable()) {
            recordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showNotes(List<TakeNotesBean.DataBean.ListBean> dataBeans) {
        // Finishes a running load-more before appending; addData only appends, so a fresh page 1
        // depends on the list having been cleared.
        if (recordAdapter.isLoading()) {
            recordAdapter.loadMoreComplete();
        }
        recordAdapter.addData(dataBeans);
    }




    @Override
    public void showNoteSubjects(List<SubjectBean.DataBean> dataList) {

        // For each subject in each group, a match with the stored id copies the whole group. For
        // example, groups [[A:1,B:2],[C:3]] with stored "2" give subjectList [A,B]. If the id
        // matched twice, the group would be copied twice.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getList().size(); j++) {
                if (subjectId.equals(String.valueOf(dataList.get(i).getList().get(j).getId()))) {
                    for (int k = 0; k < dataList.get(i).getList().size(); k++) {
                        CourseSubjectBean bean = new CourseSubjectBean();
                        bean.setId(dataList.get(i).getList().get(k).getId());
                        bean.setName(dataList.get(i).getList().get(k).getName());
                        subjectList.add(bean);
                    }
                }
            }

        }

        // Without a match above subjectList is empty, and the stored subject id is kept as it is.
        if (!subjectList.isEmpty()) {
            // The label and id switch to the first subject of the matched group, which can differ
            // from the stored one. In the example above, subjectId becomes "1" and not "2".
            tvSubjectName.setText(subjectList.get(0).getName());
            subjectId = String.valueOf(subjectList.get(0).getId());
        }
        presenter.loadDownloads(pageNum, subjectId, typeId, this);
    }

    /**
     * Null until showTypeList runs; the type dropdown shows whatever has been received by the time
     * it is tapped.
     */
    private List<TypeListBean.DataBean> typeList;

    @Override
    public void showTypeList(List<TypeListBean.DataBean> typeList) {
        this.typeList = typeList;
    }


    /**
     * Back finishes the screen; the subject and type labels open dropdowns built from the lists
     * received so far.
     */
    @OnClick({R.id.img_Back, R.id.img_Delete, R.id.tv_Subject_Name, R.id.tv_Type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectPopup(subjectList);
                break;
            case R.id.tv_Type:
                showTypePopup(typeList);
                break;
        }
    }

    private void showSubjectPopup(final List<CourseSubjectBean> subjects) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is a third of the screen width and as tall as its content.
        final PopupWindow popupWindow = new PopupWindow(view, DisplayUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // measure(0, 0) passes UNSPECIFIED specs, so the content is measured at its natural size.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        // Anchored below the subject label and shifted 26 pixels to the left.
        popupWindow.showAsDropDown(tvSubjectName, -26, 0);
        RecyclerView rvNoteTypes = view.findViewById(R.id.recycle_droplist);
        rvNoteTypes.setLayoutManager(new LinearLayoutManager(this));
        final BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjects);
        rvNoteTypes.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectName.setText(subjects.get(position).getName());
                // A new subject keeps the current typeId, clears the list and reloads from page 1.
                subjectId = String.valueOf(subjects.get(position).getId());
                pageNum = 1;
                recordAdapter.setNewData(null);
                presenter.loadDownloads(pageNum, subjectId, typeId, TopicRecordActivity.this);
                popupWindow.dismiss();
            }
        });

    }

    private void showTypePopup(List<TypeListBean.DataBean> dataList) {
        View v = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        final PopupWindow popupWindow = new PopupWindow(v, DisplayUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvType, 0, 0);
        RecyclerView rvNoteTypes = v.findViewById(R.id.recycle_droplist);
        rvNoteTypes.setLayoutManager(new LinearLayoutManager(this));
        final ShowTopicListAdapter adapter = new ShowTopicListAdapter(R.layout.item_dropdown_list, dataList);
        rvNoteTypes.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter parent, View view, int position) {
                tvType.setText(adapter.getData().get(position).getName());
                // The chosen type's id is a String and is sent as-is with the subject already in
                // effect.
                typeId = adapter.getData().get(position).getId();
                pageNum = 1;
                recordAdapter.setNewData(null);
                presenter.loadDownloads(pageNum, subjectId, typeId, TopicRecordActivity.this);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * The picker offers only year, month and day, because the flags enable the first three fields;
     * the chosen day is kept in selectedDate as a yyyy-MM-dd string, and the list is cleared with
     * pageNum back at 1.
     */
    public void showDatePicker() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                selectedDate = sdf.format(date);
                recordAdapter.setNewData(null);
                pageNum = 1;
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

}
