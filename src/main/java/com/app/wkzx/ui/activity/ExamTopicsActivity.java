/*
 * Runs one exam or practice paper as a horizontal pager of topics. initView picks a mode from the
 * intent's tag extra: answering when there is no tag, or review, full analysis or wrong-answer
 * analysis. initView sends one presenter request for that mode, and the presenter replies through
 * the ExamRecordView callbacks below. Those callbacks fill the shared topics list, merge saved
 * answers and collect flags into it, and start the countdown. The topics list feeds the adapter,
 * the page and collect labels, the answer sheet and the submit statistics, so most handlers check
 * it for null until a callback has filled it. Leaving an unfinished attempt writes a preference
 * keyed by user id and exam id, and the next opening passes a resume flag and restarts the timer
 * from the stored time left.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.base.MainApplication;
import com.app.wkzx.bean.AllCollectTopicBean;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.bean.AnswerBean;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.HistoryAnswerBean;
import com.app.wkzx.view.ExamRecordView;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamPaperPresenter;
import com.app.wkzx.presenter.ExamPaperPresenter2;
import com.app.wkzx.ui.adapter.ExamTopicsAdapter;
import com.app.wkzx.utils.AnswerSheetUtils;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ExamRecordView for its presenter, so every network result for this page arrives
 * through one of the overridden show or on callbacks.
 */
public class ExamTopicsActivity extends BaseActivity implements ExamRecordView {
    @BindView(R.id.rv_ViewPager)
    RecyclerViewPager rvViewPager;
    @BindView(R.id.tv_SubmitAnswer)
    TextView tvSubmitAnswer;
    @BindView(R.id.tv_AnswerSheetTime)
    TextView tvAnswerSheetTime;//答题时间显示
    @BindView(R.id.tv_HeadName)
    TextView tvHeadName;//标题
    @BindView(R.id.tv_Sheet)
    TextView tvSheet;//答题卡
    @BindView(R.id.tv_Collect)
    TextView tvCollect;//题目收藏
    @BindView(R.id.ck_Analysis)
    CheckBox ckAnalysis;//题目解析
    @BindView(R.id.tv_Page)
    TextView tvPage;//页码 当前页
    @BindView(R.id.tv_SumPage)
    TextView tvSumPage;//页码 总页数
    @BindView(R.id.srh_exam_topics_loading)
    SmartRefreshHorizontal srhLoading;//刷新的View（右滑动答题卡）
    @BindView(R.id.tv_Title)
    TextView tvTitle;//页面标题
    /**
     * Created in initView and released in onDestroy; every paper, answer, collect and record
     * request goes through it.
     */
    private ExamPaperPresenter2 presenter;//请求练习题
    /**
     * Null until showPaperInfo, showPaperTitle or showPaperDetail assigns the paper's list;
     * replaced wholesale by each of them, so any flags set on the old list are lost.
     */
    private ArrayList<AllPaperTitleBean.Topic> topics;
    private ExamTopicsAdapter adapter;
    /**
     * Toggled by the analysis checkbox; starts true in the three analysis modes so that the first
     * tap turns answers off.
     */
    private boolean analysisMode;//解析模式
    /**
     * Comes from the intent in the two analysis modes and from showAnswer otherwise; it stays null
     * until then, which blocks the onStop report.
     */
    private String logExamId;// 当前考试的LogID
    private String examId;// 考试id
    private ExaminationPaperListBean exam;
    /**
     * At most one timer runs at a time, because startCountDown cancels any existing one before it
     * creates the next.
     */
    private CountDownTimer countDownTimer;//答题卡计时器
    private boolean timerPaused;//暂停机制标识
    private int examTime;//考试时间
    /**
     * Milliseconds left, refreshed on every tick; it is written to preferences when the user
     * leaves and reused when a paused timer restarts.
     */
    private long remainingTime = 0;//剩余答题时间
    private String saveKeyPrefix = "saveKey";//存储key值
    /**
     * Set only in showPaperInfo; while it is null, submitExam, the leave-time learn log and the
     * onStop report all do nothing.
     */
    private Long startTime;//答题开始时间

