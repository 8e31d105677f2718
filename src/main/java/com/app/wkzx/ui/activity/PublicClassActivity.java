/*
 * Lists audition courses for a subject picked through two drop-downs: a parent subject and one of
 * its child items. Results page in behind a load-more footer. The starting id comes from the
 * "subject_id" extra; when the presenter delivers the subject tree to showSubjects, the first page
 * is requested and the tree is flattened into two lists that the drop-downs draw from. Picking an
 * entry resets to page 1, clears the rows and reloads, while later pages arrive through the
 * load-more callback until showEmpty ends paging. Tapping a course's entrance opens the video
 * player.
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
import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.presenter.PublicClassPresenterImpl;
import com.app.wkzx.presenter.ScoreView;
import com.app.wkzx.ui.adapter.PublicClassAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.view.AuditionView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublicClassActivity extends BaseActivity implements AuditionView {

    @BindView(R.id.img_Back)
    ImageView imgBack;//标题栏左返回
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;//学科
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;//学科子项
    @BindView(R.id.rv_Public_Class)
    RecyclerView rvPublicClass;//课程列表
    private PublicClassAdapter adapter;
    private ScoreView presenter;
    /**
     * Id sent with each course request; it can be a child item's id, or a parent subject's id
     * after a parent pick or the "全部" entry.
     */
    private String subjectId;//学科ID
    /**
     * Next page to request; it starts at 1 and is reset to 1 whenever the subject changes.
     */
    private int pageIndex=1;//页码
    /**
     * Parent of the current selection; it filters the item drop-down and becomes the query id when
     * "全部" is picked.
     */
    private String parentSubjectId;//父级学科ID
    private List<CourseSubjectBean> subjects = new ArrayList<>();//学科集合
    /**
     * Every child item across all subjects in one flat list; each keeps its parent_id so the item
     * drop-down can filter by parent.
     */
    private List<CourseSubjectBean> subjectItems=new ArrayList<>();//学科子项集合


    @Override
    public int getLayoutResID() {
        return R.layout.public_class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and wires onViewClicked to the three clickable header views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectDropdown(subjects);
                break;
            case R.id.tv_Subject_Item_Name:
                // The item drop-down puts a made-up "全部" entry with id 0 first, then only the
                // items whose parent_id equals parentSubjectId; with parent "3", for example, only
                // the children of subject 3 are listed.
                List<CourseSubjectBean> list=new ArrayList<>();
                CourseSubjectBean subjectBean=new CourseSubjectBean();
                subjectBean.setId(0);
                subjectBean.setName("全部");
                subjectBean.setParent_id(0);
                list.add(subjectBean);
                for (int i = 0; i <subjectItems.size() ; i++) {
                    if (parentSubjectId.equals(String.valueOf(subjectItems.get(i).getParent_id()))) {
                        list.add(subjectItems.get(i));
                    }
                }
                showSubjectItemDropdown(list);
                break;
        }


    }

    @Override
    public void initView() {
        subjectId = getIntent().getStringExtra("subject_id");
        presenter = new PublicClassPresenterImpl(this);
        presenter.attachView(this);
        // Starts with no rows; rows only come in through addData or setNewData as pages arrive.
        adapter = new PublicClassAdapter(R.layout.public_class_item,null);
        rvPublicClass.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(R.layout.default_layout, rvPublicClass);
        rvPublicClass.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request, so with pages 1 and 2 shown the
                // next request asks for page 3.
                pageIndex++;
                adapter.setEnableLoadMore(true);
                presenter.loadAuditionCourses(pageIndex,subjectId,PublicClassActivity.this);
            }
        },rvPublicClass);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_Entrance child opens a course; clicks on other children are ignored.
                if (view.getId() == R.id.tv_Entrance) {
                    Intent intent = new Intent(PublicClassActivity.this, CurriculumVideoPlaying.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a player already on the back stack and
                    // delivers the intent to it instead of stacking a second player.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The row is read from the field adapter and cast to the course type, because
                    // the listener's own adapter parameter shadows that field.
                    intent.putExtra("classroom_id", ((AuditionCourseBean.DataBean.ListBeanX)PublicClassActivity.this.adapter.getData().get(position)).getId());
                    intent.putExtra("combo_id", ((AuditionCourseBean.DataBean.ListBeanX)PublicClassActivity.this.adapter.getData().get(position)).getCombo_id());

                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 展示数据
     * @param auditionCourses
     */
    @Override
    public void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> auditionCourses) {
        // A page that arrives during load-more ends the footer's loading state; the first page
        // arrives with no load in progress and is simply appended.
        if (adapter.isLoading()){
            adapter.loadMoreComplete();
        }
        adapter.addData(auditionCourses);
    }

    /**
     * 加载到最后一页
     */
    @Override
    public void showEmpty() {
        // Ends paging: the footer shows its end state and no further load-more callback fires.
        if (adapter.isLoadMoreEnable()){
            adapter.loadMoreEnd();
        }
    }

    /**
     * 获取学科专业并默认分类加载
     * @param subjectBeans
     */
    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeans) {
        // The first page is requested as soon as subjects arrive, using the id from the intent,
        // before the labels below are filled.
        presenter.loadAuditionCourses(pageIndex,subjectId,this);
        //遍历获取所有学科
        for (int i = 0; i < subjectBeans.size(); i++) {
            CourseSubjectBean bean = new CourseSubjectBean();
            bean.setId(subjectBeans.get(i).getId());
            bean.setName(subjectBeans.get(i).getName());
            subjects.add(bean);
            //遍历获取所有学科子项
            for (int j = 0; j < subjectBeans.get(i).getList().size(); j++) {
                CourseSubjectBean courseSubjectBean=new CourseSubjectBean();
                courseSubjectBean.setId(subjectBeans.get(i).getList().get(j).getId());
                courseSubjectBean.setName(subjectBeans.get(i).getList().get(j).getName());
                courseSubjectBean.setParent_id(subjectBeans.get(i).getList().get(j).getParent_id());
                subjectItems.add(courseSubjectBean);
                // Matching is done on the id as a string: for subject_id "12" and an item with id
                // 12 and parent 3, parentSubjectId becomes "3" and the item label shows that
                // item's name.
                if (subjectId.equals(String.valueOf(subjectBeans.get(i).getList().get(j).getId()))) {
                    parentSubjectId=String.valueOf(subjectBeans.get(i).getList().get(j).getParent_id());
                    tvSubjectItemName.setText(subjectBeans.get(i).getList().get(j).getName());
                }
            }
        }
        //遍历查找并显示父级学科
        for (int i = 0; i <subjectBeans.size() ; i++) {
            if (parentSubjectId.equals(String.valueOf(subjectBeans.get(i).getId()))) {
                tvSubjectName.setText(subjectBeans.get(i).getName());
                break;
            }
        }
    }

    /**
     * 展示学科下拉列表
     * @param subjectBeans  学科集合
     */
    private void showSubjectDropdown(List<CourseSubjectBean> subjectBeans) {
        final View popView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        // The popup is a third of the screen wide and as tall as its content; measure(0,0) uses
        // UNSPECIFIED specs to size the content before it is shown.
        final PopupWindow popupWindow=new PopupWindow(popView, DisplayUtils.getScreenWidth()/3,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0,0);
        // Focusable, so the popup takes input focus and the back key or an outside touch dismisses
        // it.
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(tvSubjectName,0,0);


        RecyclerView recyclerView = popView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This local adapter shadows the course-list field, which is why the click handler reaches
        // the field through PublicClassActivity.this.
        showSubjectListAdapter adapter=new showSubjectListAdapter(R.layout.item_dropdown_list,subjectBeans);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectName.setText(subjectBeans.get(position).getName());
                // Picking a parent queries the whole subject: its id becomes both subjectId and
                // parentSubjectId, so the item drop-down then lists that subject's children.
                subjectId = String.valueOf(subjectBeans.get(position).getId());
                parentSubjectId = subjectId;
                // Looks for the first child item of the new parent and shows its name, or "暂无"
                // while no item matches.
                for (int i = 0; i <subjectItems.size() ; i++) {
                    try {
                        if (subjectId.equals(String.valueOf(subjectItems.get(i).getParent_id()))) {
                            tvSubjectItemName.setText(subjectItems.get(i).getName());
                            break;
                        } else {
                            tvSubjectItemName.setText("暂无");
                        }
                    } catch (Exception e) {
                    }
                }


                // Resetting the page and clearing the rows before the request keeps the new
                // subject's first page from being appended after the old subject's rows.
                pageIndex=1;
                PublicClassActivity.this.adapter.setNewData(null);

                // The label ends as "全部", matching the whole-subject query sent next.
                tvSubjectItemName.setText("全部");

                presenter.loadAuditionCourses(pageIndex,subjectId,PublicClassActivity.this);

                popupWindow.dismiss();
            }
        });
    }

    /**
     * 展示学科子项下拉列表
     * @param subjectBeans  学科子项集合
     */
    private void showSubjectItemDropdown(List<CourseSubjectBean> subjectBeans) {


        final View popView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        final PopupWindow popupWindow=new PopupWindow(popView, DisplayUtils.getScreenWidth()/3,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0,0);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(tvSubjectItemName,0,0);

        RecyclerView recyclerView = popView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter=new showSubjectListAdapter(R.layout.item_dropdown_list,subjectBeans);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    tvSubjectItemName.setText(subjectBeans.get(position).getName());
                    subjectId = String.valueOf(subjectBeans.get(position).getId());
                    // The made-up "全部" entry has id 0; it maps back to the parent id, so the
                    // request covers every item of that subject.
                    if (subjectId.equals("0")) {
                        subjectId = parentSubjectId;
                    }
                } catch (Exception e) {

                }
                // Same reset as a subject pick: page 1, empty list, then reload.
                pageIndex=1;
                PublicClassActivity.this.adapter.setNewData(null);


                presenter.loadAuditionCourses(pageIndex,subjectId,PublicClassActivity.this);

                popupWindow.dismiss();
            }
        });

    }
}
