/*
 * Lists combo or single-course offerings in a paged RecyclerView, filtered by subject, sub-subject
 * and classroom type, with dropdown popups to change each filter. initView reads the starting
 * subject id and type from the intent and calls presenter.loadExamList. When showSubjects receives
 * the subject list, it requests page 1 and fills the two filter lists, and showComboList appends
 * each page that comes back. Every filter change resets pageNum to 1, empties the adapter and
 * requests again, while scrolling to the end requests the next page with the same filters. Tapping
 * a row opens ComboDetailActivity for that combo's id.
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
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.presenter.ComboPackagePresenter;
import com.app.wkzx.presenter.ExamPresenter4;
import com.app.wkzx.ui.adapter.CourseCenterAdapter;
import com.app.wkzx.ui.adapter.DropDownListAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.view.ComboCurriculumView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseCenterActivity extends BaseActivity implements ComboCurriculumView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.tv_Year)
    TextView tvYear;
    @BindView(R.id.rv_Courses)
    RecyclerView rvCourses;
    @BindView(R.id.lin_screen)
    LinearLayout linScreen;

    private CourseCenterAdapter adapter;
    private ExamPresenter4 presenter;
    /**
     * Page of the combo list last requested; starts at 1, goes up by one on each load-more and
     * goes back to 1 on every filter change.
     */
    private int pageNum = 1;
    /**
     * Subject filter sent with each request: a sub-subject id, or a top-level subject id after a
     * top-level pick or after the 全部 sub-item option.
     */
    private String subjectId;
    private int classroomType;
    /**
     * Id of the top-level subject that the current filter belongs to, kept as a string so it can
     * be compared with String.valueOf of bean ids.
     */
    private String parentSubjectId;
    /**
     * Top-level subjects here, and a flat list of all their sub-subjects (each carrying parent_id)
     * below; showSubjects fills both and the popups read them.
     */
    private List<CourseSubjectBean> subjectList = new ArrayList<>();
    private List<CourseSubjectBean> subItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call, which also wires onViewClicked to the
        // five listed ids.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.course_center;
    }

    @Override
    public void initView() {
       if(AppUtils.showSubjectTitle){
           linScreen.setVisibility(View.GONE);
       }
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subject_id");
        // classroom_type defaults to 2; a value of 1 is labelled 单科 and any other value 套餐, the
        // same mapping the type popup uses when the user picks.
        classroomType = intent.getIntExtra("classroom_type",2);
        if(classroomType == 1){
            tvYear.setText("单科");
        }else{
            tvYear.setText("套餐");
        }
        // The presenter gets this activity as its view; the first list request is not made here
        // but from showSubjects.
        presenter = new ComboPackagePresenter(this);
        presenter.loadExamList(this);
        adapter = new CourseCenterAdapter(R.layout.recommended_item, null);
        rvCourses.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view whenever it holds no rows, including right after
        // setNewData(null) until a page arrives.
        View defaultLayout = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = defaultLayout.findViewById(R.id.img_Icon);
        TextView tvTip = defaultLayout.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.curriculum_default_icon);
        tvTip.setText("还没有相关课程哦~");
        adapter.setEmptyView(defaultLayout);
        rvCourses.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        //        设置加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it with the same filters; showComboList
                // then appends the result.
                pageNum ++;
                adapter.setEnableLoadMore(true);
                presenter.loadExamAnswers(pageNum,classroomType, subjectId,0,CourseCenterActivity.this);
            }
        }, rvCourses);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds ComboPackageBean list items, so each row's combo_id is passed
                // to the detail screen.
                startActivity(ComboDetailActivity.newIntent(CourseCenterActivity.this,
                        ((ComboPackageBean.DataBean.ListBean)CourseCenterActivity.this.adapter.getData().get(position)).getCombo_id()));
            }
        });
    }

    @Override
    public void showLoading() {
        // Marks load-more as ended when it is enabled, so the footer stops asking for more pages.
        if(adapter.isLoadMoreEnable()){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjects) {
        // The first page is requested before parsing, using the subject id and type taken from the
        // intent.
        presenter.loadExamAnswers(pageNum,classroomType,subjectId,0,this) ;
        for(int i=0;i<subjects.size();i++){
            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
            courseSubjectBean.setId(subjects.get(i).getId());
            courseSubjectBean.setName(subjects.get(i).getName());
            subjectList.add(courseSubjectBean);

            // Every child is copied into subItemList. The child whose id equals subjectId sets
            // parentSubjectId and the sub-item label; subjectId must be non-null here, since
            // equals is called on it. Example: with subject_id "12" and a child {id 12, parent_id
            // 3}, parentSubjectId becomes "3".
            for(int j=0;j<subjects.get(i).getList().size();j++){
                CourseSubjectBean bean = new CourseSubjectBean();
                bean.setId(subjects.get(i).getList().get(j).getId());
                bean.setName(subjects.get(i).getList().get(j).getName());
                bean.setParent_id(subjects.get(i).getList().get(j).getParent_id());
                subItemList.add(bean);
                if(subjectId.equals(String.valueOf(subjects.get(i).getList().get(j).getId()))){
                    parentSubjectId = String.valueOf(subjects.get(i).getList().get(j).getParent_id());
                    tvSubjectItemName.setText(subjects.get(i).getList().get(j).getName());
                }
            }
        }
        // Second pass labels the top-level subject whose id matches parentSubjectId, stopping at
        // the first match; if no child matched, no subject label is set.
        for(int i=0;i<subjects.size();i++){
            if(String.valueOf(subjects.get(i).getId()).equals(parentSubjectId)){
                tvSubjectName.setText(subjects.get(i).getName());
                return;
            }
        }
    }

    @Override
    public void showStringList(List<String>years) {
        // Adds 全部 at the front of the received list itself; since showYearPopup maps every entry
        // other than 单科 to type 2, choosing 全部 filters as type 2.
        years.add(0,"全部");
        showYearPopup(years);
    }

    @Override
    public void showComboList(List<ComboPackageBean.DataBean.ListBean> list) {
        // Closes the loading footer of a load-more page before adding rows; addData always
        // appends, so the popups empty the adapter first when a filter changes.
        if(adapter.isLoading()){
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @Override
    public void showCurriculumList(List<CurriculumBean.DataBean.ListBean> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes destruction on to the presenter after the activity's own teardown.
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name, R.id.tv_Year, R.id.tv_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectPopup(subjectList);
                break;
            case R.id.tv_Subject_Item_Name:
                // Sub-item options start with a made-up 全部 entry of id 0, followed by the children
                // of parentSubjectId; showSubjectItemPopup turns id 0 back into the parent id.
                List<CourseSubjectBean> itemBeans = new ArrayList<>();
                CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                courseSubjectBean.setId(0);
                courseSubjectBean.setName("全部");
                courseSubjectBean.setParent_id(0);
                itemBeans.add(courseSubjectBean);
                for(int i=0;i<subItemList.size();i++){
                   if(String.valueOf(subItemList.get(i).getParent_id()).equals(parentSubjectId)){
                       itemBeans.add(subItemList.get(i));
                   }
                }
                showSubjectItemPopup(itemBeans);
                break;
            case R.id.tv_Year:
                // Tapping the type label offers only these two fixed choices, unlike the list
                // passed to showStringList.
                List<String> years = new ArrayList<>();
                years.add("单科");
                years.add("套餐");
                showYearPopup(years);
                break;
            case R.id.tv_Service:
                // Opens the in-app web page for customer service, passing the page address and a
                // title as extras.
                Intent intent = new Intent(CourseCenterActivity.this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title","客服");
                startActivity(intent);
                break;
        }
    }

    private void showSubjectPopup(List<CourseSubjectBean> subjects){
        // Only null is rejected; an empty list still opens an empty popup.
        if(subjects==null){
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Popup width matches the anchor label's measured width, and it opens directly below the
        // label.
        PopupWindow popupWindow =  new PopupWindow(view,tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0,0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvSubjectName,0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list,subjects);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectName.setText(subjects.get(position).getName());
                // Picking a top-level subject filters by that subject itself and makes it the
                // parent for later sub-item choices.
                subjectId = String.valueOf(subjects.get(position).getId());
                parentSubjectId = subjectId;
               for(int i=0;i<subItemList.size();i++){
                   if(subjectId.equals(String.valueOf(subItemList.get(i).getParent_id()))){
                       tvSubjectItemName.setText(subItemList.get(i).getName());
                       break;
                   }else{
                       tvSubjectItemName.setText("暂无");
                   }
               }
                // A filter change restarts at page 1 and clears the current rows, so new results
                // are not appended after the old ones; the sub-item label then reads 全部, matching
                // a filter on the whole subject.
                pageNum = 1;
                CourseCenterActivity.this.adapter.setNewData(null);
                tvSubjectItemName.setText("全部");
                presenter.loadExamAnswers(pageNum,classroomType,subjectId,0,CourseCenterActivity.this);
                popupWindow.dismiss();
            }
        });
    }

    private void showSubjectItemPopup(List<CourseSubjectBean> subItems){
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // This popup is a third of the screen width instead of the anchor's width.
        PopupWindow popupWindow =  new PopupWindow(view,DisplayUtils.getScreenWidth()/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0,0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvSubjectItemName,0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list,subItems);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectItemName.setText(subItems.get(position).getName());
                subjectId = String.valueOf(subItems.get(position).getId());
                // Id 0 is the made-up 全部 entry, so the request uses the whole parent subject
                // instead; for example, picking 全部 under parent "3" sends subjectId "3".
                if(subjectId.equals("0")){
                    subjectId = parentSubjectId;
                }
                pageNum = 1;
                CourseCenterActivity.this.adapter.setNewData(null);
                presenter.loadExamAnswers(pageNum,classroomType,subjectId,0,CourseCenterActivity.this);
                popupWindow.dismiss();

            }
        });
    }

    private void showYearPopup(List<String> years) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow popupWindow =  new PopupWindow(view, tvYear.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0,0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvYear,0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new DropDownListAdapter(R.layout.item_dropdown_list,years);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvYear.setText(years.get(position));
                // Only the exact label 单科 gives type 1; every other entry, 全部 included, gives 2.
                if(years.get(position).equals("单科")){
                    classroomType = 1;
                }else{
                    classroomType = 2;
                }
                pageNum = 1;
                CourseCenterActivity.this.adapter.setNewData(null);
                presenter.loadExamAnswers(pageNum,classroomType, subjectId,0,CourseCenterActivity.this);
                popupWindow.dismiss();
            }
        });
        // However the popup closes, the type label is enabled again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvYear.setEnabled(true);
            }
        });
    }
}
