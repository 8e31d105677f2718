package com.app.wkzx.bean;

/**
 * Placeholder item of the message list; it carries no fields.
 */
public class TestBean {
}
