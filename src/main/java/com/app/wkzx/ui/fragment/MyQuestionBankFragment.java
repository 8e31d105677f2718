/*
 * Builds the question bank tab of MainActivity: a subject name header, a banner, a three-column
 * grid of bank types and a paged list of question bank entries with load-more and pull-to-refresh.
 * initView wires the adapters and listeners, then asks TypeListPresenter for categories, the
 * banner and page 1. Results return through the TypeView callbacks, which fill the adapters and
 * stop the refresh and loading indicators. pageNum is shared by load-more, pull-to-refresh,
 * reloadSubject and onHiddenChanged; all but load-more reset it to 1 and clear the list first. The
 * subject is read from MainActivity, except in reloadSubject, which takes it as a parameter.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.presenter.QuestionBankPresenter;
import com.app.wkzx.presenter.TypeListPresenter;
import com.app.wkzx.ui.activity.QuestionBankDetailsActivity;
import com.app.wkzx.ui.activity.QuestionListActivity;
import com.app.wkzx.ui.activity.SearchCriteriaActivity;
import com.app.wkzx.ui.activity.SecretPapersActivity;
import com.app.wkzx.ui.activity.WebActivity;
import com.app.wkzx.ui.adapter.QuestionBankAdapter;
import com.app.wkzx.ui.adapter.QuestionBankTypeAdapter;
import com.app.wkzx.ui.custom_view.DampScrollView;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;
import com.app.wkzx.update.ui.NewQuestionListActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.view.TypeView;
import com.app.wkzx.zikao.SpecializePopup;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 我的 题库页面
 */
