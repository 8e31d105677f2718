/*
 * Holds a list of exam types, each with an id, a name and a select flag. The flag starts false and
 * is the only field a caller can change, so it is where a choice gets marked.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ExamTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
