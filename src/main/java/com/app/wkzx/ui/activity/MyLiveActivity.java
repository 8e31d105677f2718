/*
 * Shows a paged list of the user's live classes for the subject id passed in the intent, using
 * LiveListPresenterImpl, which calls back into showLives, showEmpty and showLiveUrl. initView
 * requests page 1. Each load-more event from the adapter raises pageNum and requests the next
 * page, and the results are appended to the list. Tapping a row's tv_Study view opens LiveActivity
 * for that row's classroom. showLiveUrl records the channel number on AppUtils.user and then opens
 * the player with the stream URL.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.MyLiveBean;
import com.app.wkzx.view.LiveView;
import com.app.wkzx.presenter.LiveListPresenter2;
import com.app.wkzx.presenter.LiveListPresenterImpl;
import com.app.wkzx.ui.adapter.MyLiveActivityAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyLiveActivity extends BaseActivity implements LiveView{

    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    private LiveListPresenter2 liveListPresenter;
    /**
     * Page sent to the presenter. It starts at 1 and is only ever increased, once per load-more
     * request.
     */
    private int pageNum=1;
    private MyLiveActivityAdapter adapter;
    private String subjectId;
    @Override
    public int getLayoutResID() {
        return R.layout.my_live;
    }

    /**
     * Called when a page comes back with nothing. If load-more is on, the footer is switched to
     * its end state so no further pages are requested; for example, an empty page 3 stops paging
     * there.
     */
    @Override
    public void showEmpty() {
        if(adapter.isLoadMoreEnable()){
            adapter.loadMoreEnd();
        }
    }

    /**
     * The loading footer is completed before the items are appended. addData adds to the list
     * rather than replacing it, so page 2 rows follow page 1 rows.
     */
    @Override
    public void showLives(List<MyLiveBean.DataBean.ListBean> myLiveDatas) {
        if(adapter.isLoading()){
            adapter.loadMoreComplete();
        }
        adapter.addData(myLiveDatas);
    }

    @Override
    public void initView() {
        subjectId = getIntent().getStringExtra("subject_id");
        liveListPresenter=new LiveListPresenterImpl(this);
        // The list is built with no data; rows arrive only through showLives.
        adapter=new MyLiveActivityAdapter(R.layout.my_live_item,null);
        //设置布局
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so the first scroll to the end after the
                // initial load asks for page 2.
                pageNum++;
                adapter.setEnableLoadMore(true);
                liveListPresenter.loadMyLives(pageNum, subjectId,MyLiveActivity.this);
            }
        },rvLive);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_Study:
                        Intent intent = new Intent(MyLiveActivity.this, LiveActivity.class);
                        // position indexes the outer adapter's data list, which is cast to
                        // ListBean to read the classroom id.
                        intent.putExtra("classroom_id",((MyLiveBean.DataBean.ListBean)MyLiveActivity.this.adapter.getData().get(position)).getClassroom_id());
                        startActivity(intent);
                        break;
                }
            }
        });
        // The initial request, for page 1.
        liveListPresenter.loadMyLives(pageNum,subjectId,this);
    }

    @Override
    public void showLiveUrl(LiveUrlBean.DataBean bean){
        // The channel number is stored on the shared user object before the player starts.
        AppUtils.user.setChannelId(bean.getFrequency_no());
        Intent intent = new Intent(this, LivePlayActivity.class);
        intent.putExtra("play_url",bean.getPlay_flv_url());
        intent.putExtra("online_num",bean.getOnline_num());
        // SINGLE_TOP reuses an existing LivePlayActivity if it is already on top of the task,
        // instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources once the activity is torn down.
        liveListPresenter.onDestroy();
    }

    /**
     * tv_Subject_Name is routed here too, but only img_Back has a case, so tapping the subject
     * name does nothing.
     */
    @OnClick({R.id.img_Back,R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }
}
