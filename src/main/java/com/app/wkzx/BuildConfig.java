package com.app.wkzx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.wkzx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brandone";
  public static final int VERSION_CODE = 131;
  public static final String VERSION_NAME = "1.3.1";
  public static final boolean LOG_DEBUG = true;
  public static final String BASE_URL = "https://api.brandtwo.example";
  public static final String AGREE_URL = "https://www.brandone.example/h5agree/agentAgree.html";
  public static final String CHAT_URL = "wss://chat.brandone.example/";
}
