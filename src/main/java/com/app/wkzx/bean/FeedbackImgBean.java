/*
 * An outgoing feedback record that has only setters: phone, feedback_content and a list of image
 * entries, each holding one img string. Nothing in the class reads these fields back.
 */
package com.app.wkzx.bean;

import java.util.List;

public class FeedbackImgBean {

    private String phone;
    private String feedback_content;
    private List<FeedbackImgUrlBean> feedback_img_url;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public void setFeedback_img_url(List<FeedbackImgUrlBean> feedback_img_url) {
        this.feedback_img_url = feedback_img_url;
    }

    public static class FeedbackImgUrlBean {

        private String img;

        public void setImg(String img) {
            this.img = img;
        }
    }
}
