/*
 * Response shape for a list of papers under data.list, each with a display name and the classroom
 * id it belongs to.
 */
package com.app.wkzx.update.entity;

import java.util.List;

public class SimPaperBean {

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
             * Kept as a string, as it is elsewhere in these entities.
             */
            private String classroom_id;
            private String name;

            public String getName() {
                return name;
            }

            public String getClassroom_id() {
                return classroom_id;
            }
        }
    }
}
