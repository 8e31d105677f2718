/*
 * Shows the user's purchased courses for one class at a time. initView builds the presenter and
 * adapter and starts the first request. Results come back through the CourseView callbacks.
 * showClassList turns each class into a CourseSubjectBean for the dropdown and loads courses for
 * the first class, and showCourse fills the list. Picking a class in the dropdown, or a successful
 * relearn request, reloads the list with selectedSubjectId. Tapping a course asks for relearn,
 * does nothing, or opens its catalogue, depending on its relearn status and validity.
 */
package com.app.wkzx.update.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.contract.CourseContract;
import com.app.wkzx.presenter2.ClassroomPresenter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.update.adapter.MyCourseListAdapter;
import com.app.wkzx.update.entity.ClassListEntity;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.AnswerSheetUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyToCourseActivity extends BaseActivity implements CourseContract.CourseView {

    @BindView(R.id.rv_Curriculum)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_button_check)
    TextView buttonSub;
    private View emptyView;
    /**
     * Both the back icon and the class button land here. The dropdown shows subjectList, which
     * stays empty until showClassList has added classes.
     */
    @OnClick({R.id.img_Back, R.id.dialog_button_check})
    public void onViewClick(View view){
        int id = view.getId();
        switch (id)
        {
            case R.id.img_Back:finish();break;
            case R.id.dialog_button_check:showSubjectDropdown(subjectList);break;
        }
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_buy_to_course;
    }
    /**
     * Created in initView and reused by showClassList, the dropdown selection and the relearn
     * success callback, so all reloads go through one instance.
     */
    ClassroomPresenter presenter;
    @Override
    public void initView() {
        presenter = new ClassroomPresenter(this);
        presenter.loadCourseDetail(this);
        // Must exist before showClassList appends to it and before the class button is tapped.
        subjectList = new ArrayList<>();
        courseAdapter = new MyCourseListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(courseAdapter);
        // Inflated once and kept so showCourse and showClassList can later make its ll_empty child
        // visible.
        emptyView = getLayoutInflater().inflate(R.layout.status_layout, null);
        courseAdapter.setEmptyView(emptyView);

        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseEntity.DataBean.ListBeanX item = courseAdapter.getItem(position);
            Integer.parseInt(item.getIs_learn());
            // Any non-zero is_valid counts as valid. A non-numeric value makes parseInt throw
            // NumberFormatException.
            int isValid = Integer.parseInt(item.getIs_valid());
            Integer.parseInt(item.getStudy_again_status());
            String relearnStatus = item.getRelearn_status();
            // Status "1" offers a relearn request. Statuses "3", "4" and "6" ignore the tap. Any
            // other status opens the catalogue only when valid: status "2" with is_valid "1" opens
            // it, while is_valid "0" does nothing.
            switch (relearnStatus){
                case "1":  //待申请重学
                    showRelearnConfirm(item);
                    break;
                case "3":
                case "4":
                case "6":
                    // 不进入课程目录
                    break;
                default:
                    // 有效时进入课程目录
                    if (isValid != 0) {
                        // The tapped course is stored in the static field before launching, so
                        // code that reads AnswerSheetUtils.courseInfo sees this item.
                        AnswerSheetUtils.courseInfo = item;
                        CourseCatalogueActivity.launch(this,item);
                    }
                    break;
            }
        });
    }


    /**
     * 获取课程列表
     */
    @Override
    public void showCourse(CourseEntity coData) {
        // Logs the list size, or 0 when the response, its data or its list is null.
        Log.i("_TAG", "showCourseList" + (coData != null && coData.getData() != null && coData.getData().getList() != null ? coData.getData().getList().size() : 0));
        emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        // selectedSubject is set only by a dropdown pick. After the first automatic load it is
        // still null, and the button keeps the name set in showClassList.
        if (selectedSubject != null) {
            String subName = selectedSubject.getName();
            buttonSub.setText(subName);
        }

        // The adapter is replaced only when data is present. A null response keeps the list
        // already shown.
        if (coData != null && coData.getData() != null) {
            List<CourseEntity.DataBean.ListBeanX> list = coData.getData().getList();
            courseAdapter.setNewData(list);
        }
    }


    private MyCourseListAdapter courseAdapter;
    /**
     * 获取班级列表 完成
     */
    @Override
    public void showClassList(ClassListEntity classData) {
        // With a null or empty class list, nothing is added, no course request is made, and only
        // the empty view is shown.
        if (classData != null && classData.getData() != null && classData.getData().size() > 0) {
            for (ClassListEntity.DataBean bean :  classData.getData()) {
                CourseSubjectBean subjectBean = new CourseSubjectBean();
                subjectBean.setName(bean.getName());
                // Class ids arrive as strings and are parsed to int for the bean. A non-numeric id
                // throws NumberFormatException.
                subjectBean.setId(Integer.parseInt(bean.getId()));
                subjectBean.setClassroom_num(bean.getClassroom_num());
                // Entries are appended to the existing list rather than replacing it.
                subjectList.add(subjectBean);
            }

            // 班级
            ClassListEntity.DataBean bean = classData.getData().get(0);
            if (bean != null) {
                this.selectedSubjectId = bean.getId();
                presenter.loadCourseList(selectedSubjectId, "1", "100", this);
                buttonSub.setText(bean.getName());
            }

        } else {
            emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        }
    }
    /**
     * 申请重学
     */
    private void applyRelearn(CourseEntity.DataBean.ListBeanX item) {
        // Sends the course's classroom id and user-course id, tagged with the activity name. On
        // success the list is reloaded for the current class so the new relearn status appears.
        // The error callback does nothing.
        com.lzy.okgo.OkGo.<String>post("https://api.course-app.example/mv1/user-study-again")
                .tag(BuyToCourseActivity.class.getSimpleName())
                .params("classroom_id", item.getClassroom_id())
                .params("user_course_id", item.getId()).execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String data) {

                presenter.loadCourseList(selectedSubjectId,"1","100",BuyToCourseActivity.this);

            }

            @Override
            public void onDataError(String msg) {

            }
        });
    }

    // 科目
    private CourseSubjectBean selectedSubject;
    /**
     * Stays "0" until showClassList or a dropdown pick sets a real class id.
     */
    private String selectedSubjectId = "0";
    List<CourseSubjectBean> subjectList;
    // 科目下拉
    private void showSubjectDropdown(List<CourseSubjectBean> list) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is 140dp wide and as tall as its content. Its content view is measured with
        // unspecified (0) specs before being shown below buttonSub.
        PopupWindow popupWindow = new PopupWindow(popupView, DisplayUtils.dp2px(140), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0,0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(buttonSub,0,0);
        RecyclerView rv = popupView.findViewById(R.id.recycle_droplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, list);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Stores both the bean and its id as a string. showCourse later uses the bean's name
            // for the button text.
            selectedSubject = (CourseSubjectBean) adapter1.getItem(position);
            selectedSubjectId = selectedSubject.getId() + "";
            // 重新请求 课程数据
            presenter.loadCourseList(selectedSubjectId, "1", "100", BuyToCourseActivity.this);
            // 关闭弹出框
            popupWindow.dismiss();
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Shows one fixed message and ignores errorMsg.
        ToastUtils.show("网络异常请重试");
    }


    private AlertDialog confirmDialog;
    /**
     * The dialog is kept in a field so the button lambdas can dismiss it. They run only after
     * create has assigned it. The button colours are set after show, because AlertDialog.getButton
     * returns the buttons only once the dialog is built and shown.
     */
    private void showRelearnConfirm(CourseEntity.DataBean.ListBeanX item) {
        confirmDialog = new AlertDialog.Builder(this)
                .setMessage("是否申请重学?")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    confirmDialog.dismiss();
                    applyRelearn(item);
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    confirmDialog.dismiss();
                }).create();
        confirmDialog.show();
        confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
        confirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
    }
}