public class MyQuestionBankFragment extends BaseFragment implements TypeView {

    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.img_Banner)
    ImageView imgBanner;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;


    @BindView(R.id.rv_Question_Bank_Type)
    RecyclerView rvQuestionBankType;
    @BindView(R.id.rv_Question_Bank)
    RecyclerView rvQuestionBank;

    /**
     * Host activity, set in onAttach; it supplies the subject id and name and handles subject-list
     * requests.
     */
    private MainActivity mainActivity;
    /**
     * A single shared instance. Every call to getInstance after the first returns the same
     * fragment until that fragment is destroyed.
     */
    private static MyQuestionBankFragment instance;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Page to request next for the question bank list; it is 1 again after any refresh or subject
     * reload.
     */
    private int pageNum = 1;
    Unbinder unbinder;
    @BindView(R.id.n_ScrollView)
    DampScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    private QuestionBankTypeAdapter typeAdapter;
    private QuestionBankAdapter questionAdapter;
    @BindView(R.id.tv_pro_screen)
    TextView tvProScreen;
    private QuestionBankPresenter presenter;

    public static MyQuestionBankFragment getInstance() {
        if (instance == null) {
            instance = new MyQuestionBankFragment();
        }
        return instance;
    }

    @Override
    public void showResult(String pic_address, final String linkUrl) {
        // Loads the banner image with a cross-fade, center-cropped and then rounded with a 9-pixel
        // corner radius.
        com.bumptech.glide.Glide.with(this).load(pic_address)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new CenterCrop(),new RoundedCorners(9))).
                into(imgBanner);
        imgBanner.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // Taps do nothing when no link is given; otherwise the link opens in WebActivity.
                if (linkUrl != null) {
                    Intent it = new Intent(getActivity(), WebActivity.class);
                    it.putExtra("url", linkUrl);
                    startActivity(it);
                }
            }
        });
    }

    @Override
    public void showInformation(List<InformationBean.DataBean.ListBean> list) {
        // A page can answer either a pull-to-refresh or a load-more, so both indicators are ended
        // before the rows are appended.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (questionAdapter.isLoading()) {
            questionAdapter.loadMoreComplete();
        }
        questionAdapter.addData(list);
    }

    @Override
    public void showEmpty() {
        // The null check covers a call made before initView has created the adapter; ending
        // load-more makes the footer show that no pages remain.
        if (questionAdapter != null && questionAdapter.isLoadMoreEnable()) {
            questionAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoading() {
        // Only stops the pull-to-refresh animation; the list and footer states are left as they
        // are.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showTypes(List<TypeListBean.DataBean> dataBeans) {
        // Replaces the whole grid with the new types; nothing is appended.
        typeAdapter.setNewData(dataBeans);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_question_bank;
    }

    public void reloadSubject(String subjectId) {
        // Starts the list over for the given subject id: page 1, an empty list, then a fresh
        // request. onHiddenChanged calls it with MainActivity's current subject.
        pageNum = 1 ;
        questionAdapter.setNewData(null);
        presenter.loadTypeList(subjectId,pageNum,getActivity());
        AppUtils.showSubjectView(tvProScreen);
    }

    public void setSubjectName(String name) {
        tvSubjectName.setText(name);
    }

    @Override
    protected void initView() {
        presenter = new TypeListPresenter(this);
        tvSubjectName.setText(mainActivity.getSubjectName());

        typeAdapter = new QuestionBankTypeAdapter(R.layout.question_bank_type_item, null);
        // Three columns per row for the bank types.
        rvQuestionBankType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvQuestionBankType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String topicId = typeAdapter.getData().get(position).getId();
                // The second grid cell (position 1) opens the secret-paper screen for the current
                // subject whatever its topic id; every other cell opens the paper list filtered by
                // subject and that cell's topic id.
                if (position==1){//密卷解析
                    String subName = mainActivity.getSubjectName();
                    SecretPapersActivity.start(getActivity(),mainActivity.getSubjectId());
                }else
                {//前往试卷列表
                    Intent intent = new Intent(getActivity(), NewQuestionListActivity.class);
                    intent.putExtra("subject_id",mainActivity.getSubjectId());
                    intent.putExtra("topic_id",topicId);
                    startActivity(intent);
                }
            }
        });

        questionAdapter = new QuestionBankAdapter(R.layout.question_bank_item, null);
        rvQuestionBank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionBank.setAdapter(questionAdapter);

        questionAdapter.setLoadMoreView(new LoadMoreFooterView());

        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                // Each entry's id is passed as classroom_id together with the current subject id.
                intent.putExtra("classroom_id", questionAdapter.getData().get(position).getId());
                intent.putExtra("subject_id",mainActivity.getSubjectId());
                startActivity(intent);
            }
        });


        questionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page 1 shown, reaching the footer requests page 2 of the subject
                // currently selected in MainActivity.
                pageNum++;
                questionAdapter.setEnableLoadMore(true);
                presenter.loadTypeList(mainActivity.getSubjectId(), pageNum,
                        getActivity());
            }

        }, rvQuestionBank);

        //设置下拉刷新
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts paging with page 1 and an emptied list, so the
                // refreshed rows replace the old ones rather than follow them.
                pageNum = 1;
                questionAdapter.setNewData(null);
                presenter.loadTypeList(mainActivity.getSubjectId(), pageNum,
                        getActivity());
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when nScrollView cannot scroll further up, that is,
                // when its content is at the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }
        });

        // The initial requests run after every adapter and listener is set up, so the callbacks
        // have adapters to fill.
        presenter.loadCategories(0,getActivity());
        presenter.loadBanner(42, getActivity());
        presenter.loadTypeList(mainActivity.getSubjectId(), pageNum, getActivity());
        AppUtils.showSubjectView(tvProScreen);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stored before super.onAttach; the cast throws ClassCastException unless the host is
        // MainActivity.
        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Clears the shared instance only when it is this fragment, so getInstance builds a new
        // one next time and any other stored instance is left alone.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; presenter cleanup waits for onDestroy.
        unbinder.unbind();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the tab becomes visible again, the subject name, banner and list are reloaded
        // so they match the subject MainActivity holds now.
        if (!hidden) {
            tvSubjectName.setText(mainActivity.getSubjectName());
            presenter.loadBanner(42, getActivity());
            reloadSubject(mainActivity.getSubjectId());

        }
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.tv_pro_screen, R.id.ll_Subject_Name,R.id.tv_Search,R.id.tv_Service,R.id.tv_More})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_Search://前往查询课程
                // The search screen is scoped to the current subject id.
                Intent intent2 = new Intent(getActivity(), SearchCriteriaActivity.class);
                intent2.putExtra("subject_id",mainActivity.getSubjectId());
                startActivity(intent2);
                break;
            case R.id.tv_Service:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Customer service opens a web chat page in WebActivity with a fixed title.
                intent.putExtra("url","https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;

            case R.id.tv_More://前往全部试卷
                Intent intent1 = new Intent(getActivity(), QuestionListActivity.class);
                intent1.putExtra("subject_id",mainActivity.getSubjectId());
                // Opens the full paper list with the fixed topic id "666" and the current subject.
                intent1.putExtra("topic_id","666");
                startActivity(intent1);
                break;
            case R.id.ll_Subject_Name:
                // Choosing a subject is handed to MainActivity.
                mainActivity.loadSubjectList();
                break;
            case R.id.tv_pro_screen:
                SpecializePopup specializePopup = new SpecializePopup(getContext());
                specializePopup.showPopupWindow();
                // The listener is set after showPopupWindow; on a selection the chosen value and
                // text are ignored and MainActivity restores its subject from its cache.
                specializePopup.setOnSelectedListener(new SpecializePopup.OnSelectedListener() {
                    @Override
                    public void selectedListener(String value, String text) {
                        mainActivity.restoreSubjectFromCache();
                    }

                });
                break;
        }
    }
}
