package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.PracticeReportActivity;
import com.app.wkzx.ui.activity.WrongTopicActivity;
import com.app.wkzx.ui.custom_view.SingleChoiceLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The question bank's jobs, driven from their screens against stubs/server. */
public class ExamJobsTest extends AppTestBase {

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
        choose(exam, 1);                         // Q3 true/false, key "0" (false): a tap answers "1", wrong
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

    private static ExamTopicsActivity openPaper(String examId) {
        // as QuestionBankDetailsFragment starts a paper
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamTopicsActivity.class);
        i.putExtra("exam_id", examId);
        i.putExtra("title", "历年真题");
        i.putExtra("classroom_id", "301");
        return start(ExamTopicsActivity.class, i);
    }

    /** Taps option n on the page shown. */
    private static void choose(ExamTopicsActivity exam, int n) {
        advance(Duration.ofSeconds(1));
        RecyclerViewPager pager = exam.findViewById(R.id.rv_ViewPager);
        ViewGroup choices = pager.getLayoutManager().findViewByPosition(pager.getCurrentPosition()).findViewById(R.id.ll_Choice);
        ((SingleChoiceLayout) choices.getChildAt(n)).getTopic().performClick();
        settle();
    }
}
