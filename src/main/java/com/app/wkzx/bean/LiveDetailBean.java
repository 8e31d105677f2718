/*
 * Describes one live course: its name, image, description, free flag, prices, number and time
 * range, its tags, its live sessions and its teacher entries. The sessions in live carry ids,
 * teacher data, a stream channel id, a time range and playback flags; current_time and liveStatus
 * are the only fields in the whole file with setters. Everything else is read-only through getters
 * and stays null when never assigned.
 */
package com.app.wkzx.bean;

import java.util.List;

public class LiveDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String desc;
        /**
         * A String flag, not a boolean, so tests against it are string comparisons and null is
         * possible.
         */
        private String is_free;
        /**
         * Both price and now_price are Strings; any sum or comparison needs parsing, and a missing
         * value is null rather than 0.
         */
        private String price;
        private String now_price;
        private String number;
        /**
         * min_time and max_time bound the course's time range as raw text; nothing here parses or
         * orders them.
         */
        private String min_time;
        private String max_time;
        /**
         * Each tag holds only a tag_name; the list is returned as stored, not copied.
         */
        private List<TagBean> tag;
        /**
         * The stored list is returned itself, so a change made through a LiveBean setter on an
         * element shows up for every later reader of this bean.
         */
        private List<LiveBean> live;
        private List<TeacherLiveBean> teacherLive;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getNumber() {
            return number;
        }

        public String getMin_time() {
            return min_time;
        }

        public String getMax_time() {
            return max_time;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public List<TeacherLiveBean> getTeacherLive() {
            return teacherLive;
        }

        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * One live session. Its identifiers, teacher fields and time bounds are read-only, while
         * current_time and liveStatus can be replaced after loading.
         */
        public static class LiveBean {

            private String live_id;
            private String live_name;
            private String teach_num;
            private String teacher_id;
            private String teacher_name;
            private String type;
            private String vid;
            /**
             * Kept as an opaque String and returned unchanged.
             */
            private String blw_channel_id;
            private String start_time;
            private String end_time;
            /**
             * Has a setter, so code can overwrite the loaded value on the same object that the
             * list in DataBean holds.
             */
            private String current_time;
            /**
             * is_playback and is_allow_drag are String flags, not booleans, so null and arbitrary
             * text must be handled by whoever reads them.
             */
            private String is_playback;
            private String is_allow_drag;
            /**
             * Camel-cased unlike its neighbours; it has a setter, so its value can be changed
             * after loading.
             */
            private String liveStatus;

            public String getLive_id() {
                return live_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getTeach_num() {
                return teach_num;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getType() {
                return type;
            }

            public String getVid() {
                return vid;
            }

            public String getBlw_channel_id() {
                return blw_channel_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getIs_playback() {
                return is_playback;
            }

            public String getIs_allow_drag() {
                return is_allow_drag;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }
        }

        /**
         * One teacher entry for the course, with id, name, image, description and a frequency_no
         * string, all read-only.
         */
        public static class TeacherLiveBean {

            private String id;
            private String name;
            private String img;
            private String desc;
            private String frequency_no;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }

            public String getFrequency_no() {
                return frequency_no;
            }
        }
    }
}
