/*
 * Lists messages in a RecyclerView through SelectedTestAdapter with the item_rlv_message row
 * layout. initView creates the presenter, fills the list and then builds the adapter. onDestroy
 * releases the presenter before the activity is torn down.
 */
package com.app.wkzx.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.TestBean;
import com.app.wkzx.view.DialogView;
import com.app.wkzx.presenter.EmptyView;
import com.app.wkzx.presenter.MessagePresenterImpl;
import com.app.wkzx.ui.adapter.SelectedTestAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements DialogView {
    private SelectedTestAdapter messageAdapter;
    private List<TestBean> messageList;
    private EmptyView messagePresenter;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.rlv)
    RecyclerView recyclerView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void initView() {
        messagePresenter = new MessagePresenterImpl(this);
        // Must run before setupRecyclerView, because the adapter is built from messageList, which
        // is still null until this call.
        loadMessages();
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        messagePresenter.onDestroy();
        super.onDestroy();
    }

    private void loadMessages() {
        messageList=new ArrayList<>();
        // Adds five blank TestBean items, so the adapter starts with five rows.
        for (int i=0;i<5;i++){
            TestBean test=new TestBean();
            messageList.add(test);
        }
    }

    private void setupRecyclerView() {
        messageAdapter = new SelectedTestAdapter(R.layout.item_rlv_message, messageList);
        // Rows are laid out in a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);
    }
}
