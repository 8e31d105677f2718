/*
 * Holds a name and a list of course-type groups. Each group holds courses of type
 * CourseDetailsBean.DataBean.CourseBean, so that class's shape decides what each course entry
 * carries.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ClassRoomCourse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<ClassroomCourseTypeBean> classroomCourseType;

        public String getName() {
            return name;
        }

        public List<ClassroomCourseTypeBean> getClassroomCourseType() {
            return classroomCourseType;
        }

        public static class ClassroomCourseTypeBean {

            /**
             * Reuses a nested type from CourseDetailsBean. Changing that class changes what this
             * list holds.
             */
            private List<CourseDetailsBean.DataBean.CourseBean> course;

            public List<CourseDetailsBean.DataBean.CourseBean> getCourse() {
                return course;
            }
        }
    }
}
