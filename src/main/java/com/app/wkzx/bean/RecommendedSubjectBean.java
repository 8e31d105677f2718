/*
 * Declares only nested types: neither the outer class nor DataBean has fields, so ListBean, with
 * its image, name, price and number strings, is the only part that holds data.
 */
package com.app.wkzx.bean;

public class RecommendedSubjectBean {

    public static class DataBean {

        public static class ListBean {

            private String img;
            private String name;
            private String now_price;
            private String number;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
