/*
 * Checks the limits around the "mine" area by driving the app's screens under Robolectric and then
 * asking the test server, through api, what it holds. A visitor tapping the mine tab is sent back
 * to sign-in, and a second daily sign-in earns no coins. A plan needs a date, a time and study
 * content, and opens read-only. An unsubmitted paper shows no statistics, date filters narrow the
 * lists, and an account without favourites sees the empty tip. Every test except the visitor one
 * first fixes who is signed in, since the server's replies depend on that identity.
 */
package com.app.wkzx;

import static com.app.wkzx.MineJobsTest.fragmentView;
import static com.app.wkzx.MineJobsTest.mineTab;
import static com.app.wkzx.MineJobsTest.pickDate;
import static com.app.wkzx.MineJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.AddPlanActivity;
import com.app.wkzx.ui.activity.LearningRecordActivity;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.ui.activity.MyCollectionActivity;
import com.app.wkzx.ui.activity.StewardActivity;
import com.app.wkzx.ui.activity.StudyRecordActivity;
import com.app.wkzx.ui.fragment.CollectQuestionFragment;
import com.app.wkzx.ui.fragment.MyInformationPlanFragment;
import com.app.wkzx.ui.fragment.SubjectRecordFragment;
import com.app.wkzx.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The rules the Mine jobs rest on: who may sign in, what a plan needs, what the records leave out. */
public class MineRulesTest extends AppTestBase {


    @Test
    public void visitorOnTheMineTabIsSentToSignIn() {
        Activity signIn = start(LoGoSignInActivity.class);
        // Leaving sign-in through tv_Stroll reaches MainActivity with no account, which is the
        // visitor state this test needs.
        click(signIn, R.id.tv_Stroll);
        MainActivity main = next(signIn, MainActivity.class);
        // Nothing may be queued yet, so that the intent read after the tab click can only come
        // from that click and not from startup.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        click(main, R.id.rb_My);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoGoSignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("logOut", false));
    }

    @Test
    public void secondSignInTheSameDayIsRefusedAndEarnsNothing() throws Exception {
        signInAsDemo();
        // The API call uses up today's sign-in, so the tap on the screen below is the second one
        // of the day.
        api("POST", "/mv1/user-sign", "");
        // The regex keeps only the digits after virtual_coin: a reply holding "virtual_coin":120
        // yields "120". If the key were missing, replaceAll would return the whole reply and the
        // later check would fail.
        String coins = api("GET", "/mv1/user-sign/status", null).replaceAll(".*\"virtual_coin\":(\\d+).*", "$1");
        MainActivity main = mineTab();
        assertEquals("已签到", text(main, R.id.tv_Sign_In_Type));
        click(main, R.id.ll_Sign_In);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        // Matching the saved balance followed by the closing brace pins the exact number, so any
        // coin added by the refused tap fails the check.
        assertTrue(api("GET", "/mv1/user-sign/status", null).contains("\"virtual_coin\":" + coins + "}"));
    }

    @Test
    public void aPlanNeedsDateTimeAndSomethingToStudy() throws Exception {
        signInAsDemo();
        Activity add = start(AddPlanActivity.class);
        // Saving each time one field is still missing shows the validation order: date first, then
        // time, then study content.
        click(add, R.id.tv_Save);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_Date);
        // The month here is counted from 1 (2 is February), the same way the date filter below
        // adds 1 to Calendar.MONTH.
        pickDate(2027, 2, 1);
        click(add, R.id.tv_Save);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_Time);
        ((TimePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((android.widget.EditText) add.findViewById(R.id.et_Remark)).setText("只写备注");
        // A remark alone does not count as study content, so this save is still refused.
        click(add, R.id.tv_Save);
        assertEquals("请选择学习内容", ShadowToast.getTextOfLatestToast());
        // None of the refused saves may have reached the server as a plan dated 2027-02-01.
        assertFalse(api("GET", "/mv1/user-plan", null).contains("2027-02-01"));

        // The question-bank picker names a bank, saved as extra_type 1.
        click(add, R.id.tv_Question_Tab);
        RecyclerView banks = list(fragmentView(add, MyInformationPlanFragment.class), R.id.rv_Plan);
        // The first bank is ticked, and settle lets that click's work finish before the selection
        // is handed back to the activity as a new intent.
        row(banks, 0).findViewById(R.id.cb_Select).performClick();
        settle();
        MineJobsTest.deliverNewIntent(add, add);
        click(add, R.id.tv_Save);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        String plans = api("GET", "/mv1/user-plan", null);
        // Passing the reply as the message prints it in full when the check fails; 301 is the bank
        // in the first row.
        assertTrue(plans, plans.contains("\"extra_type\":\"1\",\"extra_id\":301"));
    }

    @Test
    public void aPlanOpensReadOnlyAndTheDateFilterNarrowsTheList() throws Exception {
        signInAsDemo();
        Activity steward = start(StewardActivity.class);
        // Tapping the first plan opens AddPlanActivity as its details page rather than as a blank
        // form.
        row(list(steward.getWindow().getDecorView(), R.id.rv_Record), 0).performClick();
        Activity details = next(steward, AddPlanActivity.class);
        assertEquals("计划详情", text(details, R.id.tv_Title));
        assertEquals("20:00", text(details, R.id.tv_Time));
        assertEquals("学习第一章", text(details, R.id.et_Remark));
        // A hidden save button is what makes the details page read-only.
        assertEquals(View.GONE, details.findViewById(R.id.tv_Save).getVisibility());

        // The filter is set to tomorrow so that the seeded course row shown today has to drop out
        // of the list.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        click(steward, R.id.tv_Date);
        pickDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DATE));
        String shown = screenText(list(steward.getWindow().getDecorView(), R.id.rv_Record));
        assertFalse(shown, shown.contains("初级会计实务精讲班"));
    }

    @Test
    public void anUnsubmittedPaperHasNoReportAndTheLogFiltersByDate() throws Exception {
        signInAsDemo();
        // The API calls create a learning-log entry for today and a paper record for exam 5001
        // whose answers were fetched but never submitted.
        api("POST", "/mv1/course/record", "item_id=100111&duration=300");
        api("GET", "/mv1/exam/answer?exam_id=5001", null);
        Activity records = start(StudyRecordActivity.class);
        RecyclerView papers = list(fragmentView(records, SubjectRecordFragment.class), R.id.rv_subject_record);
        row(papers, 0).findViewById(R.id.ll_subject_root).performClick();
        settle();
        // After the row is tapped, the statistics block stays hidden because the paper has no
        // report.
        assertEquals(View.GONE, row(papers, 0).findViewById(R.id.ll_subject_statistic).getVisibility());

        Activity log = start(LearningRecordActivity.class);
        click(log, R.id.tv_Date);
        // Filtering by 2020-01-01, a date before today's entry, must remove that entry from the
        // log.
        pickDate(2020, 1, 1);
        assertFalse(screenText(list(log.getWindow().getDecorView(), R.id.rv_Learning_Record)).contains("1.1 会计的概念与目标"));
    }

    @Test
    public void aUserWithNoFavouritesSeesTheEmptyTip() {
        // The second demo account's token is used because that account has no favourites.
        AppUtils.setToken("demo-token-2");
        Activity favourites = start(MyCollectionActivity.class);
        String shown = screenText(list(fragmentView(favourites, CollectQuestionFragment.class), R.id.rv_Collect));
        assertTrue(shown, shown.contains("还没有相关收藏哦，快去看看吧~"));
    }
}
