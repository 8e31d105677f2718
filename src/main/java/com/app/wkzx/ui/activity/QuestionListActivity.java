/*
 * Shows one filterable list of practice material and swaps its contents among three adapters
 * according to topicId: "4" lists expandable sections, "666" lists packages, and any other value
 * lists test papers. initView reads the subject and topic ids from the intent, builds all three
 * adapters, then asks the presenter for data; the presenter answers through the InformationView2
 * callbacks, and showSubjects picks the first child subject and loads the first page. Subject,
 * topic and year picks from the header popups reset pageNumber to 1, clear the chosen adapter and
 * reload page one, while each adapter's load-more listener requests the next page with the same
 * shared pageNumber.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.QuestionPopBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.presenter.CourseDetailView2;
import com.app.wkzx.presenter.InformationPresenter;
import com.app.wkzx.view.InformationView2;
import com.app.wkzx.ui.adapter.DropDownListAdapter;
import com.app.wkzx.ui.adapter.PackageListAdapter;
import com.app.wkzx.ui.adapter.QuestionListAdapter;
import com.app.wkzx.ui.adapter.SectionTitleAdapter;
import com.app.wkzx.ui.adapter.ShowTopicListAdapter;
import com.app.wkzx.ui.adapter.TestPaperAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.QuestionBuyPopup;
import com.app.wkzx.utils.QuestionPopup;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the listener for taps on a section's child rows, and as the
 * receiver of QuestionPopup selections; all three roles read and write the same filter fields
 * below.
 */
