package com.app.wkzx.bean;

import java.util.List;

public class ExamTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
