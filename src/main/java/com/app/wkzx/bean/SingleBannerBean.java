/*
 * Holds a list of banner entries, each with an img, a url and content, all Strings. Here data is
 * the list itself, with no pagination wrapper.
 */
package com.app.wkzx.bean;

import java.util.List;

public class SingleBannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String url;
        private String content;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
