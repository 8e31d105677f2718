/*
 * Holds one page of combo list entries plus a pagination object. Each entry carries a combo_id,
 * name, subject, region, prices, discount, end time and number as strings, plus tag and teacher
 * lists. All values are read-only here.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ComboPackageBean {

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
             * pageCount reads 0 when never set.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String combo_id;
            private String name;
            private String subject_name;
            private String subject_code;
            private String region_name;
            /**
             * price, now_price and discount are separate strings. Nothing here computes or checks
             * one against another.
             */
            private String price;
            private String now_price;
            private String discount;
            /**
             * end_time is kept as text and is never parsed or compared here.
             */
            private String end_time;
            /**
             * number is a string, so counting or sorting by it needs parsing first.
             */
            private String number;
            private List<TagBean> tag;
            private List<TeacherBean> teacher;

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getSubject_code() {
                return subject_code;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getNumber() {
                return number;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            /**
             * A tag holding a single tag_name string.
             */
            public static class TagBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }

            /**
             * A narrower teacher entry with only a name and an avatar. It has no id, img or desc,
             * unlike ComboDetailBean.DataBean.TeacherBean.
             */
            public static class TeacherBean {

                private String name;
                private String avatar;

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
