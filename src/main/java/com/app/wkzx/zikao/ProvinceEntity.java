/*
 * A choice group as SpecializeItemAdapter shows it: type is the group title, data its options (a
 * name and an id each), and selectedName the chosen option's "name_id" key, which the adapter
 * compares to highlight it.
 */
package com.app.wkzx.zikao;

import java.util.List;

public class ProvinceEntity {

    private String type;
    private String selectedName;
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
