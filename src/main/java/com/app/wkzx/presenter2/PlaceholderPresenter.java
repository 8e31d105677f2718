package com.app.wkzx.presenter2;

import com.app.wkzx.contract.ChapterContract;

/**
 * 章节 Presenter，目前为空实现
 */
public class PlaceholderPresenter implements ChapterContract.ChapterPresenter {

}
