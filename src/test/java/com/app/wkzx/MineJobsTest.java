/*
 * Walks the Mine tab and the screens it opens, signed in as the demo user against the test server.
 * Some tests first seed server state through api(), such as a watched lesson and a submitted
 * paper. They then check what the record, time, planner and favourites screens show, and some read
 * the server back to confirm a change. Helpers find a fragment's view by type, take a list row by
 * adapter position, feed a started intent back to an already running screen, and set a date in the
 * open picker.
 */
package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.AddPlanActivity;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.IntegralActivity;
import com.app.wkzx.ui.activity.LearningRecordActivity;
import com.app.wkzx.ui.activity.LearningTimeActivity;
import com.app.wkzx.ui.activity.MessageActivity;
import com.app.wkzx.ui.activity.MyCollectionActivity;
import com.app.wkzx.ui.activity.MyCouponsActivity;
import com.app.wkzx.ui.activity.MyLiveActivity;
import com.app.wkzx.ui.activity.MyOrderActivity;
import com.app.wkzx.ui.activity.MyQuestionActivity;
import com.app.wkzx.ui.activity.PersonaInfoActivity;
import com.app.wkzx.ui.activity.PushActivity;
import com.app.wkzx.ui.activity.SettingActivity;
import com.app.wkzx.ui.activity.StewardActivity;
import com.app.wkzx.ui.activity.StudyRecordActivity;
import com.app.wkzx.ui.fragment.CollectLiveFragment;
import com.app.wkzx.ui.fragment.CollectQuestionFragment;
import com.app.wkzx.ui.fragment.LessonRecordFragment;
import com.app.wkzx.ui.fragment.MyCoursesPlanFragment;
import com.app.wkzx.ui.fragment.SubjectRecordFragment;
import com.app.wkzx.update.ui.ElectronActivity;
import com.app.wkzx.update.ui.MyCourseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The Mine tab and the screens it leads to: records, planner, favourites, messages. */
public class MineJobsTest extends AppTestBase {

    /** The demo user has watched five minutes of lesson 1.1 and submitted paper 5001 with one right answer. */
    static void watchLessonAndSubmitPaper() throws IOException {
        // Records 300 seconds of item 100111, shown later as 05:00.
        api("POST", "/mv1/course/record", "item_id=100111&duration=300");
        // The paper calls run in order: fetch paper 5001, answer question 9001 with A, then submit
        // with a cost_time of 95 seconds.
        api("GET", "/mv1/exam/answer?exam_id=5001", null);
        api("POST", "/mv1/question", "exam_id=5001&question_id=9001&answer=A");
        api("POST", "/mv1/exam/submit", "exam_id=5001&cost_time=95");
    }

    static MainActivity mineTab() {
        // Starts the main screen and switches to its Mine tab; tests go on from the returned
        // screen.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_My);
        return main;
    }

