/*
 * Holds one page of live courses plus pagination with both a page count and a total count. Each
 * course carries id, name, image, number, time range, current_time, a free flag, its tags and a
 * short list of sessions with only an id and start and end times. Every field is read through a
 * getter, and no code here assigns any of them.
 */
package com.app.wkzx.bean;

import java.util.List;

public class LiveListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {

            /**
             * pageCount and totalCount are ints, so both read 0 when absent, which callers cannot
             * tell apart from a real zero.
             */
            private int pageCount;
            private int totalCount;

            public int getPageCount() {
                return pageCount;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }

        public static class ListBean {

            private String id;
            private String name;
            private String img;
            private String number;
            private String min_time;
            private String max_time;
            /**
             * A raw String next to min_time and max_time; none of the three is parsed here.
             */
            private String current_time;
            /**
             * Textual flag, same as in LiveDetailBean, so it is compared as a String.
             */
            private String is_free;
            /**
             * The tag list is returned as stored and may be null when never assigned.
             */
            private List<TagBean> tag;
            private List<LiveBean> live;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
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

            public String getCurrent_time() {
                return current_time;
            }

            public String getIs_free() {
                return is_free;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public List<LiveBean> getLive() {
                return live;
            }

            public static class TagBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }

            /**
             * A reduced session record: only live_id and the start and end times, with none of the
             * teacher or playback fields that LiveDetailBean's LiveBean has.
             */
            public static class LiveBean {

                private String live_id;
                private String start_time;
                private String end_time;

                public String getLive_id() {
                    return live_id;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }
        }
    }
}
