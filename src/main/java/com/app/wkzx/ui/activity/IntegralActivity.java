/*
 * Shows the user's coin balance, its price equivalent and a paged list of records. initView reads
 * the balance from the launching intent, starts the first page request through IntegralPresenter
 * and sets up an adapter whose load-more listener requests the next page. The presenter replies
 * through the IntegralView callbacks: showIntegralList appends a page and showLoading ends paging.
 * page is the counter shared by the listener and the requests.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.app.wkzx.bean.IntegralBean;
import com.app.wkzx.presenter.IIntegralPresenter;
import com.app.wkzx.presenter.IntegralPresenter;
import com.app.wkzx.ui.adapter.IntegralAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.view.IntegralView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class IntegralActivity extends BaseActivity implements IntegralView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Store)
    TextView tvStore;
    @BindView(R.id.tv_Rule)
    TextView tvRule;
    @BindView(R.id.tv_Integral)
    TextView tvIntegral;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.rv_Record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_Buy)
    TextView tvBuy;
    private IIntegralPresenter presenter;
    /**
     * Page number of the last page requested, starting at 1 and only ever increased.
     */
    private int page = 1;
    private IntegralAdapter adapter;

    @Override
    public void initView() {
        presenter = new IntegralPresenter(this);
        presenter.requestCollect(page, this);
        // The coin extra must be a numeric string: Double.parseDouble throws on null or
        // non-numeric text.
        String str = getIntent().getStringExtra("coin");
        tvIntegral.setText(str);
        // The price is the balance divided by 10 through AppUtils.divideOneDecimal; e.g. coin "25"
        // makes the call with 25.0 and 10.0, and the label shows ¥ before its result.
        tvPrice.setText("¥" + AppUtils.divideOneDecimal(Double.parseDouble(str), Double.valueOf(10)));
        // setFlags replaces the paint's flags, leaving only the underline flag set.
        tvBuy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        adapter = new IntegralAdapter(R.layout.integral_item, null);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));

        // Shown by the adapter while it holds no records, with a coin icon and a prompt to go and
        // study.
        View empty = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = empty.findViewById(R.id.img_Icon);
        TextView tv_Tip = empty.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.coin_default_icon);
        tv_Tip.setText("您还没有积分哦，快去学习吧~");
        adapter.setEmptyView(empty);
        rvRecord.setAdapter(adapter);

        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Fires as the list scrolls to its end; page is advanced before the request, so each call
        // fetches the following page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                adapter.setEnableLoadMore(true);
                presenter.requestCollect(page, IntegralActivity.this);
            }
        }, rvRecord);
    }

    @Override
    public void showLoading() {
        // Marks paging as finished, so the footer shows its end state and no more pages are
        // requested.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showIntegralList(List<IntegralBean.DataBean.ListBean> list) {
        // Settles the pending load-more before appending, so the next scroll to the end can
        // trigger another request.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        // addData appends, so the first page and every later one build up in one list.
        adapter.addData(list);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Store, R.id.tv_Rule, R.id.tv_Buy})
    public void onViewClicked(View view) {
        // Back closes the screen and the rule link opens ExplainActivity.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Rule:
                startActivity(new Intent(this, ExplainActivity.class));
                break;
        }
    }
}
