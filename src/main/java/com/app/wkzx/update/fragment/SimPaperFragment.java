/*
 * Shows the simulated exam papers for one subject and opens a paper's list when a row is tapped.
 * newInstance stores the subject id in the arguments; initView reads it, starts the request and
 * sets up the adapter and its empty view. A successful response is parsed with Gson and replaces
 * the adapter data. Errors, parse failures or a missing data object leave the list unchanged, so
 * the empty view stays.
 */
package com.app.wkzx.update.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.adapter.SimPaperItemAdapter;
import com.app.wkzx.update.entity.SimPaperBean;
import com.app.wkzx.update.ui.SimPaperListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class SimPaperFragment extends BaseFragment {
    private String subjectId;
    private SimPaperItemAdapter adapter;
    @BindView(R.id.sim_rv)
    RecyclerView recyclerView;

    /**
     * Arguments survive fragment recreation, so the id is stored there rather than in a field.
     */
    public static SimPaperFragment newInstance(String subject_id) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        SimPaperFragment fragment = new SimPaperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        subjectId = getArguments().getString("subject_id");
        // The OkGo request is asynchronous, so adapter is assigned below before the callback can
        // use it.
        loadSimpaper(subjectId);//加载模拟试卷列表
        adapter = new SimPaperItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimPaperBean.DataBean.ListBean listBean = (SimPaperBean.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SimPaperListActivity.class);
                // Only the classroom id of the tapped paper is passed on.
                intent.putExtra("classroom_id", listBean.getClassroom_id());
                startActivity(intent);
            }
        });//条目跳转
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView iv = emptyView.findViewById(R.id.iv_default_img);
        TextView tv1 = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView tv2 = emptyView.findViewById(R.id.tv_default_tips_2);
        iv.setImageResource(R.mipmap.topic_default_icon);
        tv1.setText("暂无题库信息");
        tv2.setText("您还没有添加题库，快去添加吧~");
        adapter.setEmptyView(emptyView);//空界面
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_sim_paper;
    }

    private void loadSimpaper(String subjectId) {
        // The tag is this class's simple name, so the request can be matched by tag through OkGo.
        OkGo.<String>get("https://api.courses.example/mv1/user/class-room-simulate-exam")
                .tag(SimPaperFragment.class.getSimpleName())
                .params("subject_id", subjectId)
                .execute(new DataCallback(getActivity()) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Any exception while parsing or setting data is caught and ignored,
                        // leaving the current data in place.
                        try {
                            SimPaperBean bean = new Gson().fromJson(data, SimPaperBean.class);
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    // setNewData replaces the adapter's items rather than
                                    // appending to them.
                                    adapter.setNewData(bean.getData().getList());
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String errorMsg) {

                    }

                });
    }
}
