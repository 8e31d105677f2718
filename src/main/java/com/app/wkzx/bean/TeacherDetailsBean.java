/*
 * Holds one profile: img, name, fans_num, desc and a list of subject entries that carry only a
 * name. The nested SubjectListBean is its own type, separate from the top-level SubjectListBean
 * class in this package.
 */
package com.app.wkzx.bean;

import java.util.List;

public class TeacherDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String name;
        private String fans_num;
        private String desc;
        private List<SubjectListBean> subjectList;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getFans_num() {
            return fans_num;
        }

        public String getDesc() {
            return desc;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public static class SubjectListBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
