/*
 * Shows a news article identified by the "article_id" intent extra. initView asks the presenter
 * for the article status and the article details; the presenter answers through NewsArticleView
 * callbacks, which fill the title, author, date, header image and a WebView with the article HTML.
 * An empty-state callback requests the status again. The back image closes the screen, and
 * onDestroy releases the presenter and then tears down the WebView.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ArticleStatusBean;
import com.app.wkzx.bean.NewsDetailsBean;
import com.app.wkzx.view.NewsArticleView;
import com.app.wkzx.presenter.FeedbackView;
import com.app.wkzx.presenter.NewsDetailsPresenter;
import com.app.wkzx.ui.adapter.ReadAdapter;
import com.app.wkzx.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class NewDetailsActivity extends BaseActivity implements NewsArticleView {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.tv_Author)
    TextView tvAuthor;
    @BindView(R.id.web_Content)
    WebView webContent;
    @BindView(R.id.img_Icon)
    ImageView imgIcon;
    @BindView(R.id.tv_Like_Number)
    TextView tvLikeNumber;

    @BindView(R.id.tv_Comment)
    TextView tvComment;
    @BindView(R.id.tv_Comment_Name)
    TextView tvCommentName;
    @BindView(R.id.tv_Comment_Number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_Comment_Time)
    TextView tvCommentTime;
    @BindView(R.id.rv_Read)
    RecyclerView rvRead;
    @BindView(R.id.tv_Look_All)
    TextView tvLookAll;

    private ReadAdapter readAdapter;

    private String articleId;
    private FeedbackView presenter;

    /**
     * Last status returned by the presenter through showArticleStatus; it stays null until that
     * callback runs.
     */
    private ArticleStatusBean.DataBean articleStatus;

    /**
     * Wraps an HTML fragment in a full page whose viewport matches the device width and whose
     * images are scaled to 100% width with proportional height, so wide images fit the screen.
     */
    public String wrapHtml(String htmlStr){
        String head = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}</style> " +
                "</head><body>";
        String end = "</body></html>";

        return head + htmlStr + end ;

    }

    @Override
    public void showNewsDetails(NewsDetailsBean.DataBean data) {
        tvAuthor.setText(data.getCreator_name());
        tvTitle.setText(data.getName());
        String timeStr = AppUtils.formatDateTimeChinese(data.getCreated_at());
        tvDate.setText(timeStr);
        // A null base URL and null history URL load the wrapped HTML as UTF-8 data without a page
        // origin.
        webContent.loadDataWithBaseURL(null,wrapHtml(data.getContent()), "text/html","utf-8",null);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(data.getImg())
                .placeholder(R.mipmap.default_news_img)).transition(DrawableTransitionOptions.withCrossFade()).circleCrop()).centerCrop()).into(imgIcon);
    }

    @Override
    public void showArticleStatus(ArticleStatusBean.DataBean data) {
        articleStatus = data;
        data.getUp().size();
        data.getDown().size();
    }

    @Override
    public void initView() {
        // The article id is read once and reused for both initial requests and for the status
        // retry in showEmptyState.
        articleId = getIntent().getStringExtra("article_id");
        presenter = new NewsDetailsPresenter(this);
        presenter.loadArticleStatus(articleId,this);
        presenter.loadNewsDetails(articleId,this);

        readAdapter = new ReadAdapter(R.layout.reading_item,null);
        rvRead.setLayoutManager(new LinearLayoutManager(this));
        rvRead.setAdapter(readAdapter);
        // Wide viewport plus overview mode let the WebView honour the viewport meta tag added by
        // wrapHtml.
        WebSettings webSettings = webContent.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void showEmptyState() {
        // Treats the empty-state callback as a reason to request the article status again, using
        // the same stored article id.
        presenter.loadArticleStatus(articleId,this);
    }

    @OnClick({R.id.img_Back, R.id.img_Share,R.id.tv_Look_All})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.img_Share:
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.new_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Guarded so teardown runs only once while the bound WebView is still set; child views are
        // removed before the WebView is destroyed.
        if (webContent != null) {
            webContent.removeAllViews();
            // Any exception from destroy is ignored so the rest of onDestroy still completes, and
            // the field is then nulled to drop the reference.
            try {
                webContent.destroy();
            } catch (Exception e) {}
            webContent = null;
        }
    }
}
