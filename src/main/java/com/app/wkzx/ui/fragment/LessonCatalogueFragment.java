/*
 * Shows the course catalogue of one classroom. newInstance serialises the classroom bean to JSON
 * and stores it, with a combo id, in the fragment arguments; initView parses it back, fills the
 * header labels and picks one of two list adapters. When the bean's is_new value is 0 the flat
 * course list is shown as it is; otherwise buildSections flattens the nested course groups into
 * header and child rows. Tapping a course row opens LessonSheetActivity with the combo id,
 * classroom id, course id, paid status and the share data of the hosting LessonCatalogueActivity,
 * so the fragment must live inside that activity.
 */
package com.app.wkzx.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.NewComboDetailBean;
import com.app.wkzx.bean.NewComboDetailSection;
import com.app.wkzx.ui.activity.LessonCatalogueActivity;
import com.app.wkzx.ui.activity.LessonSheetActivity;
import com.app.wkzx.ui.adapter.ComboLessonCatagueListAdapter;
import com.app.wkzx.ui.adapter.NewComboLessonCatalogueListAdapter;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.AppUtils;
import com.app.onlinecourse.callback.JsonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LessonCatalogueFragment extends BaseFragment {

    /**
     * Parsed from the arguments in initView; stays null when no classroom JSON was passed, and
     * initView then returns before building any list.
     */
    private NewComboDetailBean.DataBean.ClassRoomBean classRoomBean;
    /**
     * Top-level course groups of the classroom; the flat adapter uses them directly and
     * buildSections expands them.
     */
    private List<NewComboDetailBean.DataBean.ClassRoomBean.CourseBean> courseList;
    @BindView(R.id.rv_lesson_catague)
    RecyclerView rvList;
    @BindView(R.id.tv_catague_name)
    TextView tv_catague_name;
    @BindView(R.id.tv_subject_code)
    TextView tvCode;
    /**
     * Read from the arguments at the end of initView; the click handlers read this field only when
     * tapped, so they see the stored value.
     */
    private String comboId;
    ComboLessonCatagueListAdapter comboAdapter;
    NewComboLessonCatalogueListAdapter newComboAdapter;

    /**
     * Emits one header section named after each group, followed by one section per child course.
     * For example, groups A with two children and B with none give [header A, A1, A2, header B]. A
     * null or empty course list gives an empty list.
     */
    private List<NewComboDetailSection> buildSections() {
        List<NewComboDetailSection> list = new ArrayList<>();

        if (courseList == null || courseList.size() == 0) {
            return list;
        }

        for (int i = 0; i < courseList.size(); i++) {
            list.add(new NewComboDetailSection(true, courseList.get(i).getName()));
            if (courseList.get(i).getCourse().size() != 0) {
                for (int j = 0; j < courseList.get(i).getCourse().size(); j++) {
                    list.add(new NewComboDetailSection(courseList.get(i).getCourse().get(j)));
                }
            }
        }

        return list;
    }

    /**
     * A null argument is simply not stored, so initView later reads null for that key.
     */
    public static LessonCatalogueFragment newInstance(String comboId, NewComboDetailBean.DataBean.ClassRoomBean classRoomBean) {
        Bundle args = new Bundle();
        LessonCatalogueFragment fragment = new LessonCatalogueFragment();
        if (classRoomBean != null) {
            args.putString("classRoomData", JsonUtils.toJson(classRoomBean));
        }
        if (comboId != null) {
            args.putString("combo_id", comboId);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_lesson_catague;
    }

    @Override
    protected void initView() {

        // A missing or empty JSON string leaves classRoomBean null, which stops initView below.
        String classRoom = getArguments().getString("classRoomData");
        if (!TextUtils.isEmpty(classRoom)) {
            classRoomBean = new Gson().fromJson(classRoom, NewComboDetailBean.DataBean.ClassRoomBean.class);
            courseList = classRoomBean.getCourse();
            // The code label reads "<region>-<subject code>". The region is the name of the
            // provinceList entry whose id equals the classroom's region_id; the last match wins.
            // The fixed default label is kept when nothing matches or the list is empty.
            if (AppUtils.isZikao) {
                tvCode.setVisibility(View.VISIBLE);
                String codeNmae = "专业代码";
                if (AppUtils.provinceList != null && AppUtils.provinceList.size() != 0){
                    for (int i = 0; i < AppUtils.provinceList.size(); i++) {
                        if (AppUtils.provinceList.get(i).getId().equals(classRoomBean.getRegion_id())){
                            codeNmae = AppUtils.provinceList.get(i).getName();
                        }
                    }
                }
                tvCode.setText(codeNmae+"-"+classRoomBean.getSubject_code());
                // With no courses, the same label is shown with a notice text appended.
                if (classRoomBean.getCourse() == null || classRoomBean.getCourse().size() == 0){
                    tvCode.setText(codeNmae+"-"+classRoomBean.getSubject_code()+"　暂未开放相关课程，请联系客服");
                }

            }
        }
        if (classRoomBean == null) {
            return;
        }
        // Only an explicit 0 selects the flat adapter; null or any other value selects the
        // sectioned adapter.
        if (classRoomBean.getIs_new() != null && classRoomBean.getIs_new() == 0) {
            comboAdapter = new ComboLessonCatagueListAdapter(R.layout.item_lesson_catague_list, courseList,classRoomBean.getPaid_status());
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(comboAdapter);
            comboAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The flat list has no header rows, so the position indexes the course list
                // directly.
                NewComboDetailBean.DataBean.ClassRoomBean.CourseBean data = (NewComboDetailBean.DataBean.ClassRoomBean.CourseBean) adapter.getData().get(position);
                // The cast requires the host to be LessonCatalogueActivity.
                startActivity(LessonSheetActivity.newIntent(getContext(), comboId, classRoomBean.getId(), data.getId(), classRoomBean.getPaid_status(), ((LessonCatalogueActivity) getActivity()).getShareData()));
            });
        } else {
            newComboAdapter = new NewComboLessonCatalogueListAdapter(buildSections(),classRoomBean.getPaid_status());
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(newComboAdapter);
            newComboAdapter.setOnItemClickListener((adapter, view, position) -> {
                NewComboDetailSection data = (NewComboDetailSection) adapter.getItem(position);
                // Header rows carry no course (t is null), so tapping them does nothing; rows
                // whose course id is empty are ignored too.
                if (data == null || data.t == null){
                    return;
                }
                String categoryId = data.t.getId();
                if (StringUtils.isEmpty(categoryId)) return;
                startActivity(LessonSheetActivity.newIntent(getContext(), comboId, classRoomBean.getId(), categoryId, classRoomBean.getPaid_status(),((LessonCatalogueActivity) getActivity()).getShareData()));
            });
        }

        comboId = getArguments().getString("combo_id");


        // The classroom name becomes the catalogue title.
        tv_catague_name.setText(classRoomBean.getName());


    }

}
