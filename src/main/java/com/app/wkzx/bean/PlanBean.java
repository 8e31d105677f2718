/*
 * Read-only model of one page of plan entries: data holds pagination and the entries. Each entry
 * has type and id strings, a nested classRoom with a name, and separate execution date and time
 * strings. Only the select flag can be changed here; every other field is read through its getter.
 */
package com.app.wkzx.bean;

import java.util.List;

public class PlanBean {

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

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            /**
             * Holds client-side selection state and has the only setter in this file; it starts
             * false on every new instance and keeps whatever value the caller sets.
             */
            private boolean select;
            private String extra_type;
            private String extra_id;
            private String plan_id;
            /**
             * Named in camelCase, unlike the snake_case fields beside it; it may be null, so check
             * it before calling getName().
             */
            private ClassRoomBean classRoom;
            /**
             * exec_date and exec_time are separate strings, so building a single point in time
             * from them needs parsing.
             */
            private String exec_date;
            private String exec_time;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getExtra_type() {
                return extra_type;
            }

            public String getExtra_id() {
                return extra_id;
            }

            public String getPlan_id() {
                return plan_id;
            }

            public ClassRoomBean getClassRoom() {
                return classRoom;
            }

            public String getExec_date() {
                return exec_date;
            }

            public String getExec_time() {
                return exec_time;
            }

            public static class ClassRoomBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
