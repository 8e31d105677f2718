/*
 * Flat list of subjects, each with a name, an int id and a selection flag the screen can set.
 * select starts false, so no entry is selected until setSelect(true) is called.
 */
package com.app.wkzx.bean;

import java.util.List;

public class SubjectListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int id;
        private boolean select;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
