/*
 * Fetches a page through a NoopOrderRemote, held as a SearchSource. The returned title is shown as
 * a notice on NoticeView until onDestroy clears the view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.NoopOrderRemote;
import com.app.wkzx.api.SearchSource;
import com.app.wkzx.view.NoticeView;

public class LoginPresenter2 implements CourseCommentPresenter, TitleView {
    private SearchSource model;
    private NoticeView view;


    public LoginPresenter2(NoticeView view) {
        this.view = view;
        this.model = new NoopOrderRemote();
    }

    @Override
    public void showTitle(String title) {
        if (view != null) {
            view.showNotice(title);
        }
    }

    /**
     * The page number is a String and is passed on without parsing, so a non-numeric value reaches
     * the model unchanged.
     */
    @Override
    public void loadCourseComments(String pageNum, Context context) {
        model.searchItems(this, pageNum, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
