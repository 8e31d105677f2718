/*
 * Shows a course catalogue as one flat list: each course type is a header row followed by all
 * courses in its classroom courses. Tapping a course's arrow or audio control opens
 * CourseCardActivity for that course. The data is the static AnswerSheetUtils.courseInfo read in
 * initView, not an intent extra. Because of that, state set elsewhere decides what the screen
 * shows.
 */
package com.app.wkzx.update.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.update.adapter.CourseCatalogueAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.AnswerSheetUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 课程目录
 */
public class CourseCatalogueActivity extends BaseActivity {
    @BindView(R.id.tv_className)
    TextView tvClassName;
    @BindView(R.id.rv_class)
    RecyclerView recyclerView;
    private CourseCatalogueAdapter adapter;
    /**
     * Copied from shared static state in initView. If it is null, the title stays unset and the
     * list is empty.
     */
    private CourseEntity.DataBean.ListBeanX courseInfo;

    private List<MultiItemEntity> items;

    private void initRecyclerView() {
        items = new ArrayList<>();
        if (courseInfo != null && courseInfo.getClassroomCourseType() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean classroomCourseType : courseInfo.getClassroomCourseType()) {
                // Type 0 marks header rows for course types.
                classroomCourseType.setItemType(0);
                items.add(classroomCourseType);

                if (classroomCourseType.getClassroomCourse() != null) {
                    // The classroom-course level adds no row of its own. For example, a type
                    // holding two classroom courses with 2 and 1 courses yields four rows: the
                    // header, then 3 course rows.
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean classroomCourseBean : classroomCourseType.getClassroomCourse()) {
                        if (classroomCourseBean.getCourse() != null) {
                            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course : classroomCourseBean.getCourse()) {
                                course.setItemType(1);
                                // The classroom id comes from the enclosing type, and the combo id
                                // from the top-level info. Each course carries both when it is
                                // passed to the card screen.
                                course.setClassroom_id(classroomCourseType.getClassroom_id());
                                course.setCombo_id(courseInfo.getCombo_id());
                                items.add(course);
                            }
                        }

                    }
                }

            }

        }
        adapter = new CourseCatalogueAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both controls are treated as belonging to a course row, so the item is cast to
                // CourseBean before launching.
                if (view.getId() == R.id.iv_arrow || view.getId() == R.id.tv_audio) {
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean item = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean)
                            adapter.getItem(position);
                    // The course travels to the card screen as a serializable intent extra.
                    CourseCardActivity.launch(CourseCatalogueActivity.this, item);
                }
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_catalogue;
    }

    /**
     * Starts the screen with an empty intent; the courseInfo argument is not placed in it.
     * AnswerSheetUtils.courseInfo must already hold the course to show.
     */
    public static void launch(Context context, CourseEntity.DataBean.ListBeanX courseInfo) {
        Intent intent = new Intent(context, CourseCatalogueActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Reads before the list is built, because initRecyclerView uses this field.
        courseInfo = AnswerSheetUtils.courseInfo;
        if (courseInfo != null) {
            tvClassName.setText(courseInfo.getName());
        }
        initRecyclerView();
    }

    @OnClick({R.id.img_Back})
    public void onViewClick(View view) {
        // The back button is the only click handled here.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }
}
