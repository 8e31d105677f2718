/*
 * Lists the courses the user owns and lets the user filter them by subject or open a course's
 * player. initView creates the presenter and adapter and requests the first page, and the
 * presenter hands results back through the SubjectView2 callbacks. showCurriculums appends courses
 * and calls refreshOrder after the first batch only. showSubjects builds the dropdown entries from
 * the subjects that match loaded courses. Choosing a subject clears the list and requests that
 * subject's courses again from page 1.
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
import com.app.wkzx.bean.MyCurriculumBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.presenter.CurriculumPresenter3;
import com.app.wkzx.presenter.OrderView3;
import com.app.wkzx.ui.adapter.MyCurriculumAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.SubjectView2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
我的课程页面
 */
public class MyCurriculumActivity extends BaseActivity implements SubjectView2 {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    private MyCurriculumAdapter adapter;
    /**
     * Created in initView and released in onDestroy, so onDestroy expects initView to have run.
     */
    private OrderView3 presenter;
    private int page = 1;
    /**
     * Dropdown entries, filled by showSubjects and deduplicated by id.
     */
    private List<CourseSubjectBean> subjectList = new ArrayList<>();
    private List<CourseSubjectBean> allSubjects = new ArrayList<>();
    /**
     * Makes showCurriculums call refreshOrder only once, after the first batch of courses.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutResID() {
        return R.layout.my_curriculum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void initView() {
        presenter = new CurriculumPresenter3(this);
        adapter = new MyCurriculumAdapter(R.layout.my_curriculum_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCurriculum.setLayoutManager(linearLayoutManager);
        // The default layout shows while the list holds no courses, for example after a subject is
        // chosen and before its result arrives.
        adapter.setEmptyView(R.layout.default_layout, rvCurriculum);
        rvCurriculum.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Start:
                        // A click that arrives while the list is empty is ignored, since
                        // getItem(position) has no row to return.
                        List<MyCurriculumBean.DataBean.ListBean> data = MyCurriculumActivity.this.adapter.getData();
                        if (data == null || data.isEmpty())
                            return;

                        MyCurriculumBean.DataBean.ListBean listBean = (MyCurriculumBean.DataBean.ListBean) MyCurriculumActivity.this.adapter.getItem(position);
                        // Courses with no remaining days are not opened; a toast says the course
                        // has expired.
                        if (listBean.getRemaining_days() == 0) {
                            ToastUtils.show("课程已过期");
                            return;
                        }

                        if (MyCurriculumActivity.this.adapter.getData().get(position).getRemaining_days() == 0) {
                            Intent intent = new Intent( MyCurriculumActivity.this, CurriculumVideoPlaying.class);
                            intent.putExtra("classroom_id", MyCurriculumActivity.this.adapter.getData().get(position).getClassroom_id());
                            MyCurriculumActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent( MyCurriculumActivity.this, MyVideoPlayActivity.class);
                            // Brings an existing player activity to the front and closes those
                            // above it, instead of stacking a new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("classroom_id", MyCurriculumActivity.this.adapter.getData().get(position).getClassroom_id());
                            MyCurriculumActivity.this.startActivity(intent);
                        }
                        break;
                }
            }
        });
        // No subject filter is sent on the first request; the dropdown later supplies a subject id
        // in this position.
        presenter.createOrder(page, null, "all", this);
    }

    @Override
    public void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> list) {
        // The subject label appears only once a batch holds more than three courses, and it stays
        // visible after that.
        if (list.size() > 3) {
            tvSubjectName.setVisibility(View.VISIBLE);
        }
        // Appends rather than replaces, so any new query must clear the adapter first, as the
        // dropdown does.
        adapter.addData(list);
        if (firstLoad) {
            presenter.refreshOrder(this);
            firstLoad = false;
        }
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                // Walks two subject levels under each top-level group and compares their ids, as
                // strings, with each loaded course's subject id.
                for (int j = 0; j < list.get(i).getList().size(); j++) {
                    for (int k = 0; k < adapter.getData().size(); k++) {
                        if (adapter.getData().get(k).getSubject_id().equals(String.valueOf(list.get(i).getList().get(j).getId()))) {
                            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                            courseSubjectBean.setId(list.get(i).getList().get(j).getId());
                            courseSubjectBean.setName(list.get(i).getList().get(j).getName());
                            courseSubjectBean.setParent_id(list.get(i).getList().get(j).getParent_id());
                            // Adds one entry per matching course, so two courses on the same
                            // subject add it twice; the loop below removes such repeats.
                            subjectList.add(courseSubjectBean);
                        }
                    }

                    for (int k = 0; k < list.get(i).getList().get(j).getList().size(); k++) {
                        for (int l = 0; l < adapter.getData().size(); l++) {
                            if (adapter.getData().get(l).getSubject_id().equals(String.valueOf(list.get(i).getList().get(j).getList().get(k).getId()))) {
                                CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                                // A course on a third-level subject is listed under its parent:
                                // the entry takes the child's parent id and the second-level
                                // subject's name.
                                courseSubjectBean.setId(list.get(i).getList().get(j).getList().get(k).getParent_id());
                                courseSubjectBean.setName(list.get(i).getList().get(j).getName());
                                subjectList.add(courseSubjectBean);
                            }
                        }
                    }
                }
            }

            // Removes later entries whose id equals an earlier one. j runs downward so removing
            // index j never shifts an index still to be checked. For ids 5, 7, 5, the last 5 is
            // removed and 5, 7 remain.
            for (int i = 0; i < subjectList.size() - 1; i++) {
                for (int j = subjectList.size() - 1; j > i; j--) {
                    if (subjectList.get(i).getId() == subjectList.get(j).getId()) {
                        subjectList.remove(j);
                    }
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the pass, such as a missing nested list, stops it with a toast
            // and keeps the entries added before it.
            ToastUtils2.show("数据错误");
        }
    }

    @Override
    public void showEmpty() {
        // Marks the end of paging only when load-more is enabled on the adapter.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectDropdown(subjectList);
                break;
        }
    }


    private void showSubjectDropdown(final List<CourseSubjectBean> mslist) {
        View dropdownLayout = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The popup is a third of the screen wide and as tall as its content, and it sits directly
        // below the subject label.
        final PopupWindow popupWindow = new PopupWindow(dropdownLayout, DisplayUtils.getScreenWidth() / 3, height);
        popupWindow.getContentView().measure(0, 0);
        // Focusable so the popup takes key input such as Back while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recycleDroplist = dropdownLayout.findViewById(R.id.recycle_droplist);
        recycleDroplist.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> mAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, mslist);
        recycleDroplist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectName.setText(mslist.get(position).getName());
                // The page goes back to 1 and the list is cleared before the new request, because
                // showCurriculums only appends; the chosen subject's id is sent as a string.
                page = 1;
                MyCurriculumActivity.this.adapter.setNewData(null);
                presenter.createOrder(page, String.valueOf(mslist.get(position).getId()), "all", MyCurriculumActivity.this);
                popupWindow.dismiss();
            }
        });
    }

}
