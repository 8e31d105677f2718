/*
 * Shows one question-bank category for a subject as a list. The category and subject ids come from
 * the arguments that newInstance puts in. initView reads those ids, derives the title passed to
 * later screens, and picks one of two modes. Topic "4" lists sections with a SectionTitleAdapter
 * and fetches a section's papers on its first tap. Any other topic lists papers with a
 * TestPaperAdapter, using pull-to-refresh and load-more paging. Both paged loaders append results
 * to their adapter and store the server's page number in pageIndex, which load-more adds one to.
 */
package com.app.wkzx.update.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.ExaminationPaperBean;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.SectionBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.adapter.SectionTitleAdapter;
import com.app.wkzx.ui.adapter.TestPaperAdapter;
import com.app.wkzx.utils.QuestionBuyPopup;
import com.app.wkzx.utils.ToastUtils3;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库详情
 */
public class NewQuestionDetailsFragment extends BaseFragment {

    /**
     * 题库分类id
     */
    private String topicId, subjectId;
    /**
     * Filled in by the matching _ViewBinding class; in paper mode it drives refresh and load-more,
     * in section mode both are switched off.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_fragment_details)
    RecyclerView recyclerView;
    //页码
    private int pageIndex = 1;
    /**
     * Argument keys shared by newInstance and initView; both must use the same strings or initView
     * reads null ids.
     */
    private static final String topicIdKey = "topic_id", subjectIdKey = "subject_id";
    /**
     * initView creates only one of these two adapters, chosen by topicId, and the other stays
     * null. loadExamPage needs paper mode; loadSectionPage and loadSectionDetail need section
     * mode.
     */
    private TestPaperAdapter questionAdapter;
    private SectionTitleAdapter sectionAdapter;//章节练习
    /**
     * Set in initView from topicId and passed as the "title" extra to ExamTopicsActivity; it stays
     * null for a topic id outside the five mapped ones.
     */
    private String examTitle;

