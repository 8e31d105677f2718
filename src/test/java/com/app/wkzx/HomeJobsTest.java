/*
 * Robolectric tests that drive the home screen, the subject popup, the course and news tabs, combo
 * detail, search, teachers and live classes, starting from the app's entry screens. Every screen
 * is opened through open, which records its controller in opened; go follows the intent the
 * previous screen last started, checks its target class and opens that same intent, so each test
 * walks screen to screen as a user would. visitorHome and userHome are the two ways in, and
 * closeScreens tears down everything opened, newest first, after each test.
 */
package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.AttentionTeacherActivity;
import com.app.wkzx.ui.activity.BookStoreActivity;
import com.app.wkzx.ui.activity.ComboDetailActivity;
import com.app.wkzx.ui.activity.MyVideoPlayActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.activity.CourseCenterActivity;
import com.app.wkzx.ui.activity.CourseDetailsActivity;
import com.app.wkzx.ui.activity.CourseListActivity;
import com.app.wkzx.ui.activity.ExamCalendarActivity;
import com.app.wkzx.ui.activity.LaunchActivity;
import com.app.wkzx.ui.activity.NewDetailsActivity;
import com.app.wkzx.ui.activity.LessonCatalogueActivity;
import com.app.wkzx.ui.activity.LivePlayActivity;
import com.app.wkzx.ui.activity.LessonSheetActivity;
import com.app.wkzx.ui.activity.PublicClassActivity;
import com.app.wkzx.ui.activity.SearchCriteriaActivity;
import com.app.wkzx.ui.activity.SearchResultActivity;
import com.app.wkzx.ui.activity.SingleSearchResultActivity;
import com.app.wkzx.ui.activity.TeacherIntroduceActivity;
import com.app.wkzx.ui.activity.TopRankingTeacherActivity;
import com.app.wkzx.ui.fragment.CourseFragment;
import com.app.wkzx.ui.fragment.NewsFragment;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.TabSwitchEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Home, subject choice, course browsing, search, news and teachers, from the app's start. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Controllers in the order open built them; closeScreens reads it backwards, so a screen goes
     * down before the screen that started it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Screens are closed and destroyed after each test, as the system would once they are left: the
     * tabs are shared fragments and MainActivity listens on the shared event bus.
     */
    @After
    public void closeScreens() {
        // popup() is null when no popup has been shown, so it is tested before isShowing; a popup
        // still showing is dismissed before the screens under it are destroyed.
        if (popup() != null && popup().isShowing()) {
            popup().dismiss();
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity screen = opened.get(i).get();
            // Only a decor view still attached is removed from the window manager, so a screen
            // whose window is already gone is skipped.
            if (screen.getWindow().getDecorView().isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
            }
            // Wrapped per screen so a failing destroy does not stop the loop from finishing the
            // remaining controllers.
            try {
                opened.get(i).pause().stop().destroy();
            } catch (IllegalArgumentException sharedReceiverGone) {
                // Robolectric drops the shared network receiver at its first unregister, for all screens.
            }
        }
        // Called once, after every screen is down, rather than after each destroy.
        settle();
        // A static flag outlives the test, so it is set back to false here for the next one.
        AppUtils.showSubjectTitle = false;
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the new screen through create, start and resume; the controller is kept so
        // closeScreens can later pause, stop and destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /** The screen that the activity started last, started as the system would. */
    <T extends Activity> T go(Activity from, Class<T> expected) {
        // getNextStartedActivity hands back the intent from the screen's queue of started intents,
        // and a second call would not return it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent is turned into a null class name, so a screen that started nothing fails
        // this assertion with the expected name beside null instead of a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        // The same intent, extras included, opens the screen, so it receives what the previous
        // screen put in.
        return open(expected, intent);
    }

    /** A visitor enters from the sign-in entry; the subject popup opens on the new home. */
    MainActivity visitorHome() {
        LoGoSignInActivity entry = open(LoGoSignInActivity.class, null);
        // The stroll button lets the visitor in without signing in; the screen it starts is
        // checked to be MainActivity.
        click(entry, R.id.tv_Stroll);
        return go(entry, MainActivity.class);
    }

    /** A signed-in user's home, opened as the launch screen opens it. */
    MainActivity userHome() {
        signInAsDemo();
        // Posted sticky before MainActivity is created, so the event is still held by the bus and
        // reaches the screen when it registers.
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        return open(MainActivity.class, null);
    }

    static PopupWindow popup() {
        // The most recent popup of the application, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a subject in the open subject popup: group, then the subject's place in it. */
    static void pickSubject(int group, int item) {
        // group picks a row of rv_Subject, item a row of that group's rv_Subject_Name, and tapping
        // its cb_Name picks the subject; for example pickSubject(0, 0) picks 初级会计, saved as
        // subject 11, and (0, 1) picks 中级会计.
        RecyclerView groups = list(popup().getContentView(), R.id.rv_Subject);
        RecyclerView subjects = list(groups.getChildAt(group), R.id.rv_Subject_Name);
        click(subjects.getChildAt(item), R.id.cb_Name);
    }

    static String home(MainActivity main) {
        // Each of the three home lists is passed to list before screenText reads the whole frame;
        // the returned lists are not kept.
        View home = main.findViewById(R.id.framelayout);
        list(home, R.id.rv_Recommended);
        list(home, R.id.rv_Class);
        list(home, R.id.rv_Live);
        return screenText(home);
    }

    @Test
    public void visitorPicksSubjectAndHomeShowsItsCombosPublicClassesAndLives() {
        // A visitor has no saved subject, so the popup is already showing when home opens.
        MainActivity main = visitorHome();
        assertTrue(popup().isShowing());
        pickSubject(0, 0);
        assertEquals("初级会计", text(main, R.id.tv_Subject_Name));
        String home = home(main);
        assertTrue(home, home.contains("初级会计全程通关班"));
        assertTrue(home, home.contains("初级会计实务精讲班"));
        assertTrue(home, home.contains("第1讲 会计要素（直播中）"));
        // The pick is saved in preferences as the subject id, 11 for 初级会计.
        assertEquals("11", AppUtils.getStringPref("defaultSubjectId"));
    }

    @Test
    public void visitorCannotCloseSubjectPopupWithoutPicking() {
        visitorHome();
        // Closing the popup without a pick leaves it open and shows the prompt toast.
        popup().getContentView().findViewById(R.id.img_close).performClick();
        assertTrue(popup().isShowing());
        assertEquals("请选择考试科目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userSubjectComesFromServerAndPickIsSavedThere() throws Exception {
        MainActivity main = userHome();
        // demo's subject is read from the server, not from a pick in the popup.
        assertEquals("初级会计", text(main, R.id.tv_Subject_Name));
        click(main.findViewById(R.id.framelayout), R.id.ll_Subject_Name);
        pickSubject(0, 1);
        assertEquals("中级会计", text(main, R.id.tv_Subject_Name));
        assertTrue(home(main).contains("中级会计冲刺套餐"));
        // The user-info response must carry the new subject's name, so the pick reached the server
        // and was not only kept on the device.
        assertTrue(api("GET", "/mv1/user/info", null).contains("\"name\":\"中级会计\""));
    }

    @Test
    public void selfStudyExamAsksProvinceExamLevelAndSubject() {
        // The launch screen is opened first, before the visitor enters, for the config loaded
        // there.
        open(LaunchActivity.class, null); // loads the config that names the self-study group
        MainActivity main = visitorHome();
        // Group 1, item 0 is the self-study exam, which opens a second popup with four choice
        // groups instead of settling the subject at once.
        pickSubject(1, 0);
        View choices = popup().getContentView();
        RecyclerView groups = list(choices, R.id.rv_specialize);
        assertEquals(4, groups.getAdapter().getItemCount());
        RecyclerView provinces = list(groups.getChildAt(0), R.id.rv_item);
        // Province row 1 is picked; the saved province starts with 北京_, and the saved subject
        // joins name and id with an underscore, giving id 21 for the main screen.
        provinces.getChildAt(1).performClick();
        settle();
        click(choices, R.id.tv_sure);
        assertTrue(AppUtils.getStringPref("province_selected"), AppUtils.getStringPref("province_selected").startsWith("北京_"));
        assertEquals("汉语言文学（全部）_21", AppUtils.getStringPref("subject_selected"));
        assertEquals("21", main.getSubjectId());
        assertEquals("自学考试", text(main, R.id.tv_Subject_Name));
    }

    @Test
    public void courseTabShowsCombosDiscountCountdownAndTheSubjectsLives() {
        MainActivity main = visitorHome();
        pickSubject(0, 0);
        click(main, R.id.rb_Curriculum);
        // Checking the course tab unchecks home, since the bottom tabs act as one radio group.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_Curriculum)).isChecked()); // one tab checked at a time
        assertFalse(((RadioButton) main.findViewById(R.id.rb_Home_Page)).isChecked());
        View course = CourseFragment.getInstance().getView();
        list(course, R.id.rv_Curriculum);
        assertTrue(screenText(course).contains("经济法单科班"));
        assertEquals("5.5", text(course, R.id.tv_zk));
        // The countdown is split into days, hours and minutes fields: 2, 23 and 59.
        assertEquals("2", text(course, R.id.tv_day));
        assertEquals("23", text(course, R.id.tv_hour));
        assertEquals("59", text(course, R.id.tv_minute)); // three days less a few seconds
        // The live switch narrows the tab to live classes, so the subject's live camp shows and
        // the single-subject combo does not.
        click(course, R.id.tv_Live);
        list(course, R.id.rv_Live);
        String lives = screenText(course);
        assertTrue(lives, lives.contains("初级会计直播特训营") && !lives.contains("经济法单科班"));
    }

    @Test
    public void courseCentrePublicClassesCourseListAndBookStoreBySubject() {
        MainActivity main = visitorHome();
        pickSubject(0, 0);
        View home = main.findViewById(R.id.framelayout);
        click(home, R.id.tv_More_Recommended_Class);
        Activity centre = go(main, CourseCenterActivity.class);
        list(centre.getWindow().getDecorView(), R.id.rv_Courses);
        assertTrue(screenText(centre.getWindow().getDecorView()).contains("初级会计全程通关班"));
        click(home, R.id.tv_Audition);
        Activity publicClass = go(main, PublicClassActivity.class);
        list(publicClass.getWindow().getDecorView(), R.id.rv_Public_Class);
        assertTrue(screenText(publicClass.getWindow().getDecorView()).contains("初级会计公开试听课"));

        // Opened with no intent, so the title can only come from the subject picked earlier, 初级会计.
        CourseListActivity courses = open(CourseListActivity.class, null);
        assertEquals("初级会计", text(courses, R.id.btn_title));
        // The fragment at index 1 of the course list screen holds the class rooms whose first row
        // opens course details.
        View single = courses.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rooms = list(single, R.id.recycle_view);
        assertTrue(screenText(single).contains("经济法基础精讲班"));
        rooms.getChildAt(0).performClick();
        CourseDetailsActivity details = go(courses, CourseDetailsActivity.class);
        assertEquals("初级会计实务精讲班", text(details, R.id.toolbar_title));

        Activity books = open(BookStoreActivity.class, null);
        list(books.getWindow().getDecorView(), R.id.rv_Book_Store);
        assertTrue(screenText(books.getWindow().getDecorView()).contains("初级会计教材（纸质）"));
    }

    @Test
    public void comboDetailShowsTheComboClaimsACouponAndGoesToCheckout() throws Exception {
        MainActivity main = userHome();
        list(main.findViewById(R.id.framelayout), R.id.rv_Recommended).getChildAt(0).performClick();
        // demo already owns this combo's first class room, so the detail screen starts the video
        // player for class room 101 straight away and finishes itself.
        ComboDetailActivity bought = go(main, ComboDetailActivity.class);      // demo owns its first class room
        Intent play = shadowOf(bought).getNextStartedActivity();
        assertEquals(MyVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("101", play.getStringExtra("classroom_id"));
        assertTrue(bought.isFinishing());

        // lisi has not bought the combo, so the same screen opened for combo 1 shows its details,
        // teachers and coupons.
        signInAsLisi();
        ComboDetailActivity combo = open(ComboDetailActivity.class, new Intent().putExtra("combo_id", "1"));
        assertEquals("初级会计全程通关班", text(combo, R.id.tv_Title));
        assertTrue(text(combo, R.id.tv_InDate).startsWith("有效期至："));
        assertEquals("8折", text(combo, R.id.tv_coupon2));
        list(combo.getWindow().getDecorView(), R.id.rv_Course_Teacher);
        assertTrue(screenText(combo.getWindow().getDecorView()).contains("李老师"));

        click(combo, R.id.tv_coupon_btn);
        RecyclerView coupons = list(popup().getContentView(), R.id.rv_coupon);
        click(coupons.getChildAt(0), R.id.tv_btn);
        // A claimed coupon row hides its claim button.
        assertEquals(View.GONE, coupons.getChildAt(0).findViewById(R.id.tv_btn).getVisibility());
        // [^}]* keeps the match inside one JSON object, so it proves coupon 801 itself, not some
        // other coupon, is marked received for lisi on the server.
        assertTrue(java.util.regex.Pattern.compile("\"id\":801,[^}]*\"is_receive\":\"1\"")
                .matcher(api(AppUtils.getToken(), "GET", "/mv1/coupons/index?combo_id=1&classroom_id=101", null)).find());
        popup().dismiss();

        click(combo, R.id.tv_show_bottom);
        click(combo, R.id.tv_pay_order);
        Intent checkout = shadowOf(combo).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), checkout.getComponent().getClassName());
        // The checkout intent carries the order as JSON, here one goods entry for class room 101.
        assertTrue(checkout.getStringExtra("goods_list").contains("\"goods_list\":[{\"classroom_id\":101}]"));
    }

    @Test
    public void comboCatalogueListsEachClassRoomsCoursesAndOpensALessonSheet() {
        signInAsLisi();
        ComboDetailActivity combo = open(ComboDetailActivity.class, new Intent().putExtra("combo_id", "1"));
        SlidingTabLayout tabs = combo.findViewById(R.id.tablayout);
        assertEquals("课纲目录", tabs.getTitleView(1).getText().toString());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        settle();
        LessonCatalogueActivity catalogue = go(combo, LessonCatalogueActivity.class);
        View first = catalogue.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("初级会计实务精讲班", text(first, R.id.tv_catague_name));
        // The first lesson row of the first class room's fragment opens the lesson sheet with its
        // chapters.
        list(first, R.id.rv_lesson_catague).getChildAt(0).performClick();
        settle();
        LessonSheetActivity sheet = go(catalogue, LessonSheetActivity.class);
        String chapters = screenText(sheet.getWindow().getDecorView());
        assertTrue(chapters, chapters.contains("初级会计实务"));
    }

    static void search(Activity criteria, String keyword) {
        EditText box = criteria.findViewById(R.id.et_Search_Content);
        box.setText(keyword);
        // The keyboard's search action is fired on the box, as pressing search on the keyboard
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchFindsArticlesCoursesAndTeachersAndOneTypeOpensATeacher() {
        MainActivity main = visitorHome();
        pickSubject(0, 0);
        click(main.findViewById(R.id.framelayout), R.id.tv_Search);
        SearchCriteriaActivity criteria = go(main, SearchCriteriaActivity.class);
        search(criteria, "会计");
        SearchResultActivity results = go(criteria, SearchResultActivity.class);
        StringBuilder found = new StringBuilder();
        // Results are split over several fragment pages, so the text of all of them is joined
        // before checking for an article, a combo and a teacher.
        for (Fragment page : results.getSupportFragmentManager().getFragments()) {
            list(page.getView(), R.id.rv_Result);
            found.append(screenText(page.getView()));
        }
        assertTrue(found.toString(), found.toString().contains("初级会计实务备考三步法")
                && found.toString().contains("初级会计全程通关班") && found.toString().contains("注册会计师，十年教龄"));

        // With the teacher type checked, the next search opens the single-type result screen
        // instead of the paged one.
        click(criteria, R.id.cb_Teacher);
        search(criteria, "王");
        SingleSearchResultActivity teachers = go(criteria, SingleSearchResultActivity.class);
        RecyclerView rows = list(teachers.getWindow().getDecorView(), R.id.rv_Search_Result);
        assertEquals("王老师", text(rows.getChildAt(0), R.id.tv_Head));
        rows.getChildAt(0).performClick();
        settle();
        assertEquals(TeacherIntroduceActivity.class.getName(), shadowOf(teachers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptySearchFindsNothingOnAnyPage() {
        // Opened straight with subject 11 in its intent, without home or a sign-in.
        SearchCriteriaActivity criteria = open(SearchCriteriaActivity.class, new Intent().putExtra("subject_id", "11"));
        search(criteria, "");
        SearchResultActivity results = go(criteria, SearchResultActivity.class);
        for (Fragment page : results.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = list(page.getView(), R.id.rv_Result);
            // An empty keyword leaves every page with no data, and each page's first child is the
            // view holding tv_Tip.
            assertEquals(0, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
            assertTrue(rows.getChildAt(0).findViewById(R.id.tv_Tip) != null);
        }
    }

    @Test
    public void newsTabShowsCategoriesHotCarouselArticlesAndTheExamCalendar() {
        MainActivity main = visitorHome();
        pickSubject(0, 0);
        click(main, R.id.rb_News);
        View news = NewsFragment.getInstance().getView();
        SlidingTabLayout tabs = news.findViewById(R.id.tablayout);
        assertEquals("热点", tabs.getTitleView(0).getText().toString());
        // The first child fragment of the news tab is the hot page, holding the carousel and the
        // article list.
        View hot = NewsFragment.getInstance().getChildFragmentManager().getFragments().get(0).getView();
        list(hot, R.id.rv_Choieness);
        RecyclerView articles = list(hot, R.id.news_type_recycle);
        String page = screenText(hot);
        assertTrue(page, page.contains("2026年初级会计考试报名时间公布"));
        articles.getChildAt(0).performClick();
        settle();
        NewDetailsActivity article = go(main, NewDetailsActivity.class);
        assertTrue(text(article, R.id.tv_Title).length() > 0);

        // The calendar entry sits on the hot page but the calendar screen is started from main, so
        // go reads it from main.
        click(hot, R.id.sl_Exam_Calendar);
        ExamCalendarActivity calendar = go(main, ExamCalendarActivity.class);
        list(calendar.getWindow().getDecorView(), R.id.rv_Calendar);
        assertTrue(screenText(calendar.getWindow().getDecorView()).contains("初级会计"));
    }

    @Test
    public void teacherPageShowsCoursesAndLivesAndUnfollowLeavesTheFollowedList() {
        signInAsDemo();
        // Opened for teacher 1, whom demo already follows, so the button first reads 取消关注.
        TeacherIntroduceActivity teacher = open(TeacherIntroduceActivity.class, new Intent().putExtra("teacher_id", "1"));
        assertEquals("王老师", text(teacher, R.id.tv_Name));
        StringBuilder pages = new StringBuilder();
        for (Fragment page : teacher.getSupportFragmentManager().getFragments()) {
            list(page.getView(), R.id.rv_Teacher_Introduce_List);
            pages.append(screenText(page.getView()));
        }
        assertTrue(pages.toString(), pages.toString().contains("中级会计冲刺套餐") && pages.toString().contains("初级会计直播特训营"));
        assertEquals("取消关注", text(teacher, R.id.tv_Concern));
        click(teacher, R.id.tv_Concern);
        assertEquals("+关注", text(teacher, R.id.tv_Concern));

        // The followed list is opened fresh after the unfollow, so it reflects the change made on
        // the teacher page.
        AttentionTeacherActivity followed = open(AttentionTeacherActivity.class, null);
        list(followed.getWindow().getDecorView(), R.id.rv_Teacher);
        assertTrue(!screenText(followed.getWindow().getDecorView()).contains("王老师"));
    }

    @Test
    public void rankingListsTheSubjectsTeachers() {
        // Opened with no sign-in and no intent; the subject list and the teacher list both show.
        TopRankingTeacherActivity ranking = open(TopRankingTeacherActivity.class, null);
        list(ranking.getWindow().getDecorView(), R.id.rv_Subject);
        list(ranking.getWindow().getDecorView(), R.id.rv_Teacher);
        String shown = screenText(ranking.getWindow().getDecorView());
        assertTrue(shown, shown.contains("会计职称") && shown.contains("王老师") && shown.contains("李老师"));
    }

    @Test
    public void todaysLiveOnAirAsksAVisitorToSignInAndPlaysForItsBuyer() {
        MainActivity visitor = visitorHome();
        pickSubject(0, 0);
        RecyclerView lives = list(visitor.findViewById(R.id.framelayout), R.id.rv_Live);
        // Row 1 is the live on air now; a visitor tapping it is sent to the sign-in entry instead
        // of the player.
        assertEquals("答疑直播（云课堂）", text(lives.getChildAt(1), R.id.tv_Title));
        lives.getChildAt(1).performClick();
        settle();
        assertEquals(LoGoSignInActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());
        // The visitor's screens are torn down here and the list cleared, so the after-test
        // teardown does not try to destroy them a second time.
        closeScreens();
        opened.clear();

        MainActivity buyer = userHome();
        lives = list(buyer.findViewById(R.id.framelayout), R.id.rv_Live);
        // For demo the first live row is tagged paid; as its buyer, the tap starts the player for
        // class room 201 with a play address.
        assertEquals("付费", text(lives.getChildAt(0), R.id.tv_Live_Tag));
        lives.getChildAt(0).performClick();
        settle();
        Intent play = shadowOf(buyer).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("201", play.getStringExtra("classroom_id"));
        assertTrue(play.getStringExtra("play_url").length() > 0);
    }
}