public class QuestionListActivity extends BaseActivity implements InformationView2,
        SectionTitleAdapter.OnSectionItemClickListener, QuestionPopup.OnPopupItemSelectedListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_Topic_Type)
    TextView tvTopicType;
    @BindView(R.id.iv_down_vip)
    ImageView ivDownVip;
    @BindView(R.id.tv_Year)
    TextView tvYear;
    @BindView(R.id.iv_down_year)
    ImageView ivDownYear;
    @BindView(R.id.tv_My_Package)
    TextView tvMyPackage;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.rv_Question_List)
    RecyclerView rvQuestionList;
    @BindView(R.id.lin_subject)
    LinearLayout linSubject;
    /**
     * Each adapter is built once in initView and kept; a filter change empties it with
     * setNewData(null) and reattaches it instead of creating a new one, so the click and load-more
     * listeners set in the setup methods stay in place.
     */
    private QuestionListAdapter questionAdapter;
    private TestPaperAdapter testPaperAdapter;
    private SectionTitleAdapter sectionAdapter;
    private PackageListAdapter packageAdapter;
    /**
     * Next page to request, shared by all three adapters: each load-more increments it before its
     * request and each filter change sets it back to 1, e.g. after two load-mores it is 3, and a
     * new year pick resets it to 1 before reloading.
     */
    private int pageNumber = 1;
    private CourseDetailView2 presenter;
    /**
     * Section whose children were requested and not yet delivered; showSectionData stores its reply
     * there.
     */
    private SectionBean.DataBean.ListBean pendingSection;
    /**
     * subjectId starts as the intent's subject and is replaced by the first child subject in
     * showSubjects and by later subject picks; topicId selects the adapter, with "4", "3" and
     * "666" handled apart from every other id.
     */
    private String subjectId, topicId;
    /**
     * Year sent with paper requests and with package requests made from a year pick; 0 stands for
     * the "全部" entry that showTags prepends, any other value is the parsed year text.
     */
    private int yearFilter;
    /**
     * Display name of the current topic type; it is copied onto each loaded paper, sent as the
     * title to ExamTopicsActivity, and compared with "模拟试题" on test-paper taps.
     */
    private String topicTypeName;
    private List<TypeListBean.DataBean> typeList;
    private List<String> yearList;
    /**
     * Keeps the intent's subject id after subjectId moves to a child subject; every package
     * request in this class uses this id, not the selected child.
     */
    private String defaultSubjectId;
    /**
     * Child subjects collected by showSubjects; the subject popup lists them and checks the one
     * whose name matches the header text.
     */
    private List<CourseSubjectBean> courseSubjects = new ArrayList<>();
    private QuestionPopup questionPopup;
    /**
     * Reused for every header popup: it is cleared and refilled on each tap, so it only holds the
     * entries of the popup opened last.
     */
    private List<QuestionPopBean> popupItems = new ArrayList<>();
    /**
     * Tags stored in each QuestionPopBean so onPopupItemSelected can tell which header opened the
     * popup.
     */
    private final int subjectPopupKind = 0;
    private final int topicPopupKind = 1;
    private final int yearPopupKind = 2;

    @Override
    public int getLayoutResID() {
        return R.layout.question_list;
    }

    /**
     * Prepares the package adapter with its own empty view and footer; each setup method inflates
     * a separate empty view because one view can sit in only one parent.
     */
    private void setupPackageList() {
        View emptyView1 = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView imageView = emptyView1.findViewById(R.id.iv_default_img);
        TextView textView1 = emptyView1.findViewById(R.id.tv_default_tips_1);
        TextView textView2 = emptyView1.findViewById(R.id.tv_default_tips_2);
        textView2.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.topic_default_icon);
        textView1.setText("暂无题库信息");

        packageAdapter = new PackageListAdapter(R.layout.information_item, null);
        packageAdapter.setEmptyView(emptyView1);
        packageAdapter.setLoadMoreView(new LoadMoreFooterView());

        // Opens package details with the tapped row's own id as classroom_id and its own subject
        // id, not the header's subject.
        packageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, QuestionBankDetailsActivity.class);
            intent.putExtra("classroom_id", packageAdapter.getData().get(position).getId());
            intent.putExtra("subject_id", packageAdapter.getData().get(position).getSubject_id());
            startActivity(intent);
        });

        // Requests the next page for the intent's subject with year 0; showInformation closes the
        // loading state and appends the reply.
        packageAdapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            packageAdapter.setEnableLoadMore(true);
            presenter.loadCoursePage(defaultSubjectId, pageNumber, 0, QuestionListActivity.this);
        }, rvQuestionList);
    }

    /**
     * Prepares the section adapter, whose headers expand to show child rows fetched one section at
     * a time; pendingSection limits that fetching to a single open request.
     */
    private void setupSectionList() {
        View emptyView1 = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView imageView = emptyView1.findViewById(R.id.iv_default_img);
        TextView textView1 = emptyView1.findViewById(R.id.tv_default_tips_1);
        TextView textView2 = emptyView1.findViewById(R.id.tv_default_tips_2);
        textView2.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.topic_default_icon);
        textView1.setText("暂无题库信息");

        sectionAdapter = new SectionTitleAdapter(R.layout.section_item, null);
        sectionAdapter.setEmptyView(emptyView1);
        sectionAdapter.setLoadMoreView(new LoadMoreFooterView());

        // Taps on child rows inside an expanded section go to onItemClick below, apart from the
        // header taps handled next.
        sectionAdapter.setItemClickListener(this);

        // Toggles the header first and then decides: loaded children only need a redraw, otherwise
        // a fetch is sent unless a different section is still waiting. Example: tap A, then B
        // before A's reply; A is pending and open, B's toggle is undone with no request, and the
        // reply later fills A.
        sectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold()) {
                ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(false);
            } else {
                ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(true);
            }
            // 已加载过章节内容时只刷新展开状态，否则先请求内容
            if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getData() != null) {
                sectionAdapter.notifyItemChanged(position);
            } else if (pendingSection == null || pendingSection == adapter.getData().get(position)) {
                pendingSection = (SectionBean.DataBean.ListBean) adapter.getData().get(position);
                // showSectionData reads pendingSection to know where the children belong, so
                // pendingSection has to be set before this request goes out.
                presenter.loadCourseStatus(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId(),
                        QuestionListActivity.this);
            } else {
                // another section's content is on its way: this one stays as it was
                ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(!((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold());
            }
        });

        // Loads the next page of section headers for the current subject; showSections appends the
        // reply.
        sectionAdapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            sectionAdapter.setEnableLoadMore(true);
            presenter.loadCourseComment(subjectId, pageNumber, this);
        }, rvQuestionList);
    }

    /**
     * Prepares the test-paper adapter, whose taps either send the user to pay for a paper or open
     * it.
     */
    private void setupTestPaperList() {
        testPaperAdapter = new TestPaperAdapter(R.layout.questionlist_item, null);
        View emptyView1 = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView imageView = emptyView1.findViewById(R.id.iv_default_img);
        TextView textView1 = emptyView1.findViewById(R.id.tv_default_tips_1);
        TextView textView2 = emptyView1.findViewById(R.id.tv_default_tips_2);
        textView2.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.topic_default_icon);
        textView1.setText("暂无题库信息");
        testPaperAdapter.setEmptyView(emptyView1);
        testPaperAdapter.setLoadMoreView(new LoadMoreFooterView());

        testPaperAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExaminationPaperListBean item = testPaperAdapter.getData().get(position);
            // Only "模拟试题" papers with is_free "2" are checked for payment; any other paper, and
            // one outside presale whose paid_status is not 0, falls through to open directly.
            if (topicTypeName.equals("模拟试题") && item.getIs_free().equals("2")) {
                // 预售试卷弹出购买窗口，未付费试卷进入下单页
                if (item.getIs_presale() == null || !item.getIs_presale().equals("1")) {
                    if (item.getPaid_status() == 0) {
                        GoodListBean goodListBean = new GoodListBean();
                        List<GoodListBean.GoodsListBean> item_list = new ArrayList<>();
                        GoodListBean.GoodsListBean goods = new GoodListBean.GoodsListBean();
                        // Builds a one-item goods list holding only the classroom id and sends it
                        // as goods_list JSON; classroom_id must be numeric text or parseInt throws
                        // NumberFormatException.
                        goods.setClassroom_id(Integer.parseInt(item.getClassroom_id()));
                        item_list.add(goods);
                        goodListBean.setGoods_list(item_list);
                        Intent intent1 = new Intent(this, OrderPayActivity.class);
                        Gson helper = new Gson();
                        String json_data = helper.toJson(goodListBean);
                        intent1.putExtra("goods_list", json_data);
                        startActivity(intent1);
                        return;
                    }
                } else {
                    new QuestionBuyPopup(this, item)
                            .setPopupGravity(Gravity.CENTER)
                            .showPopupWindow();
                    return;
                }
            }
            // The whole paper bean goes as exam_data through one of the Parcelable or Serializable
            // putExtra overloads, alongside the topic name and question count.
            Intent intent = new Intent(this, ExamTopicsActivity.class);
            intent.putExtra("exam_data", item);
            intent.putExtra("title", topicTypeName);
            intent.putExtra("question_num", item.getCount_questions());
            startActivity(intent);
        });

        testPaperAdapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            testPaperAdapter.setEnableLoadMore(true);
            presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
        }, rvQuestionList);
    }

    /**
     * Dropdown of child subjects anchored under the subject header, one third of the screen wide;
     * a pick performs the same reload as a subject pick in onPopupItemSelected and then closes the
     * window.
     */
    private void showSubjectPopup(List<CourseSubjectBean> subjects) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow popupWindow = new PopupWindow(contentView, DisplayUtils.getScreenWidth() / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Focusable so the window takes the focus and key events such as back while it is open.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> subjectAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjects);
        recyclerView.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            tvSubjectName.setText(subjects.get(position).getName());
            subjectId = String.valueOf(subjects.get(position).getId());
            pageNumber = 1;
            TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
            // Each branch empties the adapter before attaching and loading, so old rows never mix
            // with page 1 of the new subject; the package branch ignores the pick and reloads with
            // defaultSubjectId.
            if (topicId.equals("4")) {
                sectionAdapter.setNewData(null);
                rvQuestionList.setAdapter(sectionAdapter);
                presenter.loadCourseComment(subjectId, pageNumber, QuestionListActivity.this);
            } else if (topicId.equals("666")) {
                packageAdapter.setNewData(null);
                rvQuestionList.setAdapter(packageAdapter);
                presenter.loadCoursePage(defaultSubjectId, pageNumber, 0, QuestionListActivity.this);
            } else {
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
            }
            // Repeats initView's loadCourseRecord request for the new subject; subjectId must be
            // numeric text here or parseInt throws.
            presenter.loadCourseRecord(Integer.parseInt(subjectId), QuestionListActivity.this);
            popupWindow.dismiss();
        });
    }

    /**
     * Topic dropdown as wide as the topic header; besides reloading, a pick hides the year
     * selector for "4", "3" and "666" and shows it for any other topic.
     */
    private void showTopicPopup(List<TypeListBean.DataBean> topics) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Uses the header's last measured width, which is 0 if it has not been laid out yet.
        PopupWindow popupWindow = new PopupWindow(contentView, tvTopicType.getMeasuredWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvTopicType, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShowTopicListAdapter topicAdapter = new ShowTopicListAdapter(R.layout.item_dropdown_list, topics);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            topicTypeName = topicAdapter.getData().get(position).getName();
            tvTopicType.setText(topicTypeName);
            topicId = topicAdapter.getData().get(position).getId();
            pageNumber = 1;
            // Animates the next layout change inside llTitle, such as the new header text and the
            // year selector appearing or disappearing.
            TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
            if (topicId.equals("4")) {
                sectionAdapter.setNewData(null);
                rvQuestionList.setAdapter(sectionAdapter);
                presenter.loadCourseComment(subjectId, pageNumber, QuestionListActivity.this);
                tvYear.setVisibility(View.GONE);
                ivDownYear.setVisibility(View.GONE);
            } else if (topicId.equals("3")) {
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
                tvYear.setVisibility(View.GONE);
                ivDownYear.setVisibility(View.GONE);
            } else if (topicId.equals("666")) {
                packageAdapter.setNewData(null);
                rvQuestionList.setAdapter(packageAdapter);
                presenter.loadCoursePage(defaultSubjectId, pageNumber, 0, QuestionListActivity.this);
                tvYear.setVisibility(View.GONE);
                ivDownYear.setVisibility(View.GONE);
            } else {
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
                tvYear.setVisibility(View.VISIBLE);
                ivDownYear.setVisibility(View.VISIBLE);
            }
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {

        });
    }

    /**
     * Year dropdown matching the year header's width; a pick turns its text into yearFilter and
     * reloads page 1 for the current topic.
     */
    private void showYearPopup(List<String> years) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow popupWindow = new PopupWindow(contentView, tvYear.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvYear, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> yearAdapter = new DropDownListAdapter(R.layout.item_dropdown_list, years);
        recyclerView.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener((adapter, view, position) -> {
            tvYear.setText(years.get(position));
            // Example: "全部" gives 0 and "2021" gives 2021; any other non-numeric text would make
            // parseInt throw NumberFormatException.
            if (years.get(position).equals("全部")) {
                yearFilter = 0;
            } else {
                yearFilter = Integer.parseInt(years.get(position));
            }
            pageNumber = 1;
            TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
            if (topicId.equals("4")) {
                sectionAdapter.setNewData(null);
                rvQuestionList.setAdapter(sectionAdapter);
                presenter.loadCourseComment(subjectId, pageNumber, QuestionListActivity.this);
            } else if (topicId.equals("666")) {
                packageAdapter.setNewData(null);
                rvQuestionList.setAdapter(packageAdapter);
                // Unlike subject and topic picks, the package reload here passes the chosen year
                // instead of 0.
                presenter.loadCoursePage(defaultSubjectId, pageNumber, yearFilter, QuestionListActivity.this);
            } else {
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
            }
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> tvYear.setEnabled(true));
    }

    /**
     * Closes the footer's loading state when this page came from load-more, stamps each paper with
     * the current topic name, then appends, so page 1 lands in the adapter left empty by
     * setNewData(null).
     */
    @Override
    public void showPapers(List<ExaminationPaperListBean> list) {
        if (testPaperAdapter.isLoading())
            testPaperAdapter.loadMoreComplete();
        for (ExaminationPaperListBean item : list) {
            item.setTypename(topicTypeName);
        }
        testPaperAdapter.addData(list);
    }

    /**
     * Same pattern for package rows: close any open load-more state, then append.
     */
    @Override
    public void showInformation(List<InformationBean.DataBean.ListBean> list) {
        if (packageAdapter.isLoading())
            packageAdapter.loadMoreComplete();
        packageAdapter.addData(list);
    }

    /**
     * Walks a three-level tree: every second-level entry whose id equals subjectId adds its
     * children, as new CourseSubjectBean copies, to courseSubjects. Example: with subjectId "10"
     * and entry 10 holding children 11 and 12, courseSubjects gets 11 and 12 and the header
     * switches to 11.
     */
    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int ii = 0; ii < list.get(i).getList().size(); ii++) {
                // Converts the bean id with String.valueOf so it can be compared with the string
                // subjectId.
                if (subjectId.equals(String.valueOf(list.get(i).getList().get(ii).getId()))) {
                    for (int iii = 0; iii < list.get(i).getList().get(ii).getList().size(); iii++) {
                        CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                        courseSubjectBean.setId(list.get(i).getList().get(ii).getList().get(iii).getId());
                        courseSubjectBean.setName(list.get(i).getList().get(ii).getList().get(iii).getName());
                        courseSubjectBean.setParent_id(list.get(i).getList().get(ii).getList().get(iii).getParent_id());
                        courseSubjects.add(courseSubjectBean);
                    }
                }
            }
        }
        // Needs at least one matching child, since get(0) on an empty list throws
        // IndexOutOfBoundsException; from here on subjectId names the child while defaultSubjectId
        // keeps the parent.
        tvSubjectName.setText(courseSubjects.get(0).getName());
        subjectId = String.valueOf(courseSubjects.get(0).getId());

        // Chooses the first list from topicId and sets header visibility: the subject row hides
        // only for packages, the year selector hides for "4", "3" and "666", and the last branch
        // leaves year visibility as the layout set it.
        if (topicId.equals("4")) {
            linSubject.setVisibility(View.VISIBLE);
            tvYear.setVisibility(View.GONE);
            ivDownYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(sectionAdapter);
            presenter.loadCourseComment(subjectId, pageNumber, this);
        } else if (topicId.equals("3")) {
            linSubject.setVisibility(View.VISIBLE);
            tvYear.setVisibility(View.GONE);
            ivDownYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(testPaperAdapter);
            presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
        } else if (topicId.equals("666")) {
            linSubject.setVisibility(View.GONE);
            tvYear.setVisibility(View.GONE);
            ivDownYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(packageAdapter);
            presenter.loadCoursePage(defaultSubjectId, pageNumber, 0, this);
        } else {
            linSubject.setVisibility(View.VISIBLE);
            rvQuestionList.setAdapter(testPaperAdapter);
            presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
        }
    }

    /**
     * Order matters: ids and presenter come first, all three adapters are built before any request
     * whose reply touches them, and the layout manager is set before any adapter is attached.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subject_id");
        topicId = intent.getStringExtra("topic_id");
        // Saved before showSubjects replaces subjectId with a child id.
        defaultSubjectId = subjectId;
        presenter = new InformationPresenter(this);
        ((SimpleItemAnimator) rvQuestionList.getItemAnimator()).setSupportsChangeAnimations(false);
        setupPackageList();
        setupSectionList();
        setupTestPaperList();
        rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        // Starts three requests whose replies arrive through the show callbacks; subject_id must
        // be numeric text for the parseInt in the third.
        presenter.refreshCourse(this);
        presenter.loadCourseDetail(0, this);
        presenter.loadCourseRecord(Integer.parseInt(subjectId), this);
    }

    @Override
    public void showTags(List<String> tags) {
        if (tags != null) {
            // Prepends "全部" as the first year and shows it; the list is changed in place, so the
            // presenter must hand over a mutable list or add throws UnsupportedOperationException.
            tags.add(0, "全部");

            yearList = tags;
            tvYear.setText(tags.get(0));
        }
    }

    /**
     * Renames type id "2" to "666" so the package branch covers it, and puts the name of the type
     * matching topicId into the header; the renamed list is kept for the topic popup, so its picks
     * carry "666" too.
     */
    @Override
    public void showTypes(List<TypeListBean.DataBean> types) {
        for (int i = 0; i < types.size(); i++) {
            // 类型 "2" 改用 "666"，对应题库套餐列表
            if ("2".equals(types.get(i).getId())) {
                types.get(i).setId("666");
            }
            // Compared after the rename, so an intent topic of "666" matches the entry that
            // arrived as "2".
            if (topicId.equals(types.get(i).getId())) {
                topicTypeName = types.get(i).getName();
                tvTopicType.setText(types.get(i).getName());
            }
        }
        this.typeList = types;
    }

    /**
     * Marks paging as finished on the adapter the current topicId shows, so its footer stops
     * asking for pages.
     */
    @Override
    public void showEmpty() {
        if (topicId.equals("4"))
            sectionAdapter.loadMoreEnd();
        else if (topicId.equals("666")) {
            packageAdapter.loadMoreEnd();
        } else
            testPaperAdapter.loadMoreEnd();
    }

    /**
     * Appends a page of section headers after closing any load-more state; headers that arrive
     * without children fetch them on their first tap.
     */
    @Override
    public void showSections(List<SectionBean.DataBean.ListBean> list) {
        if (sectionAdapter.isLoading())
            sectionAdapter.loadMoreComplete();
        sectionAdapter.addData(list);
    }

    @Override
    public void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        // Fills the section whose header asked for it, if it is still listed. A header tapped twice
        // asks twice, and its second reply finds no section waiting.
        SectionBean.DataBean.ListBean section = pendingSection;
        pendingSection = null;
        // indexOf is -1 when a filter change has emptied the list since the request, so a late
        // reply for a section no longer shown is dropped; pendingSection is still cleared so the
        // next header tap can fetch.
        int index = sectionAdapter.getData().indexOf(section);
        if (section != null && index >= 0) {
            section.setData(list);
            sectionAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the teardown on to the presenter once the activity's own onDestroy has run.
        presenter.onDestroy();
    }

    /**
     * Opens a child row of an expanded section with its id as a string exam_id, whereas test
     * papers pass the whole bean as exam_data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(QuestionListActivity.this, ExamTopicsActivity.class);
        intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId()));
        intent.putExtra("title", topicTypeName);
        startActivity(intent);
    }

    /**
     * Back closes the screen, and each filter header builds QuestionPopup entries from its source
     * list, checking the entry whose text equals what the header shows now.
     */
    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Topic_Type, R.id.tv_Year, R.id.tv_My_Package})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                popupItems.clear();
                for (CourseSubjectBean item : courseSubjects) {
                    QuestionPopBean popItem = new QuestionPopBean();
                    popItem.setType(subjectPopupKind);
                    popItem.setText(item.getName());
                    popItem.setId(String.valueOf(item.getId()));
                    if (tvSubjectName.getText().toString().equals(item.getName())) {
                        popItem.setChecked(true);
                    }
                    popupItems.add(popItem);
                }
                // Hands over the tapped header's arrow icon and the shared popupItems list; the
                // choice comes back through onPopupItemSelected.
                questionPopup = new QuestionPopup(this, this, popupItems, ivDown);
                questionPopup.setAlignBackground(true);
                questionPopup.showPopupWindow(llTitle);
                break;
            case R.id.tv_Topic_Type:
                popupItems.clear();
                for (TypeListBean.DataBean item : typeList) {
                    QuestionPopBean popItem = new QuestionPopBean();
                    popItem.setType(topicPopupKind);
                    popItem.setText(item.getName());
                    popItem.setId(String.valueOf(item.getId()));
                    if (tvTopicType.getText().toString().equals(item.getName())) {
                        popItem.setChecked(true);
                    }
                    popupItems.add(popItem);
                }
                questionPopup = new QuestionPopup(this, this, popupItems, ivDownVip);
                questionPopup.setAlignBackground(true);
                questionPopup.showPopupWindow(llTitle);
                break;
            case R.id.tv_Year:
                popupItems.clear();
                // yearList is filled by showTags; year entries carry no id, since the pick is read
                // back from its text.
                for (String item : yearList) {
                    QuestionPopBean popItem = new QuestionPopBean();
                    popItem.setType(yearPopupKind);
                    popItem.setText(item);
                    if (tvYear.getText().toString().equals(item)) {
                        popItem.setChecked(true);
                    }
                    popupItems.add(popItem);
                }
                questionPopup = new QuestionPopup(this, this, popupItems, ivDownYear);
                questionPopup.setAlignBackground(true);
                questionPopup.showPopupWindow(llTitle);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the tag set in onViewClicked; the three checks are separate ifs, but each item
     * carries one tag, so only one block runs.
     */
    @Override
    public void onPopupItemSelected(QuestionPopBean item) {
        if (item.getType() == subjectPopupKind) {
            tvSubjectName.setText(item.getText());
            // The id was stored as text from the subject bean, and parseInt below turns it back
            // into the number loadCourseRecord takes.
            subjectId = item.getId();
            pageNumber = 1;
            TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
            if (topicId.equals("4")) {
                sectionAdapter.setNewData(null);
                rvQuestionList.setAdapter(sectionAdapter);
                presenter.loadCourseComment(subjectId, pageNumber, QuestionListActivity.this);
            } else if (topicId.equals("666")) {
                packageAdapter.setNewData(null);
                rvQuestionList.setAdapter(packageAdapter);
                presenter.loadCoursePage(defaultSubjectId, pageNumber, 0, QuestionListActivity.this);
            } else {
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
            }
            presenter.loadCourseRecord(Integer.parseInt(subjectId), QuestionListActivity.this);
        }
        // A topic pick also sets which header controls show: the subject row hides only for
        // packages, and the year selector appears only for topics other than "4", "3" and "666".
        if (item.getType() == topicPopupKind) {
            topicTypeName = item.getText();
            tvTopicType.setText(topicTypeName);
            topicId = item.getId();
            pageNumber = 1;
            TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
            if (topicId.equals("4")) {
                sectionAdapter.setNewData(null);
                rvQuestionList.setAdapter(sectionAdapter);
                presenter.loadCourseComment(subjectId, pageNumber, QuestionListActivity.this);
                tvYear.setVisibility(View.GONE);
                ivDownYear.setVisibility(View.GONE);
                linSubject.setVisibility(View.VISIBLE);
            } else if (topicId.equals("3")) {
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
                tvYear.setVisibility(View.GONE);
                ivDownYear.setVisibility(View.GONE);
                linSubject.setVisibility(View.VISIBLE);
            } else if (topicId.equals("666")) {
                packageAdapter.setNewData(null);
                rvQuestionList.setAdapter(packageAdapter);
                presenter.loadCoursePage(defaultSubjectId, pageNumber, 0, QuestionListActivity.this);
                tvYear.setVisibility(View.GONE);
                ivDownYear.setVisibility(View.GONE);
                linSubject.setVisibility(View.GONE);
            } else {
                // yearFilter keeps its earlier value across topic changes, so this reload uses the
                // year still shown in the header.
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
                tvYear.setVisibility(View.VISIBLE);
                ivDownYear.setVisibility(View.VISIBLE);
                linSubject.setVisibility(View.VISIBLE);
            }
        }
        if (item.getType() == yearPopupKind) {
            tvYear.setText(item.getText());
            // Same text-to-number rule as the year dropdown: "全部" becomes 0, anything else is
            // parsed as the year.
            if (item.getText().equals("全部")) {
                yearFilter = 0;
            } else {
                yearFilter = Integer.parseInt(item.getText());
            }
            pageNumber = 1;
            TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
            if (topicId.equals("4")) {
                sectionAdapter.setNewData(null);
                rvQuestionList.setAdapter(sectionAdapter);
                presenter.loadCourseComment(subjectId, pageNumber, QuestionListActivity.this);
            } else if (topicId.equals("666")) {
                packageAdapter.setNewData(null);
                rvQuestionList.setAdapter(packageAdapter);
                // The package request takes yearFilter only on a year pick; subject and topic
                // picks send 0.
                presenter.loadCoursePage(defaultSubjectId, pageNumber, yearFilter, QuestionListActivity.this);
            } else {
                testPaperAdapter.setNewData(null);
                rvQuestionList.setAdapter(testPaperAdapter);
                presenter.loadCourseChapter(pageNumber, yearFilter, topicId, subjectId, QuestionListActivity.this);
            }
        }
    }
}
