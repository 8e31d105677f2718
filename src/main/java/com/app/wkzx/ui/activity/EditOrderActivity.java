/*
 * Shows the user's cart as a paged list, where each row carries its own tick flag, and keeps a
 * running total of the ticked prices. The remote model loads pages and calls back into
 * showCartItems and showNoMore. The bottom button settles the ticked courses or, in edit mode,
 * sends their ids for deletion. showDeleteSuccess clears the list and reloads from page 1, and
 * onRestart reuses it. The adapter's data, editMode and page are state shared by the click
 * handlers and these callbacks.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.api.CartRemote;
import com.app.wkzx.api.CourseListService;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CartListBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.presenter.CourseListView3;
import com.app.wkzx.utils.ToastUtils2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart, opened after a course has been added to it. The user ticks courses and either
 * settles them, which opens OrderPayActivity with their classroom ids as the goods list, or, in edit
 * mode, deletes them from the cart.
 */
public class EditOrderActivity extends BaseActivity implements CourseListView3 {

    /**
     * Remote cart source. Each request passes this activity as the callback, so results come back
     * through the CourseListView3 methods below.
     */
    private CourseListService model;
    private BaseQuickAdapter<CartListBean.DataBean.ListBean, BaseViewHolder> adapter;
    private TextView tvEdit, tvTotalPrice, tvSettle;
    private CheckBox cbAllSelect;
    /**
     * Set by the edit button. It decides whether the bottom button deletes or settles, and which
     * prompt is shown when nothing is ticked.
     */
    private boolean editMode;
    /**
     * Number of the last page asked for, counting from 1. Load-more raises it before the request,
     * and showDeleteSuccess sets it back to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_order;
    }

    @Override
    public void initView() {
        model = new CartRemote();
        tvEdit = findViewById(R.id.tv_Edit);
        tvTotalPrice = findViewById(R.id.tv_Total_Price);
        tvSettle = findViewById(R.id.tv_Settle);
        cbAllSelect = findViewById(R.id.cb_All_Select);
        RecyclerView rvCart = findViewById(R.id.rv_Cart);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());

        // Each row's checkbox is drawn from the item's select flag. The tap is routed through the
        // item-child-click listener, so that flag, not the checkbox's own state, is what selection
        // reads.
        adapter = new BaseQuickAdapter<CartListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_cart) {
            @Override
            protected void convert(BaseViewHolder helper, CartListBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_Name, item.getName());
                helper.setText(R.id.tv_Price, "¥" + item.getNow_price());
                helper.setChecked(R.id.cb_Select, item.isSelect());
                helper.addOnClickListener(R.id.cb_Select);
                Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img_Cover));
            }
        };
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(R.layout.default_layout, rvCart);
        rvCart.setAdapter(adapter);
        // Flips the tapped item's flag and redraws only that row. updateTotal then refreshes both
        // the total and the select-all box.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            CartListBean.DataBean.ListBean item = adapter.getData().get(position);
            item.setSelect(!item.isSelect());
            adapter.notifyItemChanged(position);
            updateTotal();
        });
        adapter.setOnLoadMoreListener(() -> {
            // The counter is raised before the request, so after page 1 the next request asks for
            // page 2.
            page = page + 1;
            model.loadCourseList(this, page, this);
        }, rvCart);

        // Copies the box's new checked state onto every item loaded so far. Pages not yet loaded
        // are not touched.
        cbAllSelect.setOnClickListener(v -> {
            for (CartListBean.DataBean.ListBean item : adapter.getData()) {
                item.setSelect(cbAllSelect.isChecked());
            }
            adapter.notifyDataSetChanged();
            updateTotal();
        });
        // Ticks survive the switch, so courses ticked for settling stay ticked in delete mode.
        // INVISIBLE hides the total but keeps its space in the layout.
        tvEdit.setOnClickListener(v -> {
            editMode = !editMode;
            tvEdit.setText(editMode ? "完成" : "编辑");
            tvSettle.setText(editMode ? "删除" : "结算");
            tvTotalPrice.setVisibility(editMode ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        });
        tvSettle.setOnClickListener(v -> {
            List<CartListBean.DataBean.ListBean> selected = selectedItems();
            // One button serves both modes, so the empty-selection prompt is chosen by editMode.
            if (selected.isEmpty()) {
                ToastUtils2.show(editMode ? "请选择要删除的课程" : "请选择要结算的课程");
            } else if (editMode) {
                // Ids are joined with commas and the trailing one is cut off, so ids 3 and 7 give
                // "3,7". The branch is reached only with at least one item, so the substring never
                // gets a negative length.
                StringBuilder ids = new StringBuilder();
                for (CartListBean.DataBean.ListBean item : selected) {
                    ids.append(item.getId()).append(",");
                }
                model.searchCourseList(this, ids.substring(0, ids.length() - 1), this);
            } else {
                settle(selected);
            }
        });
        // The first page is requested once the listeners are in place.
        model.loadCourseList(this, page, this);
    }

    /**
     * Returns a new list of the ticked items in display order. It is empty when nothing is ticked
     * or nothing is loaded.
     */
    private List<CartListBean.DataBean.ListBean> selectedItems() {
        List<CartListBean.DataBean.ListBean> selected = new ArrayList<>();
        for (CartListBean.DataBean.ListBean item : adapter.getData()) {
            if (item.isSelect()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Sums the ticked courses' current prices, e.g. 99.00 and 0.50 give 99.50.
     */
    private void updateTotal() {
        // BigDecimal keeps decimal prices exact. A price that cannot be parsed is skipped and adds
        // nothing to the sum.
        BigDecimal total = BigDecimal.ZERO;
        for (CartListBean.DataBean.ListBean item : selectedItems()) {
            try {
                total = total.add(new BigDecimal(item.getNow_price()));
            } catch (Exception ignored) {
            }
        }
        // Rounded half up to two places, so nothing ticked shows 0.00 and 99.5 shows 99.50.
        tvTotalPrice.setText("合计：¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // The select-all box is ticked only when the list is non-empty and every loaded item is
        // ticked. An empty list always leaves it unticked.
        cbAllSelect.setChecked(!adapter.getData().isEmpty() && selectedItems().size() == adapter.getData().size());
    }

    /**
     * Builds one goods entry per ticked course, carrying only its classroom id. The whole list
     * travels to OrderPayActivity as JSON in the "goods_list" extra.
     */
    private void settle(List<CartListBean.DataBean.ListBean> selected) {
        GoodListBean goodListBean = new GoodListBean();
        List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
        for (CartListBean.DataBean.ListBean item : selected) {
            GoodListBean.GoodsListBean goods = new GoodListBean.GoodsListBean();
            goods.setClassroom_id(item.getClassroom_id());
            goodsList.add(goods);
        }
        goodListBean.setGoods_list(goodsList);
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("goods_list", new Gson().toJson(goodListBean));
        startActivity(intent);
    }

    @Override
    public void showCartItems(List<CartListBean.DataBean.ListBean> items) {
        // Only a load-more request leaves the adapter loading. The first page and reloads skip
        // this and just append.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        // Items are appended, never replaced, so a reload must empty the list first, as
        // showDeleteSuccess does.
        adapter.addData(items);
        // Recomputed so that the select-all box accounts for the newly added rows.
        updateTotal();
    }

    @Override
    public void showNoMore() {
        // Stops the adapter from asking for further pages.
        adapter.loadMoreEnd();
    }

    /**
     * The ticked courses are gone from the cart; the list is read again from the first page.
     */
    @Override
    public void showDeleteSuccess() {
        // The list is emptied and the total redrawn before the reload is requested, so every
        // earlier tick is lost.
        page = 1;
        adapter.setNewData(null);
        updateTotal();
        model.loadCourseList(this, page, this);
    }

    /**
     * Orders made from the cart take their courses out of it, so the list is read again on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen runs the same full reset and reload from page 1.
        showDeleteSuccess();
    }
}
