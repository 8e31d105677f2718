package com.app.wkzx.bean;

public class ChoicenessNewBean {

    public static class ChoicenessNewsBean {
    }
}
