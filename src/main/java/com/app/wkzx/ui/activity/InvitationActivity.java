/*
 * Shows the invitation screen, which has a header with two totals and a paged list of invitation
 * entries supplied by an InvitePresenter. initView creates the presenter, asks for page 1 and for
 * the totals, then builds the adapter. The presenter's replies come back through the
 * InvitationView callbacks, which append rows, fill the header or end paging. pageNum is the
 * paging cursor that the load-more listener advances, and the presenter is released in onDestroy.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.InvitationBean;
import com.app.wkzx.bean.InviteTotalBean;
import com.app.wkzx.presenter.InvitePresenter;
import com.app.wkzx.presenter.InviteRequests;
import com.app.wkzx.ui.adapter.InvitationAdapter;
import com.app.wkzx.view.InvitationView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class InvitationActivity extends BaseActivity implements InvitationView {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Integral_Number)
    TextView tvIntegralNumber;
    @BindView(R.id.tv_Enrollment)
    TextView tvEnrollment;
    @BindView(R.id.rv_Enrollment)
    RecyclerView rvEnrollment;
    @BindView(R.id.tv_Invitation)
    TextView tvInvitation;
    /**
     * Page index sent with each list request; it starts at 1 and grows by one on each load-more.
     */
    private int pageNum = 1;
    private InviteRequests presenter;
    private InvitationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.invitation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showInvitationList(List<InvitationBean.DataBean.ListBean> data) {
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(data);
    }

    @Override
    public void showInviteTotal(InviteTotalBean.DataBean dataBean) {
        // Appending an empty string turns the numeric totals into text, and the sign-up count gets
        // the 人 suffix.
        tvIntegralNumber.setText(dataBean.getCoin_total() + "");
        tvEnrollment.setText(dataBean.getInvite_sign_total() + "人");
    }

    @Override
    public void initView() {
        presenter = new InvitePresenter(this);
        presenter.requestInvitations(pageNum, this);
        presenter.requestInviteTotal(this);
        // A null list starts the adapter empty, so rows only appear through showInvitationList.
        adapter = new InvitationAdapter(R.layout.invitation_item, null);
        rvEnrollment.setLayoutManager(new LinearLayoutManager(this));
        rvEnrollment.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载下一页数据
                pageNum++;
                adapter.setEnableLoadMore(true);
                // Requests the page just counted up to; for example, the first scroll to the
                // bottom asks for page 2.
                presenter.requestInvitations(pageNum, InvitationActivity.this);
            }
        }, rvEnrollment);
    }

    @Override
    public void showLoading() {
        // loadMoreEnd shows BaseQuickAdapter's end-of-list footer and stops further load-more
        // callbacks; it is skipped when load-more is off.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.img_Back, R.id.tv_Invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Invitation:
                break;
        }
    }
}
