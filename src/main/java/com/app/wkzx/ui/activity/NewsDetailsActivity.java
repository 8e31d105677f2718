/*
 * Shows one news article. initView configures the WebView and, if the intent carries an article
 * id, passes it to an ArticleFavoritePresenter. showNewsDetail is the NewsDetailView callback: it
 * fills in the title, short name and date, then loads the content into the WebView wrapped in a
 * mobile HTML page. onDestroy releases the presenter first and then the WebView.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.NewsDetailsBean;
import com.app.wkzx.presenter.ArticleFavoritePresenter;
import com.app.wkzx.presenter.ArticleFavoriteRequests;
import com.app.wkzx.view.NewsDetailView;

/**
 * 新闻详情页
 */
public class NewsDetailsActivity extends BaseActivity implements NewsDetailView {

    private ArticleFavoriteRequests presenter;

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.web_Content)
    WebView webContent;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_news_details;
    }


    @Override
    public void showNewsDetail(NewsDetailsBean.DataBean data) {
        tvTitle.setText(data.getName());//新闻标题
        tvName.setText(data.getShort_name());
        tvTime.setText(data.getCreated_at());//创建时间
        String html = data.getContent();//富文本
        // The raw content is wrapped before loading so the viewport and image rules in buildHtml
        // apply to it.
        String data2 = buildHtml(html);
        //加载html内容
        webContent.loadDataWithBaseURL(null, data2, "text/html", "utf-8", null);
    }

    /**
     * 进行html 框架设置
     */
    public String buildHtml(String htmlStr) {
        // The viewport meta fixes the page width to the device and blocks zooming, and the img
        // rule scales every image to the body width with proportional height. A null fragment is
        // concatenated as the text "null".
        String html = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: " + "100%; width:100%; height:auto;}</style> </head><body>";
        html = html + htmlStr + "</body></html>";
        return html;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        WebSettings webSettings=webContent.getSettings();
        //调整到适应大小
        webSettings.setUseWideViewPort(true);
        //调整到与屏幕相同大小
        webSettings.setLoadWithOverviewMode(true);

        String articleID = getIntent().getStringExtra("article_id");

        presenter = new ArticleFavoritePresenter(this);
        // The id extra must be a decimal integer string, or parseInt throws NumberFormatException.
        // With no extra, nothing is requested and the page stays empty.
        if (articleID != null)
            presenter.requestFavorite(Integer.parseInt(articleID),this);

    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
        if (webContent != null) {
            webContent.removeAllViews();
            // Exceptions from destroy are swallowed so teardown continues. The field is then
            // nulled so the check above skips it on any later pass.
            try {
                webContent.destroy();
            } catch (Exception e) {
            }
            webContent = null;
        }
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }
}
