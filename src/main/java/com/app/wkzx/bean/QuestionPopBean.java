package com.app.wkzx.bean;

/**
 * Entry of a question-list filter popup (subject, topic type or year); type tells which popup.
 */
public class QuestionPopBean {

    private String id;
    private String text;
    private int type;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
