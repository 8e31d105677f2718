/*
 * Collects a teacher application: name, phone, intended subject, education, school, specialty and
 * employer. A tap on the subject field asks the presenter for the subjects; they come back through
 * showSubjects and are shown in a full-screen popup. Picking one calls onSubjectSelected, which
 * closes the popup and records the id. Save checks the fields one after another, shows a toast for
 * the first failure and calls applyTeacher only when all of them pass. If the subject list fails
 * to load, the screen shows the message and closes.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.presenter.ApplyTeacherPresenterImpl;
import com.app.wkzx.presenter.CommentView;
import com.app.wkzx.ui.adapter.SubjectAdapter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.SubjectView;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ApplyTeacherActivity extends BaseActivity implements SubjectView, SubjectAdapter.OnSubjectSelectListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Save)
    TextView imgSave;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.et_Education)
    EditText etEducation;
    @BindView(R.id.et_School_Of_Graduation)
    EditText etSchoolOfGraduation;
    @BindView(R.id.et_Specialty)
    EditText etSpecialty;
    @BindView(R.id.et_Company)
    EditText etCompany;
    @BindView(R.id.ll_Root)
    LinearLayout llRoot;
    /**
     * Held under the CommentView type but built as ApplyTeacherPresenterImpl in initView; it is
     * released in onDestroy.
     */
    private CommentView presenter;
    /**
     * Null while no popup is up; the selection, close icon and onDestroy paths each set it back to
     * null.
     */
    private PopupWindow popupWindow;
    /**
     * 0 means no subject has been picked yet, and Save rejects it with "请选择科目".
     */
    private int subjectId;

    @Override
    public void onSubjectSelected(int subjectId, String subjectName) {
        // The check keeps a selection from touching a window that is already gone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        this.subjectId = subjectId;
        tvSubjectName.setText(subjectName);
    }

    @Override
    public void showSubjectError(String message) {
        // A failed subject load ends the whole form, not just the popup.
        ToastUtils.show(message);
        finish();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.apply_to_be_a_teacher;
    }

    @Override
    public void initView() {
        presenter = new ApplyTeacherPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing keeps it from outliving the activity's window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Save:
                // Validate the form fields in order before submitting
                if (!TextUtils.isEmpty(etName.getText().toString()) && etName.getText().length() >= 2) {
                    // The phone has to pass AppUtils.isPhoneNumber; from here on only the first
                    // failing check shows a toast on each tap.
                    if (!AppUtils.isPhoneNumber(etPhone.getText().toString())) {
                        ToastUtils2.showToast("请输入正确的手机号");
                    } else if (subjectId == 0) {
                        ToastUtils2.showToast("请选择科目");
                    } else if (TextUtils.isEmpty(etEducation.getText().toString())) {
                        ToastUtils2.showToast("请输入学历");
                    } else if (TextUtils.isEmpty(etSchoolOfGraduation.getText().toString())) {
                        ToastUtils2.showToast("请输入毕业院校");
                    } else if (TextUtils.isEmpty(etSpecialty.getText().toString())) {
                        ToastUtils2.showToast("请输入毕业专业");
                    } else if (TextUtils.isEmpty(etCompany.getText().toString())) {
                        ToastUtils2.showToast("请输入工作单位");
                    } else {
                        // Phone comes before name here, following the order of applyTeacher's
                        // parameters.
                        presenter.applyTeacher(etPhone.getText().toString(), etName.getText().toString(), subjectId,
                                etEducation.getText().toString(), etSchoolOfGraduation.getText().toString(),
                                etSpecialty.getText().toString(), etCompany.getText().toString(), this);
                    }
                } else {
                    ToastUtils2.showToast("请输入姓名");
                }
                break;
            case R.id.tv_Subject_Name:
                // Each tap fetches the subject list again rather than reusing the last one.
                presenter.getSubjectList(this);
                break;
        }
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        showSubjectPopup(list);
    }

    public void showSubjectPopup(List<SubjectBean.DataBean> list) {
        // Three items per row, minus the horizontal margins
        int width = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(60.0F)) / 3;
        final SubjectAdapter adapter = new SubjectAdapter(R.layout.subject_item, list);
        adapter.setItemWidth(width);
        adapter.setListener(this);
        View mView = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);

        TextView tvSubjectName = mView.findViewById(R.id.tv_Subject_Name);
        tvSubjectName.setText("意向科目");

        ImageView img_close = mView.findViewById(R.id.img_close);
        // The close icon dismisses the popup and clears the field, so the next subject tap builds
        // a new window.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        RecyclerView rv_Subject = mView.findViewById(R.id.rv_Subject);
        rv_Subject.setLayoutManager(new LinearLayoutManager(ApplyTeacherActivity.this));
        rv_Subject.setAdapter(adapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // With clipping off, the full-size window may reach past the screen bounds; it is not
        // outside-touchable, so taps outside do not close it.
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // Anchored to llRoot's window at the top with no offset.
        popupWindow.showAtLocation(llRoot, Gravity.TOP, 0, 0);
    }
}
