/*
 * Fetches the article column list with a GET request tagged by the calling context's class name,
 * parses the reply with Gson into NewTypeBean, and passes its data to the view's showColumns.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.NewTypeBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ArticleColumnView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * 作用：文章栏目请求数据源实现类
 */

public class ArticleColumnApi implements SettingsApi {
    @Override
    public void loadSettings(final ArticleColumnView newTypeView, Context context) {
        // Only page 1 is requested, with a limit of 99, and no later page is ever fetched.
        OkGo.<String>get("https://api.courses.example/mv1/article-category/column")
                .tag(context.getClass().getSimpleName())
                .params("page", 1)
                .params("limit", 99)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            NewTypeBean commentBean;
                            commentBean = gson.fromJson(s, NewTypeBean.class);
                            newTypeView.showColumns(commentBean.getData());
                        } catch (Exception e) {
                            // If parsing or the view call throws, the exception is swallowed and
                            // no view method is called.
                            return;
                        }

                    }

                    @Override
                    public void onDataError(String s) {
                    }
                });
    }
}
