package com.app.wkzx.bean;

public class Level0Item {
}
