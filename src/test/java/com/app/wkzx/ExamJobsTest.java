package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.QuestionBankDetailsActivity;
import com.app.wkzx.ui.activity.SecretPapersActivity;
import com.app.wkzx.ui.activity.TopicRecordActivity;
import com.app.wkzx.ui.activity.PracticeReportActivity;
import com.app.wkzx.ui.activity.WrongTopicActivity;
import com.app.wkzx.ui.custom_view.SingleChoiceLayout;
import com.app.wkzx.update.ui.MySimPaperActivity;
import com.app.wkzx.update.ui.NewQuestionListActivity;
import com.app.wkzx.update.ui.SimPaperListActivity;
import com.app.wkzx.utils.AppUtils;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The question bank's jobs, driven from their screens against stubs/server. */
public class ExamJobsTest extends AppTestBase {

    /** The question-bank tab: paper types, the banner and the VIP packages; each type opens its own list. */
    @Test
    public void questionBankTabShowsTypesAndPackages() {
        signInAsDemo();
        MainActivity main = bankTab();
        String tab = screenText(main.findViewById(R.id.framelayout));
        assertTrue(tab, tab.contains("往年真题") && tab.contains("初级会计题库") && tab.contains("¥39"));
        click(main.findViewById(R.id.framelayout), R.id.img_Banner);
        assertEquals("https://www.example/exam", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        String[] topics = {"3", null, "4", "5", "7"};   // the second, 密卷, opens the secret papers; the others their papers by type
        for (int n = 0; n < topics.length; n++) {
            list(main.getWindow().getDecorView(), R.id.rv_Question_Bank_Type).getChildAt(n).performClick();
            Intent papers = shadowOf(main).getNextStartedActivity();
            assertEquals((n == 1 ? SecretPapersActivity.class : NewQuestionListActivity.class).getName(), papers.getComponent().getClassName());
            assertEquals(topics[n], papers.getStringExtra("topic_id"));
        }
    }

    /** A package from the tab: its detail and its papers; "begin" starts the paper. */
    @Test
    public void packageDetailStartsPaper() {
        signInAsDemo();
        MainActivity main = bankTab();
        list(main.getWindow().getDecorView(), R.id.rv_Question_Bank).getChildAt(0).performClick();
        QuestionBankDetailsActivity detail = next(main, QuestionBankDetailsActivity.class);
        advance(Duration.ofSeconds(1));
        assertTrue(screenText(detail.getWindow().getDecorView()).contains("共5套试卷"));
        View row = ((ViewGroup) list(detail.getWindow().getDecorView(), R.id.rv_QuestionBankDetails)).getChildAt(0);
        assertEquals("初级会计考前密卷A", text(row, R.id.tv_Title));
        click(row, R.id.tv_Begin);
        ExamTopicsActivity exam = next(detail, ExamTopicsActivity.class);
        assertEquals("初级会计考前密卷A", text(exam, R.id.tv_HeadName));
    }

    /** Take a paper: answer (one right, one wrong), submit; the server's score shows and the wrong one is in the book. */
    @Test
    public void takePaperSubmitShowsServerScore() {
        signInAsDemo();
        ExamTopicsActivity exam = openPaper("5001");
        assertEquals("2025年初级会计实务真题", text(exam, R.id.tv_HeadName));
        assertEquals("6", text(exam, R.id.tv_SumPage));
        choose(exam, 0);                         // Q1 single choice, key A: right; the page moves on
        assertEquals("2", text(exam, R.id.tv_Page));
        click(exam, R.id.img_Next);
        choose(exam, 0);                         // Q3 true/false, key "0" (false): "true" is wrong
        exam.findViewById(R.id.tv_SubmitAnswer).performClick();
        settle();
        PracticeReportActivity report = next(exam, PracticeReportActivity.class);
        assertEquals("2", text(report, R.id.tv_Score));
        assertEquals("1", text(report, R.id.tv_Right_Num));
        assertEquals("1", text(report, R.id.tv_Wrong_Num));
        assertEquals("5", text(report, R.id.tv_Unanswered_Num)); // 7 questions: a material counts its two

        // the wrong one is in the wrong-question book, and its analysis shows it alone
        WrongTopicActivity book = start(WrongTopicActivity.class);
        View row = list(book.getWindow().getDecorView(), R.id.rv_WrongTopic).getChildAt(0);
        assertEquals("2025年初级会计实务真题", text(row, R.id.tv_Name));
        row.performClick();
        ExamTopicsActivity review = next(book, ExamTopicsActivity.class);
        advance(Duration.ofSeconds(1));
        assertEquals("1", text(review, R.id.tv_SumPage));
        assertTrue(screenText(review.getWindow().getDecorView()).contains("会计主体一定是法律主体"));
    }

    /** Review: a practice record opens all answers with mine beside the key, and redoes the paper. */
    @Test
    public void practiceRecordReviewsAndRedoes() {
        signInAsDemo();
        ExamTopicsActivity exam = openPaper("5001");
        choose(exam, 1);                         // Q1: B, key A
        exam.findViewById(R.id.tv_SubmitAnswer).performClick();
        settle();
        AppUtils.putStringPref("defaultSubjectId", "11");   // as the subject popup leaves it after picking 初级会计
        TopicRecordActivity records = start(TopicRecordActivity.class);
        View row = list(records.getWindow().getDecorView(), R.id.rv_Topic_Record).getChildAt(0);
        assertEquals("做题进度：1/7", text(row, R.id.tv_Progress));
        click(row, R.id.txt_btn_b);
        ExamTopicsActivity all = next(records, ExamTopicsActivity.class);
        View page = page(all);
        assertEquals("B", text(page, R.id.tv_MyAnswer));
        assertEquals("A", text(page, R.id.tv_RightAnswers));
        click(row, R.id.txt_btn_a);
        ExamTopicsActivity redo = next(records, ExamTopicsActivity.class);
        assertEquals(View.VISIBLE, redo.findViewById(R.id.tv_SubmitAnswer).getVisibility());
        assertEquals(View.GONE, page(redo).findViewById(R.id.ll_Analysis).getVisibility());
    }

    /** Simulated papers: my banks with simulated papers (subject group 11), a bank's papers, one started. */
    @Test
    public void simulatedPapersStartPaper() {
        signInAsDemo();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MySimPaperActivity.class).putExtra("subject_id", "11");
        MySimPaperActivity mine = start(MySimPaperActivity.class, i);
        ViewGroup banks = list(mine.getWindow().getDecorView(), R.id.sim_rv);
        assertEquals("初级会计题库\n", screenText(banks));
        banks.getChildAt(0).performClick();
        SimPaperListActivity papers = next(mine, SimPaperListActivity.class);
        ViewGroup rows = list(papers.getWindow().getDecorView(), R.id.rv_simlist);
        assertTrue(screenText(rows).startsWith("初级会计实务模拟试题（一）"));
        rows.getChildAt(0).performClick();
        ExamTopicsActivity exam = next(papers, ExamTopicsActivity.class);
        assertEquals("3", text(exam, R.id.tv_SumPage));
    }

