package com.app.wkzx.api.impl;

import com.app.wkzx.contract.ChapterContract;

/**
 * 章节接口请求实现者，目前为空实现
 */
public class PlaceholderRequestImpl implements ChapterContract.ChapterModel {

}
