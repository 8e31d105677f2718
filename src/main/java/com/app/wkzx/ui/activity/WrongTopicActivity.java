/*
 * Lists wrong-topic records page by page with keyword search, and lets the user delete chosen
 * ones. Loading goes through the presenter, which reports back through showWrongTopics and
 * showEmpty. The page field tracks the page to request and is reset to 1 whenever the list is
 * cleared for a new search or refresh. Edit mode shows per-item checkboxes and a select-all box,
 * and the checked flags live on the list beans. deleteSelected removes checked beans locally first
 * and then posts their ids; if the post fails, page 1 is reloaded to resync.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.WrongTopicBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.ui.loading.LoadingDialog;
import com.app.wkzx.presenter.ExamView;
import com.app.wkzx.presenter.WrongTopicPresenter;
import com.app.wkzx.ui.adapter.WrongTopicAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.WrongTopicView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import java.util.List;

public class WrongTopicActivity extends BaseActivity implements WrongTopicView {

    @BindView(R.id.rv_WrongTopic)
    RecyclerView rvWrongTopic;
    @BindView(R.id.tv_Cancel)
    TextView tvCancel;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_edit)
    RelativeLayout ll_edit;
    @BindView(R.id.tv_download_del_start)
    TextView downDel;

    @BindView(R.id.cb_download_del_select_all)
    CheckBox checkBox;
    private WrongTopicAdapter adapter;
    /**
     * Page to request. It starts at 1, only load-more raises it, and every clear of the list
     * resets it.
     */
    private int page = 1;
    private ExamView presenter;
    /**
     * While true, item taps are ignored and child checkbox taps update the selection.
     */
    private boolean editMode;
    private View emptyView;


    /**
     * Sets the flag on item index only, then scans every item so the delete button is enabled
     * exactly when at least one is checked. For example, with only item 1 checked, unchecking it
     * leaves none checked and disables the button. No notify is made because the tapped checkbox
     * already shows its new state.
     */
    private void setItemChecked(int index, boolean checked){

        boolean noItemCheck = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            WrongTopicBean.DataBean.ListBean localAllTopicBean = adapter.getItem(i);
            if(i==index){
                localAllTopicBean.setChecked(checked);
            }

            if (localAllTopicBean.isChecked()) {
                noItemCheck = false;
            }
        }
        downDel.setEnabled(!noItemCheck);
    }


    private void setAllChecked(boolean isAllCheck) {

        // With an empty list nothing changes, including the delete button's state.
        if (adapter.getData().size() > 0) {
            for (WrongTopicBean.DataBean.ListBean allTopicBean : adapter.getData()) {
                allTopicBean.setChecked(isAllCheck);
            }
            downDel.setEnabled(isAllCheck);
            adapter.notifyDataSetChanged();
        }
    }

    private void deleteTopics(String ids){

        // The request is tagged with the activity's class name so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.course-app.example/mv1/user/del-wrong-exam")
                .tag(mContext.getClass().getSimpleName())
                .params("id",ids)
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String module) {

                        ToastUtils2.showToast("删除成功");
                    }

                    @Override
                    public void onDataError(String msg) {
                        ToastUtils2.showToast("删除失败");
                        // On failure the local list no longer matches the server, so it is cleared
                        // and page 1 is reloaded with the current search text.
                        page=1;
                        adapter.setNewData(null);
                        presenter.loadWrongTopics(page,etSearch.getText().toString(),WrongTopicActivity.this);
                    }
                });
    }

    @Override
    public void showEmpty() {
        // Marks load-more as finished so the footer stops asking for further pages.
        if (adapter.isLoadMoreEnable())
            adapter.loadMoreEnd();
    }

    @Override
    public void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> wrongTopics) {
        // Ends the footer's loading state and closes the loading dialog opened in initView before
        // the new rows are appended.
        if (adapter.isLoading())
            adapter.loadMoreComplete();
        LoadingDialog.dismissAll();

        adapter.addData(wrongTopics);
        // The empty view is attached only when a batch comes back null or empty.
        if (null == wrongTopics||wrongTopics.size()==0)
            adapter.setEmptyView(emptyView);


    }

    @Override
    public void initView() {
        LoadingDialog.show(this);
        presenter=new WrongTopicPresenter(this);
        // The first request passes a null keyword, as the cancel button does when it resets the
        // search.
        presenter.loadWrongTopics(page,null,this);
        adapter = new WrongTopicAdapter(R.layout.my_wrong_topic_item,null);
        rvWrongTopic.setLayoutManager(new LinearLayoutManager(this));
        emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView imageView = emptyView.findViewById(R.id.iv_default_img);
        TextView textView1 = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView textView2 =  emptyView.findViewById(R.id.tv_default_tips_2);

        imageView.setImageResource(R.mipmap.topic_default_icon);
        textView1.setText("暂无题库信息");
        textView2.setText("您还没有添加题库，快去添加吧~");

        rvWrongTopic.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action reloads. Other editor actions return false so the
                // keyboard handles them as usual.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){

                    page=1;
                    adapter.setNewData(null);
                    presenter.loadWrongTopics(page,etSearch.getText().toString(),WrongTopicActivity.this);

                    return true;

                }
                return false;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                    // Advances the page and requests it with the current search text, so paging
                    // continues within the active search.
                    page+=1;
                    adapter.setEnableLoadMore(true);
                    presenter.loadWrongTopics(page,etSearch.getText().toString(),WrongTopicActivity.this);
            }
        },rvWrongTopic);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Outside edit mode, a tap opens the analysis screen for that record, passing its
                // exam_id and its own id as log_exam_id.
                if(editMode) return;

                Intent intent=new Intent(WrongTopicActivity.this, ExamTopicsActivity.class);
                intent.putExtra("tag","错题解析");
                intent.putExtra("exam_id", WrongTopicActivity.this.adapter.getData().get(position).getExam_id());
                intent.putExtra("log_exam_id", WrongTopicActivity.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cb_down_item:
                        if(editMode){
                            CheckBox checkBox = (CheckBox) view;
                            setItemChecked(position,checkBox.isChecked());

                        }
                        break;
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every change of the select-all box, relabels it and checks or unchecks
                // all items at once.
                checkBox.setText(isChecked ? "取消全选" : "全选");

                setAllChecked(isChecked);
            }
        });
    }

    public void deleteSelected(){

        StringBuilder ids=new StringBuilder();
        // Walks backwards so removing index i does not shift items still to be visited. For
        // example, with three items and items 0 and 2 checked, item 2 is removed first, then item
        // 0, and ids lists their ids in that order, comma-separated. Outside edit mode nothing is
        // removed and ids stays empty.
        for (int i = adapter.getData().size()-1; i >= 0; i--) {
            WrongTopicBean.DataBean.ListBean  localAllTopicBean = adapter.getItem(i);

            if(editMode && localAllTopicBean.isChecked()){
                if(ids.length()>0){
                    ids.append(",");
                }
                ids.append(localAllTopicBean.getId());

                adapter.getData().remove(i);

            }
        }
        // The list is refreshed before the request is sent, so the rows vanish at once whatever
        // the server answers.
        adapter.notifyDataSetChanged();
        deleteTopics(ids.toString());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.wrong_topic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the teardown on to the presenter.
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Cancel,R.id.tv_edit,R.id.tv_download_del_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_edit:
                // The label is chosen from the old mode before it flips. Leaving edit mode shows
                // "编辑", and entering it shows "取消".
                tvEdit.setText(editMode?"编辑":"取消");
                setEditMode(!editMode);
                break;

            case R.id.tv_download_del_start:
                deleteSelected();
                break;
            case R.id.tv_Cancel:
                    // Clearing the search works only outside edit mode: it empties the box and
                    // reloads page 1 with no keyword.
                    if(!editMode){
                        //清空
                        etSearch.setText("");
                        //刷新
                        page=1;
                        adapter.setNewData(null);
                        presenter.loadWrongTopics(page,null,WrongTopicActivity.this);
                    }
                break;
        }
    }


    /**
     * Every item's check is cleared and its edit flag set to match, so entering or leaving edit
     * mode starts with nothing selected. The bottom edit bar is shown only in edit mode.
     */
    public void setEditMode(boolean mIsEditMode) {
        this.editMode = mIsEditMode;
        ll_edit.setVisibility(editMode?View.VISIBLE:View.GONE);
        for (WrongTopicBean.DataBean.ListBean localAllTopicBean : adapter.getData()) {
            localAllTopicBean.setChecked(false);
            localAllTopicBean.setEdit(editMode);
        }

        adapter.notifyDataSetChanged();
    }
}
