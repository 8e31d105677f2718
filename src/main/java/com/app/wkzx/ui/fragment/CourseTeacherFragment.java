/*
 * Lists teachers vertically and lets the user toggle a subscribe flag on each row. Teachers arrive
 * through showTeachers or onComboTeachersLoaded. Unless AppUtils.unusedFlagB is set, their ids are
 * joined into a comma-separated string and sent to the presenter. showFollowStatus then marks the
 * teachers whose ids match. A subscribe tap queues its row position and sends 0 when the row is
 * subscribed or 1 when it is not. onFollowSuccess takes the oldest queued position and flips that
 * row's flag. Binding is done in onCreateView and released in onDestroyView.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseTeacherBean;
import com.app.wkzx.bean.FollowStatusBean;
import com.app.wkzx.presenter.ExamCourseRequests;
import com.app.wkzx.presenter.TeacherPresenter;
import com.app.wkzx.view.CourseTeacherView;
import com.app.wkzx.ui.adapter.CourseTeacherAdapter;
import com.app.wkzx.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CourseTeacherFragment extends BaseFragment implements CourseTeacherView {
    @BindView(R.id.rv_Course_Teacher)
    RecyclerView rvCourseTeacher;

    private ExamCourseRequests presenter;
    private CourseTeacherAdapter adapter;
    Unbinder unbinder;
    /**
     * Holds the last tapped row. onFollowSuccess falls back to it when the queue is empty.
     */
    private int clickedPosition;
    /**
     * First in, first out: one entry per subscribe tap and one removed per success. For example,
     * taps on rows 2 then 5 mean the first success flips row 2 and the second flips row 5.
     */
    private final LinkedList<Integer> pendingPositions = new LinkedList<>();
    /**
     * Shared list: showTeachers and onComboTeachersLoaded replace it, and showFollowStatus marks
     * entries in it before handing it to the adapter.
     */
    private List<CourseTeacherBean.DataBean> teachers;

    @Override
    public void onFollowSuccess() {
        // Toggles the row of the oldest subscribe tap still waiting for its request.
        if (!pendingPositions.isEmpty()) {
            clickedPosition = pendingPositions.poll();
        }
        // Flipping the flag and then calling notifyItemChanged redraws only this row.
        if (adapter.getData().get(clickedPosition).isSubscibe()) {
            adapter.getData().get(clickedPosition).setSubscibe(false);
        } else {
            adapter.getData().get(clickedPosition).setSubscibe(true);
        }
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void showFollowStatus(List<FollowStatusBean.DataBean> data) {
        // Compares every teacher with every followed_id, so a teacher matching any entry becomes
        // subscribed. Flags are only ever set to true here.
        for (int i = 0; i < teachers.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (teachers.get(i).getId().equals(data.get(j).getFollowed_id())) {
                    teachers.get(i).setSubscibe(true);
                }
            }
        }
        adapter.setNewData(teachers);
    }

    @Override
    public void showTeachers(List<CourseTeacherBean.DataBean> data) {
         teachers = data;
        // With the flag false, ids such as 3 and 7 are sent as "3,7," with a trailing comma. The
        // list is then shown later by showFollowStatus. Otherwise it is shown at once.
        if (!AppUtils.unusedFlagB) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < teachers.size(); i++) {
                sb.append(teachers.get(i).getId());
                sb.append(",");
            }
            presenter.requestCourse(sb.toString(), getActivity());
        }else {
            adapter.setNewData(teachers);
        }
    }

    @Override
    protected void initView() {
        presenter = new TeacherPresenter(this);
        adapter = new CourseTeacherAdapter(R.layout.course_teacher_item, null);
        rvCourseTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourseTeacher.setAdapter(adapter);
        ((SimpleItemAnimator) rvCourseTeacher.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tv_Subscribe:
                        // The position is queued before the request is sent, so onFollowSuccess
                        // can find the row once the response arrives.
                        pendingPositions.add(position);
                        if (CourseTeacherFragment.this.adapter.getData().get(position).isSubscibe()) {
                            presenter.requestChapter(((CourseTeacherBean.DataBean) adapter.getData().get(position)).getId(), 0, getActivity());
                        } else {
                            presenter.requestChapter(((CourseTeacherBean.DataBean) adapter.getData().get(position)).getId(), 1, getActivity());
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.course_teacher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which must therefore have run before this.
        unbinder.unbind();
        presenter.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife creates CourseTeacherFragment_ViewBinding here. The returned Unbinder is
        // what onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void loadTeachers(String courseId) {
        presenter.requestRecord(courseId, getActivity());
    }

    public void onComboTeachersLoaded(List<ComboDetailBean.DataBean.TeacherBean> data) {
        // Copies name, id, desc and img from each combo teacher into a CourseTeacherBean. The
        // subscribe flag is left at its default.
        List<CourseTeacherBean.DataBean> onlyList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CourseTeacherBean.DataBean bean =new CourseTeacherBean.DataBean();
            bean.setName(data.get(i).getName());
            bean.setId(data.get(i).getId());
            bean.setDesc(data.get(i).getDesc());
            bean.setImg(data.get(i).getImg());
            onlyList.add(bean);
        }
        // teachers becomes a fresh list and is shown immediately. If the follow status is then
        // requested, showFollowStatus sets the same list again with the matching flags marked.
        teachers = new ArrayList<CourseTeacherBean.DataBean>();
        teachers.clear();
        teachers.addAll(onlyList);
        adapter.setNewData(teachers);
        if (!AppUtils.unusedFlagB) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < teachers.size(); i++) {
                sb.append(teachers.get(i).getId());
                sb.append(",");
            }
            presenter.requestCourse(sb.toString(), getActivity());
        }

    }
}