    /**
     * The ids travel in the arguments Bundle rather than in constructor fields, and initView reads
     * them back from there.
     */
    public static NewQuestionDetailsFragment newInstance(String topicId, String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString(topicIdKey, topicId);
        bundle.putString(subjectIdKey, subjectId);
        NewQuestionDetailsFragment fragment = new NewQuestionDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 章节练习
     */
    public void loadSectionPage(int page) {
        // Requests one page of sections for subjectId; the request is tagged with the activity
        // object, unlike the exam request, which uses the class name.
        OkGo.<String>get("https://api.course.example/mv1/section").tag(getActivity()).params("subject_id", subjectId).params("page", page)
                .execute(new DataCallback(getActivity()) {
            @Override
            public void onDataError(String msg) {
                ToastUtils3.show(msg);
            }

            @Override
            public void onDataSuccess(String data) {
                // Parsing, appending and paging sit inside try, so a malformed response is only
                // printed and the list stays as it was.
                try {
                    SectionBean banners = new Gson().fromJson(data, SectionBean.class);
                    // An empty or missing list leaves both the adapter and pageIndex unchanged.
                    if (banners != null && banners.getData() != null && banners.getData().getList().size() > 0) {

                        sectionAdapter.addData(banners.getData().getList());
                        // The page the server reports, not the one requested, becomes pageIndex;
                        // for example page "3" of pageCount 3 stores 3 and ends load-more.
                        pageIndex = Integer.parseInt(banners.getData().getPagination().getPage());
                        if (pageIndex == banners.getData().getPagination().getPageCount()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 密卷试题、模拟试题
     */
    public void loadExamPage(int page) {
        // Fetches one page of papers filtered by subject and by topicId, sent as type_id.
        OkGo.<String>get("https://api.course.example/mv1/exam/index-new")
                .tag(getActivity().getClass().getSimpleName()).params("subject_id", subjectId).params("page", page).params("type_id", topicId)
                .execute(new DataCallback(getActivity()) {
            @Override
            public void onDataError(String msg) {
                ToastUtils3.show(msg);
                // Both indicators are stopped on error and on success, before any parsing, so a
                // parse failure does not leave a spinner running; the null check covers a response
                // that arrives after the views were unbound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onDataSuccess(String data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }
                try {
                    ExaminationPaperBean banners = new Gson().fromJson(data, ExaminationPaperBean.class);
                    if (banners != null && banners.getData() != null && banners.getData().getList().size() > 0) {

                        // Results are appended; the refresh listener clears the list before asking
                        // for page 1, so a refresh replaces the old content.
                        questionAdapter.addData(banners.getData().getList());
                        pageIndex = Integer.parseInt(banners.getData().getPagination().getPage());
                        // When the returned page equals pageCount, load-more ends with a
                        // no-more-data state; for example page "2" of 2 stops further requests.
                        if (pageIndex == banners.getData().getPagination().getPageCount()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Position of the last tapped section row; the section click listener sets it before it calls
     * loadSectionDetail.
     */
    private int selectedSectionPosition;

    /**
     * 获取章节下面的试题
     */
    public void loadSectionDetail(int sectionId) {
        // Copied to a final local when the request is sent, so the response fills the row that was
        // tapped even if another tap changes the field first.
        final int position = selectedSectionPosition;
        OkGo.<String>get("https://api.course.example/mv1/section/view").tag(getActivity()).params("section_id", sectionId)
                .execute(new DataCallback(getActivity()) {
            @Override
            public void onDataError(String msg) {
                ToastUtils3.show(msg);
            }

            @Override
            public void onDataSuccess(String data) {

                Gson gsonHelper = new Gson();
                try {
                    // The response is parsed as a single section item, and only its nested data
                    // list is copied into the existing row, which keeps that row's unfold flag.
                    SectionBean.DataBean.ListBean dataBean = gsonHelper.fromJson(data, SectionBean.DataBean.ListBean.class);
                    sectionAdapter.getData().get(position).setData(dataBean.getData());
                    // Redraws only that row so its loaded papers appear under it.
                    sectionAdapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_new_details_question;
    }

    @Override
    protected void initView() {

        // These arguments must have been set through newInstance; topicId also chooses the mode
        // further down.
        subjectId = getArguments().getString(subjectIdKey);
        topicId = getArguments().getString(topicIdKey);
        int examType = -1;//0:模拟试题 1:密卷试题 2:往年真题 3:每日一练 4:章节练习
        // Maps server topic ids to the local exam types in the comment above; any other id leaves
        // examType at -1 and examTitle unset.
        switch (topicId) {
            case "7":
                examType = 0;
                break;
            case "2":
                examType = 1;
                break;
            case "5":
                examType = 2;
                break;
            case "3":
                examType = 3;
                break;
            case "4":
                examType = 4;
                break;
        }
        switch (examType) {
            case 0:
                examTitle = "模拟试题";
                break;
            case 1:
                examTitle = "密卷试题";
                break;
            case 2:
                examTitle = "往年真题";
                break;
            case 3:
                examTitle = "每日一练";
                break;
            case 4:
                examTitle = "章节练习";
                break;
        }


        //填充空布局
        View view = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView iv_default_img = view.findViewById(R.id.iv_default_img);
        TextView tv_default_tips = view.findViewById(R.id.tv_default_tips_1);
        view.findViewById(R.id.tv_default_tips_2).setVisibility(View.GONE);
        iv_default_img.setImageResource(R.mipmap.topic_default_icon);
        tv_default_tips.setText("暂无题库信息");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if ("4".equals(topicId)){


            //章节练习
            sectionAdapter = new SectionTitleAdapter(R.layout.section_item, null);
            recyclerView.setAdapter(sectionAdapter);
            sectionAdapter.setEmptyView(view);
            // Sections expand in place instead of paging, so refresh and load-more are turned off
            // and only the first page is loaded.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            // A tap toggles the section's unfold flag. A row that already holds its papers is just
            // redrawn; otherwise loadSectionDetail fetches them, and later taps only redraw.
            sectionAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                selectedSectionPosition = position;
                if (sectionAdapter.getData().get(position).isUnfold()) {
                    sectionAdapter.getData().get(position).setUnfold(false);
                } else {
                    sectionAdapter.getData().get(position).setUnfold(true);
                }
                if (sectionAdapter.getData().get(position).getData() != null) {
                    sectionAdapter.notifyItemChanged(position);
                } else {
                    // The section id is held as a string and parsed to int for the request
                    // parameter.
                    loadSectionDetail(Integer.parseInt(sectionAdapter.getData().get(position).getId()));
                }

            });
            // A tap on a paper inside an open section starts ExamTopicsActivity with that paper's
            // id as the string extra "exam_id", plus the derived title.
            sectionAdapter.setItemClickListener(((adapter12, view12, position) -> {
                Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean) adapter12.getData().get(position)).getId()));
                intent.putExtra("title", examTitle);
                startActivity(intent);
            }));
            loadSectionPage(pageIndex);
        }else {


            //密卷试题、模拟试题
            questionAdapter = new TestPaperAdapter(R.layout.questionlist_item, null);
            recyclerView.setAdapter(questionAdapter);

            questionAdapter.setEmptyView(view);
            // The first load uses pageIndex, which is still 1 here.
            loadExamPage(pageIndex);
            refreshLayout.setOnRefreshListener(refreshLayout1 -> {

                // The adapter's backing list is emptied before the reload, so the page-1 result
                // appended by loadExamPage becomes the whole list.
                questionAdapter.getData().clear();
                loadExamPage(1);

            });

            refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {

                // Asks for the page after the last one the server reported.
                loadExamPage(pageIndex + 1);

            });
            //点击事件
            questionAdapter.setOnItemClickListener((adapter, view13, position) -> {

                try {
                    ExaminationPaperListBean bean = (ExaminationPaperListBean) questionAdapter.getData().get(position);

                    //判断是否为免费试题
                    if (bean.getIs_free() != null && bean.getIs_free().equals("2")) {//收费的

                        //是否是预售试题  课程id：classroom_id
                        if (bean.getIs_presale() != null && bean.getIs_presale() != null && bean.getIs_presale().equals("1")) {
                            //预售
                            new QuestionBuyPopup(getActivity(), bean).setPopupGravity(Gravity.CENTER).showPopupWindow();
                            // A paid presale paper only shows the centred buy popup for that paper
                            // and opens nothing else.
                            return;
                        }

                        //是否已经购买此课程，是否能跳转答题界面
                        if (bean.getPaid_status() == 0) {// 0：未购买此课程   1：已购买此课程

                            GoodListBean goodListBean = new GoodListBean();
                            List<GoodListBean.GoodsListBean> mData = new ArrayList<>();
                            GoodListBean.GoodsListBean beanGood = new GoodListBean.GoodsListBean();
                            beanGood.setClassroom_id(Integer.parseInt(bean.getClassroom_id()));
                            mData.add(beanGood);
                            goodListBean.setGoods_list(mData);
                            Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                            intent.putExtra("goods_list", new Gson().toJson(goodListBean));
                            startActivity(intent);

                            return;
                        }

                    }

                    //跳转考题界面
                    Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                    intent.putExtra("exam_data", bean);
                    intent.putExtra("title", examTitle);
                    startActivity(intent);


                } catch (Exception e) {
                }
            });

        }
    }

}
