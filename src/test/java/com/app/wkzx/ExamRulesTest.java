package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.activity.PracticeReportActivity;
import com.app.wkzx.ui.activity.SheetActivity;
import com.app.wkzx.ui.activity.WrongTopicActivity;
import com.app.wkzx.update.ui.NewQuestionListActivity;
import com.app.wkzx.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The rules the question-bank jobs rest on: the buy gate, submitting from the sheet, the wrong book. */
public class ExamRulesTest extends AppTestBase {

    /** A paid paper the user has not bought leads to the order page, not to the paper. */
    @Test
    public void unboughtPaperGoesToOrder() {
        signInAsDemo();
        AppUtils.setToken("demo-token-2");   // lisi, who owns no package
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewQuestionListActivity.class)
                .putExtra("subject_id", "11").putExtra("topic_id", "7");
        NewQuestionListActivity papers = start(NewQuestionListActivity.class, i);
        advance(Duration.ofSeconds(1));
        ViewGroup rows = list(papers.getWindow().getDecorView(), R.id.rv_fragment_details);
        assertTrue(screenText(rows).startsWith("　　初级会计实务模拟试题（一）\n考试时限：90分钟\n总题数：3\n付费"));
        rows.getChildAt(0).performClick();
        settle();
        assertEquals(OrderPayActivity.class.getName(), shadowOf(papers).getNextStartedActivity().getComponent().getClassName());
    }

    /** Submitting from the answer sheet: the counts go through the presenter and the report shows the server's score. */
    @Test
    public void sheetSubmitShowsReport() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        ExamJobsTest.choose(exam, 0);             // right
        click(exam, R.id.tv_Sheet);
        SheetActivity sheet = next(exam, SheetActivity.class);
        click(sheet, R.id.tv_Submit);
        PracticeReportActivity report = next(sheet, PracticeReportActivity.class);
        assertEquals("2", text(report, R.id.tv_Score));
        assertEquals("1", text(report, R.id.tv_Right_Num));
        assertEquals("6", text(report, R.id.tv_Unanswered_Num));
    }

    /** A wrong answer lands in the book; deleting the row there empties it on the server. */
    @Test
    public void wrongBookDeletes() {
        signInAsDemo();
        ExamTopicsActivity exam = ExamJobsTest.openPaper("5001");
        ExamJobsTest.choose(exam, 1);             // Q1 key A: wrong
        WrongTopicActivity book = start(WrongTopicActivity.class);
        assertEquals("2025年初级会计实务真题", text(list(book.getWindow().getDecorView(), R.id.rv_WrongTopic).getChildAt(0), R.id.tv_Name));
        click(book, R.id.tv_edit);
        click(book, R.id.cb_download_del_select_all);
        click(book, R.id.tv_download_del_start);
        WrongTopicActivity again = start(WrongTopicActivity.class);
        assertTrue(screenText(list(again.getWindow().getDecorView(), R.id.rv_WrongTopic)).contains("您还没有"));
    }
}
