package com.app.wkzx.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the combo catalogue: a header with a course group's name, or one course of that group in t.
 */
public class NewComboDetailSection extends SectionEntity<NewComboDetailBean.DataBean.ClassRoomBean.CourseBean.CourseBeanX> {

    public NewComboDetailSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NewComboDetailSection(NewComboDetailBean.DataBean.ClassRoomBean.CourseBean.CourseBeanX course) {
        super(course);
    }
}
