package com.app.wkzx.bean;

public class TrialVideoBean {

    public static class DataBean {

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
