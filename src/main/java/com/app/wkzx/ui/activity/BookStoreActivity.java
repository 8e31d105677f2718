/*
 * Runs a book-store screen that lists goods filtered by a three-level subject tree chosen through
 * three dropdown popups. The presenter first delivers the tree to showSubjects, which flattens it
 * into three lists and loads page 1 for the first top-level subject. Each dropdown pick updates
 * the remembered ids, clears the list and reloads page 1 through presenter.loadGoods. Results come
 * back through showGoods, which appends them. Scrolling to the end asks for the next page with the
 * same selectedSubjectId, so all pages of one list share one subject id.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.presenter.BookStorePresenter;
import com.app.wkzx.presenter.GoodsPresenter;
import com.app.wkzx.ui.adapter.SearchGoodsAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.view.GoodsSubjectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookStoreActivity extends BaseActivity implements GoodsSubjectView {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Book_Store)
    RecyclerView rvBookStore;
    private BookStorePresenter presenter;
    private SearchGoodsAdapter bookStoreAdapter;
    /**
     * Page number sent with the next goods request. It starts at 1, every dropdown pick resets it
     * to 1, and each load-more request advances it by one.
     */
    private int pageNo = 1;
    /**
     * Flattened copies of the subject tree filled by showSubjects: level-one entries, their
     * children and their grandchildren. The lower two keep parent_id so the dropdowns can be
     * filtered by the currently chosen parent.
     */
    private List<CourseSubjectBean> topSubjects = new ArrayList<>();
    private List<CourseSubjectBean> midSubjects = new ArrayList<>();
    private List<CourseSubjectBean> leafSubjects = new ArrayList<>();
    /**
     * Ids are kept as strings. topSubjectId and midSubjectId remember the chosen level-one and
     * level-two subjects, and midSubjectId "0" means no specific level-two pick. selectedSubjectId
     * is the id actually passed to loadGoods and reused by load-more.
     */
    private String topSubjectId;
    private String midSubjectId;
    private String selectedSubjectId;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Subject_Item_Name)
    TextView tvSubjectItemName;
    @BindView(R.id.tv_Subject_Item2_Name)
    TextView tvSubjectItem2Name;

    @Override
    public int getLayoutResID() {
        return R.layout.book_store;
    }

    /**
     * Shows the level-one subjects under the first label. Picking one makes it the new filter and
     * resets both lower levels.
     */
    private void showTopSubjectPopup(List<CourseSubjectBean> datas) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is as wide as its anchor label, so the label must already be laid out for
        // getMeasuredWidth to return a non-zero width.
        PopupWindow popupWindow = new PopupWindow(popupView, tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Measures the content with unspecified size specs before the popup is shown.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(tvSubjectName, 0, 0);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> quickAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, datas);
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectName.setText(datas.get(position).getName());
                // The chosen top id becomes both the load filter and the parent used to filter the
                // level-two dropdown. midSubjectId is set to "0" so that a later leaf pick of the
                // id-0 entry falls back to this top id.
                selectedSubjectId = String.valueOf(datas.get(position).getId());
                topSubjectId=selectedSubjectId;
                midSubjectId="0";
                for (int i=0;i<midSubjects.size();i++){
                    if(selectedSubjectId.equals(String.valueOf(midSubjects.get(i).getParent_id()))){
                        tvSubjectItemName.setText(midSubjects.get(i).getName());
                        break;
                    }else{
                        tvSubjectItemName.setText("暂无");
                    }
                }
                // Clearing the adapter before loading page 1 is needed because showGoods only
                // appends. Without it, the new subject's goods would follow the old ones.
                pageNo=1;
                bookStoreAdapter.setNewData(null);

                // Both lower labels show the id-0 entry's label, because earlier lower picks do
                // not apply under the new top subject.
                tvSubjectItemName.setText("全部");
                tvSubjectItem2Name.setText("全部");
                presenter.loadGoods(selectedSubjectId,pageNo,BookStoreActivity.this);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the level-two list built in onViewClicked, whose first row is the synthetic id-0
     * entry.
     */
    private void showMidSubjectPopup(List<CourseSubjectBean> datas) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow popupWindow = new PopupWindow(popupView, tvSubjectItemName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(tvSubjectItemName, 0, 0);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> quickAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, datas);
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectItemName.setText(datas.get(position).getName());
                selectedSubjectId = String.valueOf(datas.get(position).getId());
                // midSubjectId is recorded before the fallback below, so an id-0 pick leaves it at
                // "0" and the leaf dropdown and leaf fallback see that state.
                midSubjectId=selectedSubjectId;
                // id "0" is the "all" entry: load the parent subject instead
                if (selectedSubjectId.equals("0")){
                    selectedSubjectId=topSubjectId;
                }
                pageNo=1;
                bookStoreAdapter.setNewData(null);

                tvSubjectItem2Name.setText("全部");
                presenter.loadGoods(selectedSubjectId,pageNo,BookStoreActivity.this);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the level-three list built in onViewClicked. Picking a row loads goods without
     * changing the upper labels.
     */
    private void showLeafSubjectPopup(List<CourseSubjectBean> datas) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow popupWindow = new PopupWindow(popupView, tvSubjectItem2Name.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(tvSubjectItem2Name, 0, 0);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> quickAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, datas);
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectItem2Name.setText(datas.get(position).getName());
                selectedSubjectId = String.valueOf(datas.get(position).getId());
                // For the id-0 entry, the load uses the nearest chosen ancestor. With top 5 and
                // mid 12 it loads 12. With top 5 and mid "0" it loads 5.
                if (selectedSubjectId.equals("0")){
                    selectedSubjectId=midSubjectId.equals("0")?topSubjectId:midSubjectId;
                }
                pageNo=1;
                bookStoreAdapter.setNewData(null);
                presenter.loadGoods(selectedSubjectId,pageNo,BookStoreActivity.this);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * When load-more is enabled, this marks loading as ended, so the adapter stops requesting
     * further pages.
     */
    @Override
    public void showLoading() {
        if (bookStoreAdapter.isLoadMoreEnable()) {
            bookStoreAdapter.loadMoreEnd();
        }
    }

    /**
     * Copies the nested subject data into the three flat lists, in tree order, in one pass. Only
     * the lower two levels get parent_id.
     */
    @Override
    public void showSubjects(List<SubjectBean.DataBean> data) {
        for(int i=0;i<data.size();i++){
            CourseSubjectBean topBena=new CourseSubjectBean();
            topBena.setId(data.get(i).getId());
            topBena.setName(data.get(i).getName());
            topSubjects.add(topBena);
            for (int j=0;j<data.get(i).getList().size();j++){
                CourseSubjectBean midBean=new CourseSubjectBean();
                midBean.setId(data.get(i).getList().get(j).getId());
                midBean.setName(data.get(i).getList().get(j).getName());
                midBean.setParent_id(data.get(i).getList().get(j).getParent_id());
                midSubjects.add(midBean);
                for(int k=0;k<data.get(i).getList().get(j).getList().size();k++){
                    CourseSubjectBean leafBean=new CourseSubjectBean();
                    leafBean.setId(data.get(i).getList().get(j).getList().get(k).getId());
                    leafBean.setName(data.get(i).getList().get(j).getList().get(k).getName());
                    leafBean.setParent_id(data.get(i).getList().get(j).getList().get(k).getParent_id());
                    leafSubjects.add(leafBean);
                }
            }
        }

        // Requires at least one top-level subject, because get(0) throws on an empty list.
        // midSubjectId starts equal to the top id, not "0", so the leaf dropdown opened before any
        // level-two pick lists leaves whose parent_id equals that top id.
        selectedSubjectId = String.valueOf(topSubjects.get(0).getId());
        topSubjectId=selectedSubjectId;
        midSubjectId=selectedSubjectId;
        tvSubjectName.setText(topSubjects.get(0).getName());
        tvSubjectItemName.setText("全部");
        tvSubjectItem2Name.setText("全部");
        presenter.loadGoods(selectedSubjectId, pageNo, this);
    }

    /**
     * Finishes a pending load-more first so the footer resets. The new page is then appended after
     * the rows already shown.
     */
    @Override
    public void showGoods(List<GoodsBean.DataBean.ListBean> list) {
        if (bookStoreAdapter.isLoading()) {
            bookStoreAdapter.loadMoreComplete();
        }
        bookStoreAdapter.addData(list);
    }

    @Override
    public void initView() {
        presenter = new GoodsPresenter(this);
        presenter.attach(this);
        // The adapter starts with no data, so the empty layout below is shown until showGoods adds
        // rows.
        bookStoreAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
        rvBookStore.setLayoutManager(new LinearLayoutManager(this));
        bookStoreAdapter.setEmptyView(R.layout.default_layout, rvBookStore);
        rvBookStore.setAdapter(bookStoreAdapter);

        // Fired when the list scrolls to its end. It requests the next page for the current
        // selectedSubjectId, and the result is appended by showGoods.
        bookStoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                bookStoreAdapter.setEnableLoadMore(true);
                presenter.loadGoods(selectedSubjectId, pageNo, BookStoreActivity.this);
            }
        }, rvBookStore);

        bookStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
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
    }

    /**
     * Routes clicks from the back icon, the three subject labels and the service label.
     */
    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Subject_Item2_Name, R.id.tv_Subject_Item_Name, R.id.tv_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showTopSubjectPopup(topSubjects);
                break;
            case R.id.tv_Subject_Item_Name:
                // Builds the level-two dropdown fresh on each click: the synthetic id-0 entry
                // first, then every level-two subject whose parent_id matches the chosen top id.
                List<CourseSubjectBean> new_mid_subjects = new ArrayList<>();
                CourseSubjectBean newBean=new CourseSubjectBean();
                newBean.setId(0);
                newBean.setName("全部");
                newBean.setParent_id(0);
                new_mid_subjects.add(newBean);
                for(int i=0;i<midSubjects.size();i++){
                    // Ids are numeric on the beans but strings here, so both are compared as
                    // strings. For example, parent_id 5 matches topSubjectId "5".
                    if(topSubjectId.equals(String.valueOf(midSubjects.get(i).getParent_id()))){
                        new_mid_subjects.add(midSubjects.get(i));
                    }
                }
                showMidSubjectPopup(new_mid_subjects);
                break;
            case R.id.tv_Subject_Item2_Name:
                List<CourseSubjectBean> new_leaf_subjects = new ArrayList<>();
                CourseSubjectBean leaf_newBena=new CourseSubjectBean();
                leaf_newBena.setId(0);
                leaf_newBena.setName("全部");
                leaf_newBena.setParent_id(0);
                new_leaf_subjects.add(leaf_newBena);
                for(int i=0;i<leafSubjects.size();i++){
                    // Filters leaves by midSubjectId. When it is "0", only leaves whose parent_id
                    // is 0 match, so the list may hold just the id-0 entry.
                    if(midSubjectId.equals(String.valueOf(leafSubjects.get(i).getParent_id()))){
                        new_leaf_subjects.add(leafSubjects.get(i));
                    }
                }
                showLeafSubjectPopup(new_leaf_subjects);
                break;
            case R.id.tv_Service:
                // Opens the in-app web page for customer service, passing the page address and
                // screen title as extras.
                Intent intent=new Intent(this,WebActivity.class);
                intent.putExtra("url","https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title","客服");
                startActivity(intent);
                break;
        }
    }
}