    private ActivityController<MainActivity> mainScreen;

    /** The tab fragments are kept in statics: the main screen goes away after each test, as on leaving the app. */
    @After
    public void closeMain() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    MainActivity bankTab() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = mainScreen.get();
        click(main, R.id.rb_Information);
        advance(Duration.ofSeconds(1));
        list(main.getWindow().getDecorView(), R.id.rv_Question_Bank_Type);
        list(main.getWindow().getDecorView(), R.id.rv_Question_Bank);
        return main;
    }

    static ExamTopicsActivity openPaper(String examId) {
        // as QuestionBankDetailsFragment starts a paper
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamTopicsActivity.class);
        i.putExtra("exam_id", examId);
        i.putExtra("title", "历年真题");
        i.putExtra("classroom_id", "301");
        return start(ExamTopicsActivity.class, i);
    }

    /** The question on the page shown. */
    static View page(ExamTopicsActivity exam) {
        advance(Duration.ofSeconds(1));
        RecyclerViewPager pager = exam.findViewById(R.id.rv_ViewPager);
        return pager.getLayoutManager().findViewByPosition(pager.getCurrentPosition());
    }

    /** Taps option n on the page shown. */
    static void choose(ExamTopicsActivity exam, int n) {
        ViewGroup choices = page(exam).findViewById(R.id.ll_Choice);
        ((SingleChoiceLayout) choices.getChildAt(n)).getTopic().performClick();
        settle();
    }
}
