/*
 * Holds one page of the user's classrooms with a page count. Each entry has classroom and subject
 * ids, a name, an image and remaining days. Each entry also carries a mutable select flag, so a
 * list can track which rows are chosen on the same objects.
 */
package com.app.wkzx.bean;

import java.util.List;

public class MyCurriculumBean {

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
             * An int, reading 0 when absent.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String classroom_id;
            private String subject_id;
            private String classroom_name;
            private String img;
            /**
             * Starts false, the boolean default, and is the only field here with a setter, so
             * selection lives on the entry objects themselves.
             */
            private boolean select;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getImg() {
                return img;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Declared after the methods, but field order does not matter in Java; as an int it
             * reads 0 when never assigned.
             */
            private int remaining_days;

            public int getRemaining_days() {
                return remaining_days;
            }
        }
    }
}
