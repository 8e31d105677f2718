package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.api.ExamPaperModelImpl;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.ui.activity.ErrorCorrectionActivity;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.activity.PracticeReportActivity;
import com.app.wkzx.ui.activity.QuestionBankDetailsActivity;
import com.app.wkzx.ui.activity.QuestionListActivity;
import com.app.wkzx.ui.activity.SheetActivity;
import com.app.wkzx.ui.activity.WrongTopicActivity;
import com.app.wkzx.ui.adapter.ExamTopicsAdapter;
import com.app.wkzx.ui.adapter.SectionTitleAdapter;
import com.app.wkzx.ui.custom_view.MultipleChoiceLayout;
import com.app.wkzx.ui.custom_view.SingleChoiceLayout;
import com.app.wkzx.update.ui.NewQuestionListActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The rules the question-bank jobs rest on: the buy gate, submitting from the sheet, the wrong book. */
public class ExamRulesTest extends AppTestBase {

    /** A paid paper the user has not bought leads to the order page; a presale one to the presale popup. */
    @Test
    public void buyGates() {
        signInAsLisi();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewQuestionListActivity.class)
                .putExtra("subject_id", "11").putExtra("topic_id", "7");
        NewQuestionListActivity papers = start(NewQuestionListActivity.class, i);
        advance(Duration.ofSeconds(1));
        ViewGroup rows = list(papers.getWindow().getDecorView(), R.id.rv_fragment_details);
        assertTrue(screenText(rows).startsWith("　　初级会计实务模拟试题（一）\n考试时限：90分钟\n总题数：3\n付费"));
        rows.getChildAt(0).performClick();
        settle();
        assertEquals(OrderPayActivity.class.getName(), shadowOf(papers).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(1).performClick();                      // a presale paper: the presale popup, no screen
        settle();
        assertEquals(null, shadowOf(papers).getNextStartedActivity());
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_sure);
        assertEquals("1", shadowOf(papers).getNextStartedActivity().getStringExtra("is_presale"));
    }

    /** Submitting from the answer sheet: the counts go through the presenter and the report shows the server's score. */
    @Test
    public void sheetSubmitShowsReport() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        ExamJobsTest.choose(exam, 0);             // Q1: right
        click(exam, R.id.img_Next);
        ExamJobsTest.choose(exam, 1);             // Q3 true/false: the second option answers "false", right
        click(exam, R.id.tv_Sheet);
        SheetActivity sheet = next(exam, SheetActivity.class);
        click(sheet, R.id.tv_Submit);
        PracticeReportActivity report = next(sheet, PracticeReportActivity.class);
        assertEquals("3", text(report, R.id.tv_Score));
        assertEquals("2", text(report, R.id.tv_Right_Num));
        assertEquals("5", text(report, R.id.tv_Unanswered_Num));
    }

    /** A wrong answer lands in the book; a search for another paper finds nothing; deleting the row empties it on the server. */
    @Test
    public void wrongBookSearchesAndDeletes() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        ExamJobsTest.choose(exam, 1);             // Q1 key A: wrong
        WrongTopicActivity book = start(WrongTopicActivity.class);
        EditText search = book.findViewById(R.id.et_Search);
        search.setText("2024");                                 // no wrong question in a 2024 paper
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(screenText(list(book.getWindow().getDecorView(), R.id.rv_WrongTopic)).contains("您还没有"));
        click(book, R.id.tv_Cancel);                            // clears the search
        assertEquals("2025年初级会计实务真题", text(list(book.getWindow().getDecorView(), R.id.rv_WrongTopic).getChildAt(0), R.id.tv_Name));
        click(book, R.id.tv_edit);
        click(book, R.id.cb_download_del_select_all);
        click(book, R.id.tv_download_del_start);
        WrongTopicActivity again = start(WrongTopicActivity.class);
        assertTrue(screenText(list(again.getWindow().getDecorView(), R.id.rv_WrongTopic)).contains("您还没有"));
    }

    /** The book grades by the final answer: a multiple choice answered wrong, then right, leaves it; one left wrong stays. */
    @Test
    public void wrongBookKeepsQuestionsLeftWrong() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        ExamJobsTest.choose(exam, 1);             // Q1 key A: wrong; the page moves on
        assertEquals("2", text(exam, R.id.tv_Page));
        for (int n = 0; n < 3; n++) {             // Q2 key ABC: A and AB are posted wrong, ABC right
            ViewGroup choices = ExamJobsTest.page(exam).findViewById(R.id.ll_Choice);
            ((MultipleChoiceLayout) choices.getChildAt(n)).getTopic().performClick();
            settle();
        }
        WrongTopicActivity book = start(WrongTopicActivity.class);
        list(book.getWindow().getDecorView(), R.id.rv_WrongTopic).getChildAt(0).performClick();
        ExamTopicsActivity review = next(book, ExamTopicsActivity.class);
        advance(Duration.ofSeconds(1));
        assertEquals("1", text(review, R.id.tv_SumPage));
        assertTrue(screenText(review.getWindow().getDecorView()).contains("会计的基本职能是"));
    }

    /** The time left comes from the minutes of the paper less the seconds already spent on the attempt. */
    @Test
    public void timeLeftCountsSecondsSpent() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");     // 120 minutes
        advance(Duration.ofSeconds(1));
        assertTrue(text(exam, R.id.tv_AnswerSheetTime).startsWith("01:59"));
        click(exam, R.id.tv_Sheet);
        String attempt = shadowOf(exam).getNextStartedActivity().getStringExtra("log_exam_id");
        new ExamPaperModelImpl().downloadPaper(attempt, "1800", exam);   // 30 minutes spent, saved as on leaving
        settle();
        ExamTopicsActivity again = ExamJobsTest.openPaper("5001");
        assertTrue(text(again, R.id.tv_AnswerSheetTime), text(again, R.id.tv_AnswerSheetTime).matches("01:(29|30):\\d\\d"));
        click(again, R.id.tv_AnswerSheetTime);                             // pause: the clock stops
        String paused = text(again, R.id.tv_AnswerSheetTime);
        advance(Duration.ofSeconds(5));
        assertEquals(paused, text(again, R.id.tv_AnswerSheetTime));
    }

    /** Leaving through the end dialog keeps the time left; back in, the paper loads with the earlier answer chosen, and it still scores. */
    @Test
    public void leaveAndResumeKeepsTimeAndAnswers() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        ExamJobsTest.choose(exam, 0);                                       // right
        advance(Duration.ofMinutes(10));
        exam.onBackPressed();
        dialog().findViewById(R.id.tv_Cancel).performClick();              // leave without submitting
        settle();
        assertTrue(exam.isFinishing());
        ExamTopicsActivity again = ExamJobsTest.openPaper("5001");
        assertEquals("6", text(again, R.id.tv_SumPage));
        assertTrue(text(again, R.id.tv_AnswerSheetTime).startsWith("01:49"));
        ViewGroup choices = ExamJobsTest.page(again).findViewById(R.id.ll_Choice);
        assertTrue(((SingleChoiceLayout) choices.getChildAt(0)).getCheckbox().isChecked());   // the earlier choice shows
        again.onBackPressed();
        dialog().findViewById(R.id.tv_Confirm).performClick();             // end: questions are unanswered, so it asks
        settle();
        assertTrue(screenText(dialog().getWindow().getDecorView()).contains("还有未答题哟~"));
        dialog().findViewById(R.id.tv_Confirm).performClick();             // 确认提交
        settle();
        assertEquals("2", text(next(again, PracticeReportActivity.class), R.id.tv_Score));
    }

    /** Collecting a question in a paper: the button turns, the server keeps it, and review lists it. */
    @Test
    public void collectQuestionKeptForReview() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        assertEquals("收藏", text(exam, R.id.tv_Collect));
        click(exam, R.id.tv_Collect);
        assertEquals("已收藏", text(exam, R.id.tv_Collect));
        assertEquals("已收藏", text(ExamJobsTest.openPaper("5001"), R.id.tv_Collect));
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ExamTopicsActivity.class).putExtra("tag", "复习").putExtra("exam_id", "5001");
        ExamTopicsActivity collected = start(ExamTopicsActivity.class, review);    // as CollectQuestionFragment opens it
        assertEquals("2", text(collected, R.id.tv_SumPage));                        // the seed's 9002 and now 9001
    }

    /** Reporting an error: nothing chosen is refused; a type chosen is sent and the screen closes. */
    @Test
    public void errorReportNeedsTypeOrText() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        click(ExamJobsTest.page(exam), R.id.tv_Feedback);
        ErrorCorrectionActivity report = next(exam, ErrorCorrectionActivity.class);
        ViewGroup types = list(report.getWindow().getDecorView(), R.id.rv_Error_Type);
        click(report, R.id.tv_Submit);
        assertEquals("请选择纠错类型或填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        types.getChildAt(1).performClick();
        click(report, R.id.tv_Submit);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    /** Chapter practice lists sections by subject; a folded section loads its points, and a point starts its paper. */
    @Test
    public void sectionPointStartsPaper() {
        signInAsDemo();
        // as the tab's type grid opens 章节练习 for a user of 初级会计 (11)
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class).putExtra("subject_id", "11").putExtra("topic_id", "4");
        QuestionListActivity sections = start(QuestionListActivity.class, i);
        ViewGroup rows = list(sections.getWindow().getDecorView(), R.id.rv_Question_List);
        assertEquals("第二章 资产", text(rows.getChildAt(1), R.id.tv_Name));
        rows.getChildAt(1).performClick();                       // folded: its points are fetched
        settle();
        ViewGroup points = list(list(sections.getWindow().getDecorView(), R.id.rv_Question_List).getChildAt(1), R.id.rv_Section);
        assertTrue(screenText(points).contains("货币资金"));
        click(points.getChildAt(0), R.id.tv_Begin);
        Intent paper = shadowOf(sections).getNextStartedActivity();
        assertEquals("5003", paper.getStringExtra("exam_id"));
    }

    /** A second section header tapped before the first one's points arrive: the points go to the first. */
    @Test
    public void sectionPointsGoToTheSectionThatAskedForThem() {
        signInAsDemo();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class).putExtra("subject_id", "11").putExtra("topic_id", "4");
        QuestionListActivity sections = start(QuestionListActivity.class, i);
        RecyclerView rows = (RecyclerView) list(sections.getWindow().getDecorView(), R.id.rv_Question_List);
        List<SectionBean.DataBean.ListBean> data = ((SectionTitleAdapter) rows.getAdapter()).getData();
        data.get(0).setData(null);                               // sections listed without their points
        data.get(1).setData(null);
        rows.getChildAt(1).performClick();
        rows.getChildAt(0).performClick();
        settle();
        assertTrue(screenText(list(rows.getChildAt(1), R.id.rv_Section)).contains("货币资金"));
        assertEquals(null, data.get(0).getData());
    }

    /** An answer row bound again to another fill-in or short-answer topic leaves the first topic's answer as typed. */
    @Test
    public void reboundAnswerRowKeepsEachTopicsAnswer() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        for (int type = 3; type <= 4; type++) {
            List<AllPaperTitleBean.Topic> topics = new Gson().fromJson("[{id:1,itemType:" + type + ",title:'a',answer:'x',analysis:'y'},"
                    + "{id:2,itemType:" + type + ",title:'b',answer:'x',analysis:'y',selectAnswer:'b'}]", new TypeToken<List<AllPaperTitleBean.Topic>>() { }.getType());
            ExamTopicsAdapter adapter = new ExamTopicsAdapter(topics);
            BaseViewHolder row = adapter.createViewHolder(exam.findViewById(R.id.rv_ViewPager), type);
            adapter.bindViewHolder(row, 0);
            ((EditText) row.getView(R.id.et_Answer)).setText("mine");
            adapter.bindViewHolder(row, 1);
            assertEquals("mine", topics.get(0).getSelectAnswer());
            assertEquals("b", topics.get(1).getSelectAnswer());
        }
    }

    /** A package's favourite toggles both ways, and the server keeps the last state. */
    @Test
    public void packageFavouriteToggles() {
        signInAsDemo();                                          // demo has package 301 favourited
        QuestionBankDetailsActivity detail = packageDetail();
        int favourited = icon(detail);
        assertEquals(R.mipmap.collect, favourited);
        click(detail, R.id.tv_Collect);
        int unfavourited = icon(detail);
        assertNotEquals(favourited, unfavourited);
        assertEquals(unfavourited, icon(packageDetail()));
        click(detail, R.id.tv_Collect);
        assertEquals(favourited, icon(detail));
    }

    /** A user who has not bought the package receives its coupon and is sent to the order page to buy. */
    @Test
    public void packageCouponReceivedAndBuyGoesToOrder() {
        signInAsLisi();
        QuestionBankDetailsActivity detail = packageDetail();
        assertEquals("立即支付", text(detail, R.id.tv_Pay));
        click(detail, R.id.tv_coupon_btn);
        ViewGroup coupons = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.rv_coupon);
        click(coupons.getChildAt(0), R.id.tv_btn);
        assertEquals(View.VISIBLE, coupons.getChildAt(0).findViewById(R.id.iv_received).getVisibility());
        click(detail, R.id.tv_Pay);
        assertEquals(OrderPayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static QuestionBankDetailsActivity packageDetail() {
        // as the tab's package row opens it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionBankDetailsActivity.class).putExtra("classroom_id", "301").putExtra("subject_id", "111");
        return start(QuestionBankDetailsActivity.class, i);
    }

    private static int icon(QuestionBankDetailsActivity detail) {
        return shadowOf(((TextView) detail.findViewById(R.id.tv_Collect)).getCompoundDrawables()[1]).getCreatedFromResId();
    }
}