    /**
     * 提交完成，进入练习报告
     */
    @Override
    public void onSubmit() {
        // Clears the resume marker first, so a submitted attempt is not offered for resuming the
        // next time this exam opens.
        clearSavedProgress();
        Intent intent = new Intent(this, PracticeReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The topic list goes to the report through a static field instead of the intent, so it
        // must be set before the activity starts.
        AnswerSheetUtils.topicList = topics;
        intent.putExtra("log_exam_id", logExamId);
        startActivity(intent);
        finish();
    }

    /**
     * Null means answering mode; the values "复习", "全部解析" and "错题解析" select the read-only modes set
     * up in initView.
     */
    private String tag;//复习 全部解析 错题解析 标识
    /**
     * The titles "章节练习" and "每日一练" leave without confirmation in confirmExit, and "每日一练" also
     * switches on daily-practice handling.
     */
    private String title;//标题
    /**
     * Saved when the collect button is tapped, so showIndex updates that topic even if the user
     * has paged on before the result arrives.
     */
    private int collectPosition;//收藏题目位置
    /**
     * Marks a topic as collected (handle 1) when its id, turned into a string, equals an item_id
     * in the list, e.g. topic 12 matches "12". Flags are only ever set to 1 here, never cleared.
     * The handle argument is used as a scroll position when resuming or in daily practice, and the
     * intent's topicPosition is applied last, so it wins.
     */
    @Override
    public void showCollectTopics(List<AllCollectTopicBean.DataBean> collectTopics, int handle) {
            for (int i = 0; i < topics.size(); i++) {
                for (int j = 0; j < collectTopics.size(); j++) {
                    if (collectTopics.get(j).getItem_id().equals(String.valueOf(topics.get(i).getId()))) {
                        topics.get(i).setHandle(1);
                    }
                }
        }
        //刷新当前页收藏状态信息
        refreshCurrentPage();
        adapter.setNewData(topics);
        if (hasSavedProgress() || isDailyPractice) {
            rvViewPager.scrollToPosition(handle);
        }
        if (topicPosition > -1) {
            rvViewPager.scrollToPosition(topicPosition);
        }
    }

    /**
     * Does the same collect merge as showCollectTopics but has no resume scroll; only the intent's
     * topicPosition can move the pager.
     */
    @Override
    public void showTopics(List<AllCollectTopicBean.DataBean> collectTopics) {
        for (int i = 0; i < topics.size(); i++) {
            for (int j = 0; j < collectTopics.size(); j++) {
                if (collectTopics.get(j).getItem_id().equals(String.valueOf(topics.get(i).getId()))) {
                    topics.get(i).setHandle(1);
                }
            }
        }
        //刷新当前页收藏状态信息
        refreshCurrentPage();
        adapter.setNewData(topics);
        if (topicPosition > -1) {
            rvViewPager.scrollToPosition(topicPosition);
        }
    }

    /**
     * 刷新当前页收藏状态信息
     */
    private void refreshCurrentPage() {
        // Shows the page number from zero-based positions, so position 0 displays "1", and picks
        // the collect icon and label from the topic's handle.
        if (rvViewPager != null) {
            int position = rvViewPager.getCurrentPosition();
            tvPage.setText(position + 1 + "");
            // Only handle 0 counts as not collected; any other value shows the collected icon and
            // "已收藏".
            if (topics.get(position).getHandle() == 0) {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.not_collect);
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must
                // be set first or the icon draws with empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
                tvCollect.setText("收藏");
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.collect);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
                tvCollect.setText("已收藏");
            }
        }
    }

    /**
     * 退出时根据标题决定直接返回或弹出确认框
     */
    private void confirmExit() {
        // A null title or the two practice titles clear the resume marker and leave at once; any
        // other title asks first, and its confirm button submits the paper.
        if (title != null) {
            if (!title.equals("章节练习") && !title.equals("每日一练")) {
                showConfirmDialog("确认结束此次考试吗？");
            } else {
                clearSavedProgress();
                super.onBackPressed();
            }
        } else {
            clearSavedProgress();
            super.onBackPressed();
        }
    }

    /**
     * 确认退出弹窗
     *
     * @param contentStr 弹框显示内容
     */
    public void showConfirmDialog(String contentStr) {
        // The dialog cannot be cancelled by back or by touching outside, so it only closes through
        // its two buttons; confirm closes it and then submits.
        AlertDialog.Builder builder = new AlertDialog.Builder(ExamTopicsActivity.this);
        View confirmDialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null, false);
        TextView tvContent = confirmDialogView.findViewById(R.id.tv_Content);
        tvContent.setText(contentStr);
        TextView tvCancel = confirmDialogView.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = confirmDialogView.findViewById(R.id.tv_Confirm);
        builder.setView(confirmDialogView);
        Dialog exitDialog1 = builder.create();
        exitDialog1.setCancelable(false);
        // An empty BitmapDrawable replaces the window background, leaving only the inflated
        // layout's own background visible.
        exitDialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
        exitDialog1.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog1.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                exitDialog1.dismiss();
                submitExam();
            }
        });
    }

    /**
     * Applies the collect result to the topic saved in collectPosition, then redraws the label if
     * that topic is still the current page.
     */
    @Override
    public void showIndex(int result) {
        topics.get(collectPosition).setHandle(result);
        refreshCurrentPage();
    }

    /**
     * 未答题弹窗
     *
     * @param contentStr 弹框显示内容
     */
    public void showUnansweredDialog(String contentStr) {
        // Same layout as the confirm dialog, relabelled: "我再想想" only closes, and "确认提交" submits
        // even though some topics are unanswered.
        AlertDialog.Builder builder = new AlertDialog.Builder(ExamTopicsActivity.this);
        View confirmDialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null, false);
        TextView tvContent = confirmDialogView.findViewById(R.id.tv_Content);
        tvContent.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tvContent.setText(contentStr);
        TextView tvCancel = confirmDialogView.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = confirmDialogView.findViewById(R.id.tv_Confirm);
        tvConfirm.setText("确认提交");
        tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tvCancel.setText("我再想想");
        builder.setView(confirmDialogView);
        Dialog exitDialog1 = builder.create();
        exitDialog1.setCancelable(false);
        exitDialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
        exitDialog1.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog1.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                exitDialog1.dismiss();
                submitExam();
            }
        });
    }

    /**
     * 结束答题弹窗
     */
    public void showEndExamDialog() {
        // Offers three ways out: the close icon only dismisses, confirm runs the unanswered check
        // and submits, and cancel saves progress and leaves the page.
        AlertDialog.Builder builder = new AlertDialog.Builder(ExamTopicsActivity.this);
        View confirmDialogView = getLayoutInflater().inflate(R.layout.dialog_layout_exam_new, null, false);
        TextView tvContent = confirmDialogView.findViewById(R.id.tv_Content);
        tvContent.setText("确定要结束练习吗？");
        ImageView ivCancel = confirmDialogView.findViewById(R.id.iv_cancel);
        TextView tvCancel = confirmDialogView.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = confirmDialogView.findViewById(R.id.tv_Confirm);
        builder.setView(confirmDialogView);
        Dialog exitDialog1 = builder.create();
        exitDialog1.setCancelable(false);
        exitDialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (!exitDialog1.isShowing()) {
            exitDialog1.show();
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog1.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                //如果有未答题标记为未答题，用于提交提示
                checkAndSubmit();
                //结束答题
                exitDialog1.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                //离开当前页面
                exitDialog1.dismiss();
                // Without an exam id no resume key can be built, so the dialog closes and the user
                // stays on the page.
                if (examId == null) {
                    return;
                }
                // Setting the flag makes hasSavedProgress true on the next opening, which makes
                // initView request a resume and startCountDown use the stored time.
                AppUtils.putBooleanPref(saveKeyPrefix + AppUtils.user.getUser_id() + examId, true);
                // Stores milliseconds left, the same unit startCountDown reads back as the
                // CountDownTimer length.
                AppUtils.putLongPref(saveKeyPrefix + AppUtils.user.getUser_id() + examId, remainingTime);
                if (startTime != null) {
                    // Whole seconds since the paper loaded, by integer division; for example,
                    // 95,800 ms gives "95".
                    String elapsedSeconds2 = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
                    AnswerSheetUtils.AnswerStats stats2 = AnswerSheetUtils.getAnswerStats(topics);
                    postLearnLog("" + stats2.getProgress(), "" + stats2.getRightNum(), "" + stats2.getQuestionNum(), examId, logExamId, elapsedSeconds2);
                }
                // Calls the base back handling directly, because this class's own onBackPressed
                // would only open the dialog again.
                ExamTopicsActivity.super.onBackPressed();
            }
        });

    }

    @Override
    public void showAnswer(AnswerBean.DataBean answer) {
        // Copies the exam id into the exam bean as well, so both hold the id the server returned.
        examId = answer.getExam_id();
        exam.setId(examId);
        logExamId = answer.getId();
        // A daily practice with status "1" is already finished: answers are then no longer
        // uploaded one by one, and checkAndSubmit skips the unanswered check.
        if (isDailyPractice && "1".equals(answer.getStatus())) {
            dailyFinished = true;
        }
        // A new page holds no topics, so they are requested on resuming too; the saved time left
        // then restarts the timer.
        presenter.requestExamTopics(examId, this);
    }

    /**
     * 加载试卷题目并直接显示正确答案
     */
    @Override
    public void showPaperTitle(AllPaperTitleBean paperTitle) {
        // Makes every topic and material sub-topic read-only, pre-selects its correct answer and
        // turns off answer contrast, so the page shows the right answers only.
        topics = paperTitle.getTopicBean();
        tvHeadName.setText(paperTitle.getName());
        tvSumPage.setText(topics.size() + "");
        StringBuilder topicIds = new StringBuilder();
        for (int i = 0; i < topics.size(); i++) {
            topicIds.append(topics.get(i).getId()).append(",");
            topics.get(i).setNotClickAnswer(true);
            topics.get(i).setShowAnswer(true);
            topics.get(i).setShowAnswerContrast(false);
            topics.get(i).setSelectAnswer(topics.get(i).getAnswer());
            ArrayList<String> stringArrayList = new ArrayList<String>();
            // Splits the uppercased answer into single letters from last to first and sorts them;
            // "cab" gives B, A, C and then [A, B, C], so the reading order doesn't matter.
            for (int u = topics.get(i).getAnswer().length() ; u >0; u--) {
                stringArrayList.add((topics.get(i).getAnswer().toUpperCase().subSequence(u - 1, u).toString()));
            }
            Collections.sort(stringArrayList);
            topics.get(i).setSelectAnswerList(stringArrayList);
            // Material topics hold sub-topics, which get the same read-only, pre-answered
            // treatment one by one.
            if (topics.get(i).getMaterial() != null) {
                for (int j = 0; j < topics.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    topics.get(i).getMaterial().getMaterialTopicBean().get(j).setNotClickAnswer(true);
                    topics.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                    topics.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    topics.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswer(topics.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer());
                    ArrayList<String> stringArrayL = new ArrayList<String>();
                    for (int u = topics.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().length(); u > 0; u--) {
                        stringArrayL.add((topics.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().toUpperCase().subSequence(u - 1, u).toString()));
                    }
                    Collections.sort(stringArrayL);
                    topics.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswerList(stringArrayL);
                }
            }
        }
        // The ids are joined with a trailing comma, e.g. topics 3, 7 and 12 give "3,7,12,".
        presenter.requestPaperDetail(topicIds.toString(), "1", this);
    }

    /**
     * 试卷历史详情
     */
    @Override
    public void showHistory(List<HistoryAnswerBean.DataBean> historyAnswerBeans) {
        // First turns on answers and contrast for all topics; material sub-topics of item type 3
        // or 4 show the answer without contrast.
        StringBuilder TopicIds = new StringBuilder();
        for (int z = 0; z < topics.size(); z++) {
            TopicIds.append(topics.get(z).getId()).append(",");
            topics.get(z).setShowAnswer(true);
            topics.get(z).setShowAnswerContrast(true);
            if (topics.get(z).getMaterial() != null) {
                for (int j = 0; j < topics.get(z).getMaterial().getMaterialTopicBean().size(); j++) {
                    topics.get(z).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                    if (topics.get(z).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3 || topics.get(z).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        topics.get(z).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    } else {
                        topics.get(z).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                    }
                }
            }
        }
        // For each history entry, the nested loops scan all topics; a material topic matches on
        // its material id and then on the sub-question id, a plain topic on its own id. Ids are
        // read with Integer.parseInt, so a non-numeric id throws.
        for (int i = 0; i < historyAnswerBeans.size(); i++) {
            for (int j = 0; j < topics.size(); j++) {
                if (topics.get(j).getMaterial() != null) {//material不为空则是材料题
                    if (topics.get(j).getMaterial().getId() == Integer.parseInt(historyAnswerBeans.get(i).getQuestion_id())) {
                        for (int k = 0; k < topics.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                            if (topics.get(j).getMaterial().getMaterialTopicBean().get(k).getId() == Integer.parseInt(historyAnswerBeans.get(i).getSub_question_id())) {
                                int type = -1;
                                // Maps the sub-topic type code to a local case: "1" and "3" store
                                // uppercase text, "2" a sorted letter list, and "4" and "6" raw
                                // text. Any other code leaves type at -1, so no case runs and the
                                // answer is not restored.
                                switch (historyAnswerBeans.get(i).getSub_title_type()) {
                                    case "1":
                                        type = 0;
                                        break;
                                    case "2":
                                        type = 1;
                                        break;
                                    case "3":
                                        type = 2;
                                        break;
                                    case "4":
                                        type = 3;
                                        break;
                                    case "6":
                                        type = 4;
                                        break;
                                }
                                switch (type) {
                                    case 0:
                                        topics.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer().toUpperCase());
                                        break;
                                    case 1:
                                        ArrayList<String> stringArr = new ArrayList<String>();
                                        // Each character becomes one uppercase letter and the list
                                        // is sorted, so a saved answer "dba" becomes [A, B, D].
                                        for (int n = historyAnswerBeans.get(i).getUser_answer().length(); n > 0; n--) {
                                            stringArr.add((historyAnswerBeans.get(i).getUser_answer().toUpperCase().subSequence(n - 1, n).toString()));
                                        }
                                        Collections.sort(stringArr);
                                        topics.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(stringArr);
                                        break;
                                    case 2:
                                        topics.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer().toUpperCase());
                                        break;
                                    case 3:
                                        topics.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer());
                                        break;
                                    case 4:
                                        topics.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer());
                                        break;
                                }
                            }
                        }
                    }
                } else {//为空为普通题
                    if (topics.get(j).getId() == Integer.parseInt(historyAnswerBeans.get(i).getQuestion_id())) {
                        int type = -1;
                        // Plain topics use different case numbers but give each code the same
                        // meaning: "2" becomes a sorted letter list, "1" and "3" uppercase text,
                        // "4" and "6" raw text.
                        switch (historyAnswerBeans.get(i).getTitle_type()) {
                            case "1":
                                type = 0;
                                break;
                            case "2":
                                type = 2;
                                break;
                            case "3":
                                type = 1;
                                break;
                            case "4":
                                type = 3;
                                break;
                            case "5":
                                type = 4;
                                break;
                            case "6":
                                type = 5;
                                break;
                        }
                        switch (type) {
                            case 0:
                                topics.get(j).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer().toUpperCase());
                                break;
                            case 1:
                                topics.get(j).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer().toUpperCase());
                                break;
                            case 2:
                                ArrayList<String> stringArr = new ArrayList<String>();
                                for (int n = historyAnswerBeans.get(i).getUser_answer().length(); n > 0; n--) {
                                    stringArr.add((historyAnswerBeans.get(i).getUser_answer().toUpperCase().subSequence(n - 1, n).toString()));
                                }
                                Collections.sort(stringArr);
                                topics.get(j).setSelectAnswerList(stringArr);
                                break;
                            case 3:
                                topics.get(j).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer());
                                break;
                            case 4:
                                for (int n = 0; n < topics.get(j).getMaterial().getMaterialTopicBean().size(); n++) {
                                    if (topics.get(j).getMaterial().getMaterialTopicBean().get(n).getId() == Integer.parseInt(historyAnswerBeans.get(i).getSub_question_id())) {
                                        int type1 = -1;
                                        switch (historyAnswerBeans.get(i).getSub_title_type()) {
                                            case "1":
                                                type1 = 0;
                                                break;
                                            case "2":
                                                type1 = 1;
                                                break;
                                            case "3":
                                                type1 = 2;
                                                break;
                                            case "4":
                                                type1 = 3;
                                                break;
                                            case "6":
                                                type1 = 4;
                                                break;
                                        }
                                        switch (type1) {
                                            case 0:
                                                topics.get(j).getMaterial().getMaterialTopicBean().get(n).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer().toUpperCase());
                                                break;
                                            case 1:
                                                ArrayList<String> stringArray = new ArrayList<String>();
                                                // This loop reads the letters front to back, unlike
                                                // the others, but the sort that follows gives the
                                                // same list.
                                                for (int m = 0; m < historyAnswerBeans.get(i).getUser_answer().length(); m++) {
                                                    stringArray.add((historyAnswerBeans.get(i).getUser_answer().toUpperCase().subSequence(m, m + 1).toString()));
                                                }
                                                Collections.sort(stringArray);
                                                topics.get(j).getMaterial().getMaterialTopicBean().get(n).setSelectAnswerList(stringArray);
                                                break;
                                            case 2:
                                                topics.get(j).getMaterial().getMaterialTopicBean().get(n).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer().toUpperCase());
                                                break;
                                            case 3:
                                                topics.get(j).getMaterial().getMaterialTopicBean().get(n).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer());
                                                break;
                                            case 4:
                                                topics.get(j).getMaterial().getMaterialTopicBean().get(n).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer());
                                                break;
                                        }
                                    }
                                }
                                break;
                            case 5:
                                topics.get(j).setSelectAnswer(historyAnswerBeans.get(i).getUser_answer());
                                break;
                        }
                    }
                }
            }
        }
        // Like the other loaders, ends by asking for the paper detail with the comma-joined topic
        // ids.
        presenter.requestPaperDetail(TopicIds.toString(), "1", this);
    }

    @Override
    public void onBackPressed() {
        // The three analysis tags leave directly, a null tag opens the end-exam dialog, and any
        // other non-null tag makes back do nothing.
        if (tag != null) {
            if (tag.equals("全部解析") || tag.equals("错题解析") || tag.equals("复习")) {
                super.onBackPressed();
            }
        } else {
            //弹出结束弹窗
            showEndExamDialog();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.exam_topics;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        // The field's declared type is ExamPaperPresenter2, but the object stored here is an
        // ExamPaperPresenter.
        presenter = new ExamPaperPresenter(this);
        tag = intent.getStringExtra("tag");
        title = intent.getStringExtra("title");
        // -1 means no target page; showCollectTopics, showTopics and onNewIntent only scroll for
        // values above -1.
        topicPosition = intent.getIntExtra("topicPosition", -1);
        // Without exam_data, a bean is built that holds only the exam_id extra, so later calls can
        // still read the id from exam.
        exam = (ExaminationPaperListBean) intent.getSerializableExtra("exam_data");
        questionNum = intent.getStringExtra("question_num");
        if (exam == null) {
            // 未传入试卷数据时使用exam_id
            examId = intent.getStringExtra("exam_id");
            exam = new ExaminationPaperListBean();
            exam.setId(examId);
        } else {
            examId = exam.getId();
        }

        // Wrong-answer analysis hides the sheet, submit and timer views, takes the log id from the
        // intent and starts with presenter.deletePaper.
        if (tag != null && tag.equals("错题解析")) {//错题解析
            analysisMode = true;
            isAnalysisOnly = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(tag);
            tvSheet.setVisibility(View.GONE);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            logExamId = intent.getStringExtra("log_exam_id");
            presenter.deletePaper(examId, logExamId, this);
        } else if (tag != null && tag.equals("全部解析")) {
            analysisMode = true;
            isAnalysisOnly = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(tag);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            logExamId = intent.getStringExtra("log_exam_id");
            presenter.requestExamTopics(examId, this);
        } else if (tag != null && tag.equals("复习")) {
            analysisMode = true;
            isAnalysisOnly = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(tag);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            presenter.requestPaperInfo(examId, this);
        } else {
            tvTitle.setText(title);
            String classroomId = intent.getStringExtra("classroom_id");
            // Answering mode: daily practice always resumes, and other papers resume only when a
            // saved-progress flag exists; a null exam id counts as none.
            isDailyPractice = "每日一练".equals(title);
            boolean resume = isDailyPractice || hasSavedProgress();
            presenter.savePaperList(exam, classroomId, resume, 0, this);
        }
        // Both pull actions start off; the page listener turns load-more on only at the last page,
        // so a further swipe there opens the answer sheet.
        srhLoading.setEnableRefresh(false);
        srhLoading.setEnableLoadMore(false);
        // 在末页继续滑动时打开答题卡
        srhLoading.setOnLoadMoreListener(v -> {
            // Finishes the load-more gesture first so the footer springs back before the sheet
            // opens.
            srhLoading.finishLoadMore();
            openAnswerSheet();
        });
        adapter = new ExamTopicsAdapter(null);
        rvViewPager.setLayoutManager(new LinearLayoutManager(ExamTopicsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvViewPager.setAdapter(adapter);
        ((SimpleItemAnimator) rvViewPager.getItemAnimator()).setSupportsChangeAnimations(false);
        rvViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Redraws the labels only for positions inside the list.
                if (newPosition < topics.size()) {
                    //刷新当前页收藏状态信息
                    refreshCurrentPage();
                }
                // With 10 topics, reaching page index 9 enables load-more and going back to 8
                // disables it again.
                if (newPosition >= topics.size() - 1) {
                    srhLoading.setEnableLoadMore(true);
                } else {
                    srhLoading.setEnableLoadMore(false);
                }
            }
        });
        adapter.setListener(new ExamTopicsAdapter.TopicActionListener() {
            @Override
            public void onSubmit(String answer, String questionId, String itemType) {//提交答案
                // The read-only modes never upload answers or advance pages.
                if (isAnalysisOnly) {
                    return;
                }
                // A finished daily practice skips the upload but still runs the auto-advance
                // below.
                if (!isDailyPractice || !dailyFinished) {
                    presenter.submitAnswers(examId, logExamId, questionId, answer, itemType, ExamTopicsActivity.this);
                }
                int currentPosition = rvViewPager.getCurrentPosition();
                // Only item types 0 and 2 move to the next page by themselves after an answer.
                if (topics != null && (topics.get(currentPosition).getItemType() == 0 || topics.get(currentPosition).getItemType() == 2) && currentPosition != topics.size()) {
                    rvViewPager.smoothScrollToPosition(currentPosition + 1);
                }
            }

            @Override
            public void onFeedback(String questionId) {
                // Opens error correction for this exam and question; this page stays open
                // underneath.
                Intent intent2 = new Intent(ExamTopicsActivity.this, ErrorCorrectionActivity.class);
                intent2.putExtra("exam_id", examId);
                intent2.putExtra("question_id", questionId);
                startActivity(intent2);
            }
        });
        bindSubmitButton();
    }

    /**
     * 交卷按钮，两秒内只响应一次点击
     */
    private void bindSubmitButton() {
        // throttleFirst lets the first click through and drops further clicks for 2 seconds;
        // clicks at 0 s, 1 s and 2.5 s submit at 0 s and 2.5 s.
        RxView.clicks(tvSubmitAnswer).throttleFirst(2L, TimeUnit.SECONDS).subscribe(click -> {
            if (topics != null) {
                submitExam();
            }
        });
    }

    @Override
    public void showPaperDetail(AllPaperTitleBean paperTitle) {
        // Replaces the whole list with the detailed topics, then asks for the paper status with
        // the exam id and the log id.
        topics = paperTitle.getTopicBean();
        tvHeadName.setText(paperTitle.getName());
        tvSumPage.setText(topics.size() + "");
        presenter.queryPaperStatus(examId, logExamId, this);
    }

    /**
     * Request code for the answer sheet; onActivityResult compares against the literal 10010, so
     * the two values must be changed together.
     */
    private final int requestCode = 10010;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010) {
            // RESULT_OK from the answer sheet closes this page as well.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * 打开答题卡页面
     */
    private void openAnswerSheet() {
        if (topics != null) {
            /**
             * 传入全局变量topics到答题卡
             * 传入考试id exam_id   考试Log id log_exam_id
             */
            Intent sheet = new Intent(ExamTopicsActivity.this, SheetActivity.class);
            // The sheet receives the same list object through a static field, so it sees the
            // answers given so far.
            AnswerSheetUtils.topicList = topics;
            sheet.putExtra("exam_id", examId);
            sheet.putExtra("log_exam_id", logExamId);
            sheet.putExtra("startTime", startTime);

            // In the read-only modes the sheet is told to hide its submit button.
            if (tag != null && (tag.equals("复习") || tag.equals("错题解析") || tag.equals("全部解析"))) {
                sheet.putExtra("is_show_submit", false);
            }
            startActivityForResult(sheet, requestCode);
        }
    }

    /**
     * 提交试卷
     */
    private void submitExam() {
        // Does nothing until showPaperInfo has set startTime; otherwise it uploads the answer
        // stats with the whole seconds elapsed, e.g. 125,900 ms gives "125".
        if (startTime != null) {
            String elapsedSeconds = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
            AnswerSheetUtils.AnswerStats stats = AnswerSheetUtils.getAnswerStats(topics);
            presenter.uploadPaperRecord("" + stats.getProgress(), "" + stats.getRightNum(), "" + stats.getQuestionNum(), examId, logExamId, elapsedSeconds, this);
        }
    }

    private String questionNum;

    /**
     * Sends the learn log without waiting for a result; both callbacks are empty, so a failed post
     * is ignored. The parameter named rightNum carries the stats progress and is sent as
     * "progress".
     */
    private void postLearnLog(String rightNum, String rightCount, String currentCount, String examId2, String logExamId2, String useTime) {
        OkGo.<String>post("https://api.app.example/mv1/learn-log/add")
                .tag(ExamTopicsActivity.class.getSimpleName())
                .params("exam_id", examId2)
                .params("log_exam_id", logExamId2)
                .params("duration", useTime)
                .params("question_num", currentCount)
                .params("right_num", rightCount)
                .params("progress", rightNum)
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String result) {

                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    /**
     * Set by the first unanswered topic found and reset at the end of every check, so each run
     * starts clean.
     */
    private boolean hasUnanswered;// 是否有未答题
    private boolean isDailyPractice = false;
    private boolean dailyFinished = false;

    /**
     * 检查提交的题目数量，如果未全部答题，弹出未答提示
     */
    private void checkAndSubmit() {
        if (topics != null) {
            // A finished daily practice is submitted at once, with no unanswered warning.
            if (isDailyPractice && dailyFinished) {
                submitExam();
                return;
            }
            for (int i = 0; i < topics.size(); i++) {
                // A multi-choice topic (item type 1) counts as unanswered while it has no letter
                // list.
                if (topics.get(i).getItemType() == 1) {//多选题
                    if (topics.get(i).getSelectAnswerList() == null) {
                        hasUnanswered = true;
                        showUnansweredDialog("还有未答题哟~");
                        break;
                    }
                } else if (topics.get(i).getItemType() == 5) {//材料题
                    for (int j = 0; j < topics.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1
                                && topics.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
                            hasUnanswered = true;
                            showUnansweredDialog("还有未答题哟~");
                            break;
                        }
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            hasUnanswered = true;
                            showUnansweredDialog("还有未答题哟~");
                            break;
                        }
                    }
                    // The inner break only leaves the sub-topic loop, so this one stops the outer
                    // loop; in every case the dialog appears at most once.
                    if (hasUnanswered) {
                        break;
                    }
                } else {//单选题等
                    if (topics.get(i).getSelectAnswer() == null) {
                        hasUnanswered = true;
                        showUnansweredDialog("还有未答题哟~");
                        break;
                    }
                }
            }
            // When everything is answered the paper goes straight to submitExam; otherwise only
            // the dialog's confirm button submits it.
            if (!hasUnanswered) {
                submitExam();
            }
            hasUnanswered = false;
        }
    }

    @OnClick({R.id.tv_Collect, R.id.ck_Analysis, R.id.tv_Sheet, R.id.tv_AnswerSheetTime, R.id.img_Back, R.id.Img_Last, R.id.img_Next})
    public void onViewClicked(View v) {
        int position = rvViewPager.getCurrentPosition();
        switch (v.getId()) {
            case R.id.img_Next:
                if (topics != null && position != topics.size()) {
                    rvViewPager.smoothScrollToPosition(position + 1);
                }
                break;
            case R.id.Img_Last:
                // Previous stops at the first page; next only requires that the topics have
                // loaded.
                if (position != 0) {
                    rvViewPager.smoothScrollToPosition(position - 1);
                }
                break;
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.ck_Analysis:
                if (topics != null) {
                    // Turns answers and contrast on or off together for every topic and sub-topic,
                    // unlike the loaders, which leave sub-topic types 3 and 4 without contrast.
                    analysisMode = !analysisMode;
                    for (int i = 0; i < topics.size(); i++) {
                        topics.get(i).setShowAnswer(analysisMode);
                        topics.get(i).setShowAnswerContrast(analysisMode);
                        if (topics.get(i).getMaterial() != null) {
                            for (int j = 0; j < topics.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                                topics.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(analysisMode);
                                topics.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(analysisMode);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_Collect:
                if (topics != null && topics.size() > 0) {
                    // The loop finds the current topic; a handle of 0 asks to collect (1),
                    // anything else asks to uncollect (0). Page 4 with handle 0 sends
                    // requestPaperPage(id, "1", 1).
                    collectPosition = rvViewPager.getCurrentPosition();
                    int itemId = 0;
                    int handle = 0;
                    for (int i = 0; i < topics.size(); i++) {
                        if (collectPosition != i) {
                            continue;
                        }
                        itemId = topics.get(i).getId();
                        if (topics.get(i).getHandle() == 0) {
                            handle = 1;
                        }
                        break;
                    }
                    presenter.requestPaperPage(itemId, "1", handle, this);
                }
                break;
            case R.id.tv_Sheet:
                openAnswerSheet();
                break;
            case R.id.tv_AnswerSheetTime:
                // Resuming restarts the timer from remainingTime, and the view's selected state
                // marks the timer as running; pausing cancels the timer but keeps remainingTime.
                if (timerPaused) {
                    timerPaused = false;
                    startCountDown(remainingTime);
                    tvAnswerSheetTime.setSelected(true);
                } else {
                    timerPaused = true;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    tvAnswerSheetTime.setSelected(false);
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its ticks and its auto-submit cannot run after the views are
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When recording is enabled and an attempt has both a log id and a start time, sends the
        // whole seconds elapsed through presenter.downloadPaper each time the page stops.
        if (MainApplication.isRecordEnabled() && logExamId != null && startTime != null) {
            String elapsedStr = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
            presenter.downloadPaper(logExamId, elapsedStr, this);
        }
    }

    /**
     * Resets the resume flag and the stored time, using the same key that showEndExamDialog writes
     * and hasSavedProgress reads.
     */
    private void clearSavedProgress() {
        AppUtils.putBooleanPref(saveKeyPrefix + AppUtils.user.getUser_id() + examId, false);
        AppUtils.putLongPref(saveKeyPrefix + AppUtils.user.getUser_id() + examId, 0L);
    }

    /**
     * Without an exam id there is no key, so the attempt counts as not saved.
     */
    private boolean hasSavedProgress() {
        if (examId == null) {
            return false;
        }
        return AppUtils.getBooleanPref(saveKeyPrefix + AppUtils.user.getUser_id() + examId, false);
    }

    /**
     * The local startTime hides the field of the same name. While the saved flag is set, the
     * stored time replaces totalTime, including when a paused timer is restarted.
     */
    public void startCountDown(long totalTime) {
        long startTime = totalTime;
        if (hasSavedProgress()) {
            startTime = AppUtils.getLongPref(saveKeyPrefix + AppUtils.user.getUser_id() + examId);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every 1000 ms; remainingTime and the label change on each tick.
        countDownTimer = new CountDownTimer(startTime, 1000) { // CountDownTimer(倒计时总时间, 时间间隔)
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                tvAnswerSheetTime.setText(DateUtils.formatDurationHms(millisUntilFinished)); //将剩余时间显示在textView上
            }

            @Override
            public void onFinish() {
                // When the time runs out the paper is submitted with no dialog.
                submitExam();
            }
        }.start();
    }

    /**
     * Target page from the latest intent; -1 means stay where the pager is.
     */
    private int topicPosition = -1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applies the topicPosition of a new intent that reaches this existing page and jumps
        // there at once.
        topicPosition = intent.getIntExtra("topicPosition", -1);
        if (topicPosition > -1) {
            rvViewPager.scrollToPosition(topicPosition);
        }
    }

    /**
     * 按已用时间继续计时，时间用完则提交试卷
     */
    @Override
    public void showResult(String finalScore, String elapsedTime) {
        // elapsedTime is parsed as an integer, so a non-numeric value throws. The remaining value
        // is examTime (minutes) in seconds minus elapsedTime (seconds), times 1000 to get
        // milliseconds. Example: examTime 90 and elapsedTime "7200" give 5400 - 7200 < 0, so the
        // paper is submitted.
        if (examTime * 60 - Integer.parseInt(elapsedTime) > 0) {
            startCountDown((examTime * 60 - Integer.parseInt(elapsedTime)) * 1000L);
            // Marks the timer label as running, the same state a resume through the pause toggle
            // sets.
            tvAnswerSheetTime.setSelected(true);
        } else {
            // Out of time: uploads the record using the elapsedTime string it was given, not the
            // local clock.
            AnswerSheetUtils.AnswerStats stats = AnswerSheetUtils.getAnswerStats(topics);
            presenter.uploadPaperRecord("" + stats.getProgress(), "" + stats.getRightNum(), "" + stats.getQuestionNum(), examId, logExamId, elapsedTime, this);
        }
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Set only by the three analysis tags; it makes the adapter's answer callback return at once.
     */
    private boolean isAnalysisOnly = false;

    /**
     * 试卷题目加载完成
     */
    @Override
    public void showPaperInfo(AllPaperTitleBean paperTitle) {
        // Starting the clock here enables submitExam, the learn log and the onStop report for this
        // attempt.
        startTime = System.currentTimeMillis();//记录答题开始时间
        // Minutes, since showResult turns it into seconds (times 60).
        examTime = paperTitle.getTime();
        topics = paperTitle.getTopicBean();
        tvHeadName.setText(paperTitle.getName());
        tvSumPage.setText(topics.size() + "");
        StringBuilder topicIds = new StringBuilder();
        // Full analysis shows all answers with contrast (sub-topic types 3 and 4 without it) and
        // goes straight to the status query; the other modes request the collect state and the
        // paper detail.
        if (tag != null && tag.equals("全部解析")) {
            for (int i = 0; i < topics.size(); i++) {
                topicIds.append(topics.get(i).getId()).append(",");
                topics.get(i).setShowAnswer(true);
                topics.get(i).setShowAnswerContrast(true);
                if (topics.get(i).getMaterial() != null) {
                    for (int j = 0; j < topics.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                        topics.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3 || topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                            topics.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                        } else {
                            topics.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                        }
                    }
                }
            }
            presenter.queryPaperStatus(examId, logExamId, this);
        } else {
            for (int i = 0; i < topics.size(); i++) {
                topicIds.append(topics.get(i).getId()).append(",");
            }
            presenter.markFavorite(logExamId, this);
            presenter.requestPaperDetail(topicIds.toString(), "1", this);
        }
    }
}
