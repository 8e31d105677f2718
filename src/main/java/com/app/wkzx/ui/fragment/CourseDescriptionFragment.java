/*
 * Renders a course's HTML description in a WebView. loadDescription wraps the given fragment in a
 * full page through wrapHtml and loads it. initView sets the WebView to follow the page's viewport
 * width.
 */
package com.app.wkzx.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;

public class CourseDescriptionFragment extends BaseFragment {


    @BindView(R.id.web_Course_Description)
    WebView webCourseDescription;
    Unbinder binder;
    private CourseDescriptionFragment self;

    public String wrapHtml(String content) {
        // Images are scaled to full width with their height kept in proportion. p elements get
        // font-size 0, so text placed directly in a p shows only where an inner element sets its
        // own size. A null content becomes the literal text null.
        String value = "<html><head> <meta  charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">  img{max-width: 100%; width:100%; height:auto;} p{ font-size:0; }</style> </head><body>" + content + "</body></html>";
        return value;
    }

    private String fixParagraphSpacing(String value) {
        // Plain text substitution, e.g. <p class="a"> becomes <p style="line-height:0px"
        // class="a">.
        return value.replace("<p", "<p style=\"line-height:0px\"");
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.course_description;
    }

    public void loadDescription(String description) {
        // A null base URL leaves relative links and image paths without a base, so the description
        // needs absolute URLs.
        webCourseDescription.loadDataWithBaseURL(null, wrapHtml(description), "text/html", "utf-8", null);
    }

    @Override
    protected void initView() {
        WebSettings settings = webCourseDescription.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        if (webCourseDescription != null) {
            webCourseDescription.removeAllViews();
            try {
                webCourseDescription.destroy();
            } catch (Exception e) {
                //ignore
            }
            webCourseDescription = null;
        }
        self = null;
    }
}
