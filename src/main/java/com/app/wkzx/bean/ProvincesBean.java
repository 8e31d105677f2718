/*
 * Read-only model of a three-level tree of named nodes: data is a list at the top level, each
 * DataBean holds ListBeanX children, and each of those holds ListBean leaves. Every level has an
 * int id and a name.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ProvincesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Ids are ints, so a missing id reads 0, and a child list at any level may be null.
         */
        private int id;
        private String name;
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private int id;
            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private String name;

                public String getName() {
                    return name;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
