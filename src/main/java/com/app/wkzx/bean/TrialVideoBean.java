/*
 * Holds a list of video entries, each with img, name, id and combo_id, all read-only Strings.
 * There is no pagination here, so the whole list arrives in one reply.
 */
package com.app.wkzx.bean;


import java.util.List;

public class TrialVideoBean {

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

            private String img;
            private String name;
            private String id;
            private String combo_id;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getCombo_id() {
                return combo_id;
            }
        }
    }
}
