/*
 * Carries a list of screen items; each item is a flat record of an id, a name, a time value, an
 * image reference, and a jump type with its value, with getters and setters and no logic.
 */
package com.app.wkzx.update.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only the data list. Unlike ScreenItem it does not implement Serializable, so the items can
 * go through Java serialization but the wrapper cannot.
 */
public class ScreenEntity {

    private List<ScreenItem> data;

    public List<ScreenItem> getData() {
        return data;
    }

    public void setData(List<ScreenItem> data) {
        this.data = data;
    }


    public static class ScreenItem implements Serializable{

        private String id;
        private String name;
        /**
         * time is the only numeric field, a long that defaults to 0; this class does not fix its
         * unit.
         */
        private long time;
        private String show_type;
        private String img;
        /**
         * jump_type and jump_value are separate strings, and nothing here checks one against the
         * other.
         */
        private String jump_type;
        private String jump_value;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getTime() {
            return time;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getImg() {
            return img;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public void setJump_value(String jump_value) {
            this.jump_value = jump_value;
        }
    }
}
