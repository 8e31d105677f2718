/*
 * Flat list of type entries with name, img and id Strings. Only id has a setter, so an entry's id
 * can be replaced after it is received while the other fields stay fixed.
 */
package com.app.wkzx.bean;

import java.util.List;

public class TypeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String id;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
