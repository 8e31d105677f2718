/*
 * Models a paged list of entries with name, created_at, exam_id and id. Each entry also carries
 * checked and edit flags with setters, which are local state. Both flags start false and change
 * only through their setters.
 */
package com.app.wkzx.bean;

import java.util.List;

public class WrongTopicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PaginationBean pagination;
        private List<ListBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PaginationBean {

            /**
             * Page count; it reads as 0 when absent.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String name;
            private String created_at;

            public String getName() {
                return name;
            }

            public String getCreated_at() {
                return created_at;
            }

            private String exam_id;
            private String id;
            /**
             * Setting edit back to false does not clear checked. Each flag changes only through
             * its own setter, so callers must reset both when needed.
             */
            private boolean checked;
            private boolean edit;

            public String getExam_id() {
                return exam_id;
            }

            public String getId() {
                return id;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public boolean isEdit() {
                return edit;
            }
        }
    }
}
