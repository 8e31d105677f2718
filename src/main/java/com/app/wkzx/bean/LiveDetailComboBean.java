/*
 * Lists the combos tied to a live course, each as a combo_id and a name; the list is null when
 * never assigned.
 */
package com.app.wkzx.bean;

import java.util.List;

public class LiveDetailComboBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ComboBean> comboList;

        public List<ComboBean> getComboList() {
            return comboList;
        }

        public static class ComboBean {

            private String combo_id;
            private String name;

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
