/*
 * A plain subject record where every field can be set: int id and parent_id, a string name, and
 * classroom_num. The int fields default to 0, so an unset parent_id reads as 0.
 */
package com.app.wkzx.bean;

public class CourseSubjectBean {

    private int id;
    private String name;
    private int parent_id;
    private String classroom_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setClassroom_num(String classroom_num) {
        this.classroom_num = classroom_num;
    }
}
