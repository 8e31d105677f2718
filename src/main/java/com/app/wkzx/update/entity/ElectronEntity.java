/*
 * Response shape for a list of entries under data.list, each with an id, a name and a numeric
 * status; the fields have getters only.
 */
package com.app.wkzx.update.entity;

import java.util.List;

public class ElectronEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Stays 0 when the response leaves it out, so a missing status reads the same as a
             * status of 0.
             */
            private int status;
            private String id;
            private String name;

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }
        }
    }
}
