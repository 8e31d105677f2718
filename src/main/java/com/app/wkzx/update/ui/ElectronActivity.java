/*
 * Lists lecture-handout entries in a vertical list and routes taps on them. initView starts the
 * list request, attaches the adapter and wires three handlers: a row tap opens the detail screen
 * for rows with status 0, a tap on a row's child view shows a bottom popup anchored to that view,
 * and the back image closes the screen. When the request succeeds, the JSON is parsed with Gson
 * and the adapter's data is replaced; an error message is shown as a toast.
 */
package com.app.wkzx.update.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.adapter.ElectronListAdapter;
import com.app.wkzx.update.entity.ElectronEntity;
import com.app.wkzx.utils.ElectronPopup;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

/**
 * 电子讲义
 */
public class ElectronActivity extends BaseActivity{

    /**
     * Filled from the layout by the matching binding class and set back to null on unbind.
     */
    @BindView(R.id.rv_electron)
    RecyclerView rvElectron;
    @BindView(R.id.img_Back)
    ImageView img_Back;

    /**
     * Shared between initView and the network callback, which replaces its data.
     */
    private ElectronListAdapter adapter;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_electron_list;
    }

    @Override
    public void initView() {
        loadElectronList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ElectronListAdapter();
        rvElectron.setLayoutManager(layoutManager);
        rvElectron.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ElectronEntity.DataBean.ListBean listBean = (ElectronEntity.DataBean.ListBean) adapter.getData().get(position);
                // A row whose status is anything other than 0 ignores the tap. The row's id goes
                // to the detail screen under the extra key that screen reads.
                if (listBean.getStatus() == 0) {
                    Intent intent = new Intent(ElectronActivity.this, ElectronDetailsActivity.class);
                    intent.putExtra("electronId", listBean.getId());
                    startActivity(intent);
                }
            }
        });
        // Fires only for child views that the adapter registers for child clicks. A new popup with
        // a transparent background is built on every tap.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ElectronEntity.DataBean.ListBean listBean = (ElectronEntity.DataBean.ListBean) adapter.getData().get(position);
            new ElectronPopup(ElectronActivity.this).setPopupGravity(Gravity.BOTTOM).setBackgroundColor(Color.TRANSPARENT).showPopupWindow(view);
        });

        img_Back.setOnClickListener(v -> {
            finish();
        });
    }

    private void loadElectronList() {
        // The request is tagged with the activity's class name so pending requests can be
        // cancelled by that tag. It sends limit 30 as a query parameter, and no further pages are
        // requested here.
        OkGo.<String>get("https://api.courses.example/mv1/user/classroom-electronic")
               .tag(mContext.getClass().getSimpleName())
               .params("limit", 30)
               .execute(new DataCallback(mContext) {
            @Override
            public void onDataError(String msg) {
                ToastUtils3.showToast(msg);
            }

            @Override
            public void onDataSuccess(String s) {
                // A malformed body or a missing data or list object throws here. The exception is
                // only printed, and the list keeps its previous contents.
                try {
                    Gson gsonHelper = new Gson();
                    ElectronEntity electronEntity = gsonHelper.fromJson(s, ElectronEntity.class);
                    adapter.setNewData(electronEntity.getData().getList());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
