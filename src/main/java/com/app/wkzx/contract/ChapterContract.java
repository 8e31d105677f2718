package com.app.wkzx.contract;

/**
 * 章节契约类，目前各层接口均为空。
 */
public interface ChapterContract {

    /**
     * 章节视图接口（V层）
     */
    interface ChapterView {
    }

    /**
     * 章节业务逻辑接口（P层）
     */
    interface ChapterPresenter {
    }

    /**
     * 章节数据模型接口（M层）
     */
    interface ChapterModel {
    }
}
