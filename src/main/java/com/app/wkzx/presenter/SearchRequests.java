package com.app.wkzx.presenter;

import android.content.Context;

/**
 * 搜索请求
 */

public interface SearchRequests extends LifecycleCallbacks{

    /**
     * 请求搜索
     * @param keyword 搜索关键词
     * @param sort 排序类型
     * @param type 类型
     * @param categoryId 分类Id
     */
    void requestSearch(String keyword, String sort, int type, String categoryId, Context context);
}
