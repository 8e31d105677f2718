/*
 * Represents one exam paper entry and is Serializable so it can be written out or passed along
 * whole. All of its fields are Strings or an int, so nothing else is needed for that. Every field
 * except time has a setter, so an entry can be built or edited in code. Counts, year and flags
 * such as is_free and is_presale are kept as strings, while paid_status is an int.
 */
package com.app.wkzx.bean;

import java.io.Serializable;

public class ExaminationPaperListBean implements Serializable {

    private String id;
    private String name;
    private String classroom_id;
    private String count_questions;
    private String type_id;
    private String year;
    private String is_free;
    private String is_presale;
    /**
     * This is the only numeric field, and it reads 0 when unset, so an unset status cannot be told
     * apart from a status of 0.
     */
    private int paid_status;
    /**
     * Unlike every other field in the class, time has a getter but no setter.
     */
    private String time;
    private String typename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }

    public String getCount_questions() {
        return count_questions;
    }

    public void setCount_questions(String count_questions) {
        this.count_questions = count_questions;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getIs_presale() {
        return is_presale;
    }

    public void setIs_presale(String is_presale) {
        this.is_presale = is_presale;
    }

    public int getPaid_status() {
        return paid_status;
    }

    public void setPaid_status(int paid_status) {
        this.paid_status = paid_status;
    }

    public String getTime() {
        return time;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
