/*
 * A mutable bean that callers fill through its setters before handing it on; every field is a
 * String and stays null until set. Because type is text, it is checked by string comparison with
 * values such as "1", not as a number.
 */
package com.app.wkzx.update.entity;

/**
 * What a play or live report is about: type ("1" video, "2" downloaded video, "3" live) and the ids
 * that FlowReporter sends with it.
 */
public class FlowEntity {

    /**
     * Compared as text, so "01" and "1" are different types.
     */
    private String type;
    private String combo_id;
    private String classroom_id;
    private String course_id;
    private String chapter_id;
    private String section_id;
    /**
     * Set for live reports, next to type "3"; the video types carry the course, chapter and
     * section ids instead.
     */
    private String live_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCombo_id() {
        return combo_id;
    }

    public void setCombo_id(String combo_id) {
        this.combo_id = combo_id;
    }

    public String getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }
}
