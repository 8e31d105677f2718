/*
 * Read-only holder for a list of entries, each with a name, id and classroom_num, all kept as
 * strings; nothing in it sets a value.
 */
package com.app.wkzx.update.entity;

import java.util.List;

public class ClassListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String id;
        private String classroom_num;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getClassroom_num() {
            return classroom_num;
        }
    }
}
