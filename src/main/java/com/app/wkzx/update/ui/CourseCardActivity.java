/*
 * Shows one course as a list of its chapters, with lessons marked by position, and opens a
 * lesson's details from it. launch puts the course into the intent. initView reads it back, sets
 * the title and then builds the list, so the course is set before initRecyclerView reads it. A tap
 * on a lesson's play control first requests the two storage permissions, then opens
 * CourseDetailsActivity with that lesson and the course.
 */
package com.app.wkzx.update.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.update.adapter.CourseCardAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 课程卡
 */
public class CourseCardActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_table)
    RecyclerView recyclerView;

    private CourseCardAdapter adapter;
    private List<MultiItemEntity> items;
    /**
     * Set only in initView. It stays null when the intent lacks the extra, and the list is then
     * empty.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;

    private void initRecyclerView() {
        items = new ArrayList<>();
        if (courseBean != null && courseBean.getChapter() != null){
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : courseBean.getChapter()) {
                // Chapters with a null or empty lesson list are still added below, but they skip
                // this block and keep their current item type instead of 0.
                if (chapter.getList() != null && chapter.getList().size() > 0){
                    for (int i = 0; i < chapter.getList().size(); i++) {
                        // For a chapter of three lessons, index 2 gets end and index 0 gets first.
                        // For a single lesson, index 0 is both first and last, so it gets both
                        // flags.
                        if (i == chapter.getList().size()-1){
                            chapter.getList().get(i).setEnd(true);
                        }
                        if (i == 0){
                            chapter.getList().get(i).setFirst(true);
                        }
                        // Type 1 marks lesson entries; chapters get type 0 below, which lets the
                        // multi-type list tell the two apart.
                        chapter.getList().get(i).setItemType(1);
                        // Each lesson carries the course's classroom id, so it still has it when
                        // handed on alone.
                        chapter.getList().get(i).setClassroom_id(courseBean.getClassroom_id());
                    }
                    chapter.setItemType(0);
                    chapter.setList(chapter.getList());
                }
                // Only chapter objects go into items directly; lessons reach the adapter only
                // through their chapter's list.
                items.add(chapter);
            }
        }

        adapter = new CourseCardAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The lesson is looked up and opened inside the permission callback, after the
                // request for both storage permissions.
                requestPermission(isAllow -> {
                    try {
                        // If the tapped position holds a chapter, this cast throws. The catch
                        // below logs it, and nothing opens.
                        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                        // Only the play control opens details; any other child click does nothing.
                        if (view.getId() == R.id.tv_play_item2){
                            CourseDetailsActivity.launch(CourseCardActivity.this, listBean,courseBean);
                        }
                    } catch (Exception e) {
                        Log.e("CourseCardActivity", "Unable to open lesson at position " + position, e);
                    }
                },Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    public static void launch(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean bean){
        Intent intent = new Intent(context,CourseCardActivity.class);
        // The key must match the one read in initView. The bean goes in through the Serializable
        // overload.
        intent.putExtra("COURSE_BEAN",bean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("COURSE_BEAN");
        if (courseBean != null){
            title.setText(courseBean.getName());
        }
        initRecyclerView();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_card;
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