    static View fragmentView(Activity a, Class<? extends Fragment> type) {
        // Only fragments added to the activity's own support manager are searched, not fragments
        // nested inside them. The first one of the given type wins, and its view is returned.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so asking
        // for one off screen fails with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent that `from` started last, delivered to the running `to` (CLEAR_TOP|SINGLE_TOP). */
    static void deliverNewIntent(Activity from, Activity to) {
        // The intent is first checked to target the running screen's class, then handed to that
        // instance's onNewIntent instead of opening a new one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getClass().getName(), intent.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(to, intent);
        settle();
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) dialog();
        // DatePickerDialog months start at 0, so pickDate(2027, 1, 5) passes 0, January, and the
        // plan later shows 2027-01-05.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void mineTabShowsProfileSignsInDailyAndLeadsToEachScreen() throws Exception {
        signInAsDemo();
        MainActivity main = mineTab();
        assertEquals("小明", text(main, R.id.tv_Name));
        assertEquals("签到", text(main, R.id.tv_Sign_In_Type));

        click(main, R.id.ll_Sign_In);
        // The toast must match the sign-in text with some whole number of points; the number
        // itself is not fixed.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("签到成功,增加\\d+积分"));
        assertEquals("已签到", text(main, R.id.tv_Sign_In_Type));
        // The server's sign status confirms the sign-in was stored.
        assertTrue(api("GET", "/mv1/user-sign/status", null).contains("\"sign_status\":1"));

        // Each pair maps a view on the Mine tab to the screen it must start; two different ids
        // lead to MyOrderActivity.
        Object[][] entries = {
                {R.id.img_User_Head, PersonaInfoActivity.class}, {R.id.tv_Coin, IntegralActivity.class},
                {R.id.ll_my_live_stream, MyLiveActivity.class}, {R.id.ll_system_setting, SettingActivity.class},
                {R.id.ll_my_coupons, MyCouponsActivity.class}, {R.id.tv_Order, MyOrderActivity.class},
                {R.id.tv_My_Order, MyOrderActivity.class}, {R.id.ll_electron, ElectronActivity.class},
                {R.id.ll_My_Curriculum, MyCourseActivity.class}, {R.id.ll_My_Information, MyQuestionActivity.class},
                {R.id.ll_my_collect, MyCollectionActivity.class}, {R.id.ll_Reading_Record, StudyRecordActivity.class},
                {R.id.tv_Steward, StewardActivity.class}, {R.id.tv_Message, MessageActivity.class}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            // Reading the started intent takes it off the queue, so each click is checked against
            // its own intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            if (e[1] == IntegralActivity.class) {
                // The points screen also gets the coin balance as a string extra.
                assertEquals("120", started.getStringExtra("coin"));
            }
        }
    }

    @Test
    public void studyRecordsShowTheLessonWatchedAndThePaperReport() throws Exception {
        signInAsDemo();
        watchLessonAndSubmitPaper();
        MainActivity main = mineTab();
        click(main, R.id.ll_Reading_Record);
        Activity records = next(main, StudyRecordActivity.class);

        // Lesson records and paper records sit in separate fragments of the records screen, each
        // found by its type.
        String lessons = screenText(list(fragmentView(records, LessonRecordFragment.class), R.id.rv_lessons_record));
        // 05:00 is the 300 seconds posted by watchLessonAndSubmitPaper.
        assertTrue(lessons, lessons.contains("初级会计实务精讲班\n") && lessons.contains("05:00\n25.00%"));

        RecyclerView papers = list(fragmentView(records, SubjectRecordFragment.class), R.id.rv_subject_record);
        assertTrue(screenText(papers).contains("2025年初级会计实务真题\n"));
        // Clicking a paper row's root expands its statistics panel within the same row.
        row(papers, 0).findViewById(R.id.ll_subject_root).performClick();
        settle();
        View report = row(papers, 0).findViewById(R.id.ll_subject_statistic);
        assertEquals(View.VISIBLE, report.getVisibility());
        assertEquals("2分", text(report, R.id.tv_scored));
        assertEquals("1题", text(report, R.id.tv_subject_count_true));
        assertEquals("14%", text(report, R.id.tv_true_percent));
    }

    @Test
    public void learningLogAndLearningTimeShowWhatWasStudied() throws Exception {
        signInAsDemo();
        watchLessonAndSubmitPaper();
        // Posts 5400 seconds for classroom 101; 5400 / 3600 gives the 1.5 hours shown below.
        api("POST", "/mv1/flow/calc-flow", "duration=5400&classroom_id=101");

        Activity log = start(LearningRecordActivity.class);
        assertTrue(screenText(list(log.getWindow().getDecorView(), R.id.rv_Learning_Record)).contains("1.1 会计的概念与目标\n"));

        Activity time = start(LearningTimeActivity.class);
        assertEquals("1.5小时", text(time, R.id.tv_Curriculum_Time));
        assertEquals("0.0小时", text(time, R.id.tv_Information_Time));
        // 01:31:35 is 5495 seconds, which matches the 5400 posted here plus the paper's 95-second
        // cost_time.
        assertTrue(screenText(list(time.getWindow().getDecorView(), R.id.rv_Study_Record)).contains("01:31:35"));
    }

    @Test
    public void plannerAddsAPlanAndBatchDeletes() throws Exception {
        signInAsDemo();
        MainActivity main = mineTab();
        click(main, R.id.tv_Steward);
        Activity steward = next(main, StewardActivity.class);
        assertTrue(screenText(list(steward.getWindow().getDecorView(), R.id.rv_Record)).contains("初级会计实务精讲班\n"));

        click(steward, R.id.img_Add);
        Activity add = next(steward, AddPlanActivity.class);
        click(add, R.id.tv_Date);
        pickDate(2027, 1, 5);
        click(add, R.id.tv_Time);
        TimePickerDialog t = (TimePickerDialog) dialog();
        // The time dialog is set to 19:30 and confirmed with its positive button, the same way as
        // the date.
        t.updateTime(19, 30);
        t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView courses = list(fragmentView(add, MyCoursesPlanFragment.class), R.id.rv_Plan);
        row(courses, 0).findViewById(R.id.cb_Select).performClick();
        settle();
        // The add screen's latest started intent targets AddPlanActivity itself and is delivered
        // back to it, after which the chosen course's name is filled in.
        deliverNewIntent(add, add);
        assertEquals("初级会计实务精讲班", text(add, R.id.tv_Course));
        click(add, R.id.tv_Save);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // After saving, the add screen's started intent goes to the running planner, which then
        // lists the new plan.
        deliverNewIntent(add, steward);
        String plans = screenText(list(steward.getWindow().getDecorView(), R.id.rv_Record));
        assertTrue(plans, plans.contains("2027-01-05\n19:30"));
        // The server's plan list confirms the stored date.
        assertTrue(api("GET", "/mv1/user-plan", null).contains("\"exec_date\":\"2027-01-05\""));

        // Enters edit mode, selects every plan, deletes them and leaves edit mode; the button
        // label returns and the server's plan list is empty.
        click(steward, R.id.tv_Edit);
        click(steward, R.id.tv_All_Select);
        click(steward, R.id.tv_Delete);
        click(steward, R.id.tv_Edit);
        assertEquals("编辑", text(steward, R.id.tv_Edit));
        assertTrue(api("GET", "/mv1/user-plan", null).contains("\"list\":[]"));
    }

    @Test
    public void favouritesListCollectedQuestionsAndOpenTheReview() throws Exception {
        signInAsDemo();
        // Stores question 9009 of paper 5002 as a favourite before the screen opens.
        api("POST", "/mv1/user/favorite-exam", "item_type=1&item_id=9009&exam_id=5002&handle=1");
        MainActivity main = mineTab();
        click(main, R.id.ll_my_collect);
        Activity favourites = next(main, MyCollectionActivity.class);

        RecyclerView questions = list(fragmentView(favourites, CollectQuestionFragment.class), R.id.rv_Collect);
        String shown = screenText(questions);
        assertTrue(shown, shown.contains("2025年初级会计实务真题\n") && shown.contains("初级会计实务模拟试题（一）\n"));
        // The first row opens the question review for paper 5001, with the tag the review screen
        // reads.
        row(questions, 0).performClick();
        Intent review = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ExamTopicsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("复习", review.getStringExtra("tag"));
        assertEquals("5001", review.getStringExtra("exam_id"));
        // The lives tab loads nothing: an empty list.
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) fragmentView(favourites, CollectLiveFragment.class)
                .findViewById(R.id.rv_Collect)).getAdapter()).getData().isEmpty());
    }

    @Test
    public void messagesOpenFromTheMineTabAndPushOpens() throws Exception {
        signInAsDemo();
        MainActivity main = mineTab();
        click(main, R.id.tv_Message);
        Activity messages = next(main, MessageActivity.class);
        // Counts the adapter's items, not the attached rows, so entries off screen count too.
        assertEquals(5, list(messages.getWindow().getDecorView(), R.id.rlv).getAdapter().getItemCount());
        // The push screen is an empty page that nothing starts; it opens.
        assertFalse(start(PushActivity.class).isFinishing());
    }
}
