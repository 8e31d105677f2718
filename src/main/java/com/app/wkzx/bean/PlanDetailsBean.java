/*
 * Read-only model of one plan entry's detail: it has the same date, time, type, id and classRoom
 * fields as a PlanBean list entry, plus a remark, and no select flag. All fields stay null until
 * filled from outside.
 */
package com.app.wkzx.bean;

public class PlanDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String exec_date;
        private String exec_time;
        private String remark;
        private String extra_type;
        private String extra_id;
        /**
         * May be null, so check it before calling getName().
         */
        private ClassRoomBean classRoom;

        public String getExec_date() {
            return exec_date;
        }

        public String getExec_time() {
            return exec_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getExtra_type() {
            return extra_type;
        }

        public String getExtra_id() {
            return extra_id;
        }

        public ClassRoomBean getClassRoom() {
            return classRoom;
        }

        public static class ClassRoomBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
