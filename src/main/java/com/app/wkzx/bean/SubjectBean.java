/*
 * Models a three-level subject tree: each top entry holds second-level entries, which in turn hold
 * leaf entries. The two lower levels carry parent_id. Only the top two levels have a select flag,
 * so selection can be tracked on groups and sub-groups but not on leaves.
 */
package com.app.wkzx.bean;

import java.util.List;

public class SubjectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Selection flag that the screen sets; it starts false.
         */
        private boolean select;
        private List<ListBeanX> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private int id;
            private String name;
            /**
             * Int id of the entry one level up; it reads as 0 if absent.
             */
            private int parent_id;
            private boolean select;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            /**
             * Unlike the top level, id and name here and on leaves have setters, so these entries
             * can be changed in place.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                /**
                 * Leaf entries have no select flag, so a leaf can't be marked selected on its own.
                 */
                private int id;
                private String name;
                private int parent_id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getParent_id() {
                    return parent_id;
                }
            }
        }
    }
}
