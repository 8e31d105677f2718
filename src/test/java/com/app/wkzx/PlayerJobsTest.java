/*
 * Drives the course-watching screens under Robolectric as a signed-in demo user and checks what
 * they play, show and save. Each test starts a player activity and follows the activity it starts
 * through the shadow's queue of started intents. It moves simulated time forward and reads saved
 * progress back through api() GET calls on the record endpoint. The static helpers walk the
 * purchased-course path (my courses, bought list, catalogue, course card) by tapping list rows
 * that show given text, and find views in a tree by type or by text.
 */
package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.ui.activity.CurriculumVideoPlaying;
import com.app.wkzx.ui.activity.CurriculumVideoPlayingNew;
import com.app.wkzx.ui.activity.LessonPlayVideoActivity;
import com.app.wkzx.ui.activity.LessonSheetActivity;
import com.app.wkzx.ui.activity.MyVideoPlayActivity;
import com.app.wkzx.update.ui.BuyToCourseActivity;
import com.app.wkzx.update.ui.CommentDetailsActivity;
import com.app.wkzx.update.ui.CourseCardActivity;
import com.app.wkzx.update.ui.CourseCatalogueActivity;
import com.app.wkzx.update.ui.CourseDetailsActivity;
import com.app.wkzx.update.ui.MyCourseActivity;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Watching courses: the course player, the owner's player, the lesson player, and the purchased-course
 * pages (my courses, catalogue, course card, the Polyv section player and its questions).
 */
public class PlayerJobsTest extends AppTestBase {

    /**
     * Builds the intent the course player is opened with; only the class room id is passed, as a
     * string extra.
     */
    static Intent courseIntent(String classroomId) {
        // as HomePageFragment / CurriculumFragment open the course player
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CurriculumVideoPlaying.class);
        i.putExtra("classroom_id", classroomId);
        return i;
    }

    /**
     * Takes the next intent the activity started, which getNextStartedActivity removes from the
     * shadow's queue, and asserts it targets the expected class. It then builds that activity with
     * setup(). Returning the controller rather than the activity lets a test drive later lifecycle
     * steps such as pause() or stop().
     */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        settle();
        return c;
    }

    @Test
    public void boughtCoursePlaysInOwnersPlayerAndSavesProgress() throws Exception {
        signInAsDemo();
        CurriculumVideoPlaying course = start(CurriculumVideoPlaying.class, courseIntent("101"));
        // For a bought course, the course player hands over to the owner's player instead of
        // playing the course itself.
        ActivityController<MyVideoPlayActivity> c = nextController(course, MyVideoPlayActivity.class);
        MyVideoPlayActivity player = c.get();
        assertEquals("初级会计实务精讲班", text(player, R.id.tv_Title));
        assertEquals("1.1 会计的概念与目标", text(player, R.id.tv_VideoTitle));
        advance(Duration.ofSeconds(30));
        // Pausing after 30 s of simulated play is what the assertion below relies on for the
        // position to be saved; the record then holds chapter_time 30.
        c.pause();
        settle();
        assertTrue(api("GET", RECORD_101_1, null).contains("\"chapter_time\":30"));

        // the owner's catalogue: every lesson shows 播放, and a tap plays it
        View root = player.getWindow().getDecorView();
        // The first tap on the course row's title unfolds it, so its chapter list gets laid out.
        click(list(root, R.id.rv_Video_List).getChildAt(0), R.id.tv_Title);         // unfold the course
        // Unfolds both chapters. Only children the RecyclerView has currently attached can be
        // tapped, which is why the course is unfolded first.
        for (int chapter = 0; chapter < 2; chapter++) {
            click(((RecyclerView) list(root, R.id.rv_Video_List).getChildAt(0).findViewById(R.id.rv_Course_Catalogue)).getChildAt(chapter), R.id.tv_Title);
        }
        String lessons = screenText(list(root, R.id.rv_Video_List));
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches. For example, "a\n播放\nb\n播放\n" gives three pieces, a count of 2. Each
        // match consumes both of its newlines, so two 播放 lines in a row count only once. The text
        // itself serves as the failure message.
        assertEquals(lessons, 4, lessons.split("\n播放\n", -1).length - 1);
        // The lesson list of the second chapter; its child 1 is lesson 2.2, which the assertion
        // below expects to play.
        RecyclerView second = ((RecyclerView) list(root, R.id.rv_Video_List).getChildAt(0).findViewById(R.id.rv_Course_Catalogue)).getChildAt(1).findViewById(R.id.rv_Play_Video);
        click(second.getChildAt(1), R.id.tv_Play);                                      // 2.2
        assertEquals("vid-100122", player.getCurrentVid());
    }

    /**
     * The record query for lesson 1.1 of class room 101, read back by two tests.
     */
    static final String RECORD_101_1 = "/mv1/course/record?classroom_id=101&course_id=1001&chapter_id=10011&item_id=100111";

    @Test
    public void lessonEndSavesItAndPlaysTheNext() throws Exception {
        signInAsDemo();
        CurriculumVideoPlaying course = start(CurriculumVideoPlaying.class, courseIntent("101"));
        MyVideoPlayActivity player = next(course, MyVideoPlayActivity.class);
        // 751 s runs one second past the 750 s the record is expected to hold, so lesson 1.1 has
        // ended and 1.2 is playing.
        advance(Duration.ofSeconds(751));
        assertEquals("vid-100112", player.getCurrentVid());
        assertTrue(api("GET", RECORD_101_1, null).contains("\"chapter_time\":750"));
    }

    @Test
    public void reopeningResumesTheLastWatchedLessonAtItsTimeAndGoesOn() throws Exception {
        signInAsDemo();
        // Seeds a saved position of 895 s on lesson 1.2 before the player opens, so that lesson is
        // the one resumed.
        api("POST", "/mv1/course/record?classroom_id=101&course_id=1001&chapter_id=10011&item_id=100112&duration=895", null);
        CurriculumVideoPlaying course = start(CurriculumVideoPlaying.class, courseIntent("101"));
        MyVideoPlayActivity player = next(course, MyVideoPlayActivity.class);
        assertEquals("1.2 会计基本假设", text(player, R.id.tv_VideoTitle));
        assertEquals(894f, player.getPlayPosition(), 1f);          // a second before the saved 895 s
        // From 894 s, seven more seconds reach 901 s, past the end this test expects for 1.2.
        advance(Duration.ofSeconds(7));
        assertEquals("vid-100121", player.getCurrentVid());          // 1.2 ends: the next chapter's 2.1
        // Another 1201 s carries 2.1 to its end.
        advance(Duration.ofSeconds(1201));
        assertEquals("vid-100122", player.getCurrentVid());          // then 2.2
    }

    @Test
    public void unboughtCoursePlaysFreeLessonOnlyAndOffersToBuy() throws Exception {
        signInAsDemo();
        // Seeds 120 s on lesson 100211 of class room 102, the lesson the unbought course is
        // allowed to play.
        api("POST", "/mv1/course/record?classroom_id=102&course_id=1002&chapter_id=10021&item_id=100211&duration=120", null);
        CurriculumVideoPlaying course = start(CurriculumVideoPlaying.class, courseIntent("102"));
        // An unbought course opens no owner's player; it stays in the course player.
        assertEquals(null, shadowOf(course).getNextStartedActivity());
        assertEquals("vid-100211", course.getCurrentVid());
        course.playSection(1002, 10021, 100211); // the catalogue's free lesson: it resumes at its saved time
        settle();
        // 119 s is one second before the seeded 120 s, the same offset as 894 for 895 in the
        // resume test.
        assertEquals(119f, course.getPlayPosition(), 1f);
        course.playSection(1002, 10021, 100212); // the catalogue's locked lesson
        settle();
        // The refused locked lesson leaves the current vid unchanged, as the next assertion
        // checks.
        assertEquals("未购买，请先购买", ShadowToast.getTextOfLatestToast());
        assertEquals("vid-100211", course.getCurrentVid());
        // The download button is refused as well while the course is unbought.
        click(course, R.id.tv_Download);
        assertEquals("请先购买课程套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadedLessonPlaysItsCopyUnderItsName() throws Exception {
        // a finished download of the last-watched lesson, as the course players' download button records it
        signInAsDemo();
        // The seeded record makes 100211 the last-watched lesson, which matches the download's
        // tag.
        api("POST", "/mv1/course/record?classroom_id=102&course_id=1002&chapter_id=10021&item_id=100211&duration=120", null);
        // A download record: tag holds the item id, FINISH marks it complete, and filePath points
        // to the copy.
        Progress copy = new Progress();
        copy.tag = "100211";
        copy.status = Progress.FINISH;
        copy.filePath = RuntimeEnvironment.getApplication().getFilesDir() + "/100211.mp4";
        // Gson's fromJson on a string reads leniently, so the unquoted names and single-quoted
        // values parse.
        copy.extra1 = new Gson().fromJson("{classroom_id:'102',id:'100211'}", CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
        // replace inserts the record with this tag into the download database, or overwrites an
        // existing one.
        DownloadManager.getInstance().replace(copy);
        try {
            // Both course players must show the lesson's title when the last-watched lesson has a
            // finished download.
            assertEquals("1.1 法律基础", text(start(CurriculumVideoPlaying.class, courseIntent("102")), R.id.tv_VideoTitle));
            Intent i = new Intent(RuntimeEnvironment.getApplication(), CurriculumVideoPlayingNew.class).putExtra("classroom_id", "102");
            assertEquals("1.1 法律基础", text(start(CurriculumVideoPlayingNew.class, i), R.id.tv_VideoTitle));
        } finally {
            // Deletes the record by tag even when an assertion fails, so later tests find no
            // download.
            DownloadManager.getInstance().delete(copy.tag);
        }
    }

    @Test
    public void secondCoursePlayerShowsItsTabsAndCatalogue() {
        signInAsDemo();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CurriculumVideoPlayingNew.class).putExtra("classroom_id", "102");
        CurriculumVideoPlayingNew course = start(CurriculumVideoPlayingNew.class, i);
        // The second player has three tabs; the fragment at index 1 is read as the catalogue
        // below.
        assertEquals(3, ((com.flyco.tablayout.SlidingTabLayout) course.findViewById(R.id.tablayout)).getTabCount());
        View catalogue = course.getSupportFragmentManager().getFragments().get(1).requireView();
        assertTrue(screenText(list(catalogue, R.id.rv_Course_Catalogue)).contains("经济法基础"));
    }

    @Test
    public void playCheckRefusesWhenTheSchoolsFlowIsUsedUp() throws Exception {
        signInAsDemo();
        // Posts flow usage before the player opens, so the play check at start already sees the
        // flow used up.
        api("POST", "/mv1/flow/calc-flow?duration=3600000", null);
        CurriculumVideoPlaying course = start(CurriculumVideoPlaying.class, courseIntent("102"));
        assertEquals("网络流量异常，请联系机构管理员", ShadowToast.getTextOfLatestToast());
        // No vid is loaded when the check refuses.
        assertEquals(null, course.getCurrentVid());
    }

    @Test
    public void morePanelSetsTheSpeedAndTheScreenBrightness() {
        signInAsDemo();
        CurriculumVideoPlaying course = start(CurriculumVideoPlaying.class, courseIntent("102"));
        // The "⋯" label opens the more panel as a dialog; speed buttons in it are also found by
        // their label text.
        clickText(course.findViewById(R.id.ali_PlayVideo), "⋯");
        clickText(dialog().getWindow().getDecorView(), "1.5X");
        // the speed reaches the Polyv player that plays the vid
        assertEquals(1.5f, ((com.easefun.polyvsdk.video.PolyvVideoView) find(course.findViewById(R.id.ali_PlayVideo), com.easefun.polyvsdk.video.PolyvVideoView.class)).getSpeed(), 0.01f);
        // The brightness control is taken to be the first SeekBar in the dialog's view tree.
        android.widget.SeekBar brightness = (android.widget.SeekBar) find(dialog().getWindow().getDecorView(), android.widget.SeekBar.class);
        brightness.setProgress(51);
        // Brightness is read back from the activity's window attributes.
        assertEquals(0.2f, course.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    /**
     * Depth-first search, root first, for the first view that is an instance of the type
     * (subclasses match). Returns null when there is none.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks every TextView whose text equals the given text character for character, in tree
     * order, and calls settle() after each. A matched view's children are not searched, but its
     * siblings are, so all duplicate labels get clicked. Without a match, nothing happens.
     */
    static void clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            v.performClick();
            settle();
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    @Test
    public void purchasedSectionPlaysFromTheCourseCardAndSavesProgress() throws Exception {
        signInAsDemo();
        // Opens the section player from the intent the course card started.
        ActivityController<CourseDetailsActivity> c = Robolectric.buildActivity(CourseDetailsActivity.class,
                shadowOf(openCard("初级会计实务精讲班", "初级会计实务", "第一章", "1.2")).getNextStartedActivity()).setup();
        settle();
        CourseDetailsActivity player = c.get();
        assertEquals("vid-100112", player.getCurrentVid());
        advance(Duration.ofSeconds(40));
        // Pausing and then stopping the player is what makes the 40 s played show up in the
        // record.
        c.pause().stop();
        settle();
        assertTrue(api("GET", "/mv1/course/record?classroom_id=101&course_id=1001&chapter_id=10011&item_id=100112", null).contains("\"chapter_time\":40"));
    }

    @Test
    public void questionAskedUnderACourseIsAnsweredInItsComments() {
        // job 2's Q&A tab: ask under the course, then answer in the question's comments
        signInAsDemo();
        CourseDetailsActivity player = openSection("初级会计实务精讲班", "初级会计实务", "第一章", "1.2");
        ((android.widget.EditText) player.findViewById(R.id.et_question)).setText("会计分期是什么？");
        click(player, R.id.tv_send);
        // Row 0 of the question list is where the new question is expected.
        String asked = screenText(list(player.getWindow().getDecorView(), R.id.rv_course_question).getChildAt(0));
        // The row must not contain 最新回答: a new question has no answer yet, so that label could
        // only be left over in a reused row view.
        assertTrue(asked, asked.contains("会计分期是什么？") && !asked.contains("最新回答")); // no answer yet, none from a recycled row
        // Taps the comment button of the row that shows the question.
        clickRow(player.getWindow().getDecorView(), R.id.rv_course_question, "会计分期是什么？", R.id.tv_comment);
        CommentDetailsActivity comments = next(player, CommentDetailsActivity.class);
        ((android.widget.EditText) comments.findViewById(R.id.et_question)).setText("把会计期间划分为年度、季度和月份。");
        click(comments, R.id.tv_send);
        String shown = screenText(list(comments.getWindow().getDecorView(), R.id.rv_course_question));
        assertTrue(shown, shown.contains("会计分期是什么？") && shown.contains("把会计期间划分为年度、季度和月份。"));
    }

    @Test
    public void handoutTabShowsTheClassRoomsHandout() {
        // the handout comes from the server through the file downloader, then shows in the reader
        signInAsDemo();
        CourseDetailsActivity player = openSection("初级会计实务精讲班", "初级会计实务", "第一章", "1.2");
        ((View) ((com.flyco.tablayout.SlidingTabLayout) player.findViewById(R.id.tablayout)).getTitleView(1).getParent()).performClick();
        View reader = player.findViewById(R.id.documentReaderView);
        // Polls at most 100 times, 50 ms of simulated time each (up to 5 s), until the reader
        // shows 讲义. The assertion after the loop reports the reader's text if it never does.
        for (int i = 0; i < 100 && !screenText(reader).contains("讲义"); i++) {
            advance(Duration.ofMillis(50));
        }
        assertTrue(screenText(reader), screenText(reader).contains("初级会计实务精讲班 讲义"));
    }

    /** Taps the row of a list that shows the text (its child view childId, or the row itself when 0). */
    static void clickRow(View root, int listId, String text, int childId) {
        // Only rows the RecyclerView has laid out as children are searched; rows scrolled out of
        // view are not found.
        RecyclerView rv = list(root, listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The first row whose text contains the given text is used; later matches are ignored.
            if (screenText(row).contains(text)) {
                if (childId == 0) {
                    row.performClick();
                    settle();
                } else {
                    click(row, childId);
                }
                return;
            }
        }
        // Fails with the whole list's text, so the rows that were present can be seen.
        throw new AssertionError("no row " + text + " in\n" + screenText(rv));
    }

    /** Robolectric binds no service by itself: hand the file downloader (handouts) its own service. */
    static void bindFileDownloadService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Creates the service through Robolectric's service controller and takes the binder its
        // onBind returns.
        android.os.IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        // Registers that binder for the service's component, so a later bindService call for it
        // connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    /** Mine -> my courses -> bought -> a class room -> its course -> the course card -> a section tapped. */
    static CourseCardActivity openCard(String classroom, String course, String chapter, String section) {
        // The downloader's service is registered before any screen on the path can bind to it.
        bindFileDownloadService();
        // Storage permissions are granted up front, so no permission request interrupts the walk.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MyCourseActivity mine = start(MyCourseActivity.class);
        click(mine, R.id.tv_Buy_Curriculum);
        BuyToCourseActivity bought = next(mine, BuyToCourseActivity.class);
        // A child id of 0 taps the class room row itself.
        clickRow(bought.getWindow().getDecorView(), R.id.rv_Curriculum, classroom, 0);
        CourseCatalogueActivity catalogue = next(bought, CourseCatalogueActivity.class);
        // The course is opened through its row's tv_audio button.
        clickRow(catalogue.getWindow().getDecorView(), R.id.rv_class, course, R.id.tv_audio);
        CourseCardActivity card = next(catalogue, CourseCardActivity.class);
        // The chapter row is tapped first to unfold it, so its section rows exist for the next
        // tap.
        clickRow(card.getWindow().getDecorView(), R.id.rv_table, chapter, 0);
        clickRow(card.getWindow().getDecorView(), R.id.rv_table, section, R.id.tv_play_item2);
        return card;
    }

    /** The Polyv course player of the section, opened from its course card. */
    static CourseDetailsActivity openSection(String classroom, String course, String chapter, String section) {
        // openCard leaves the section tapped, and the course card has started the player the test
        // follows here.
        return next(openCard(classroom, course, chapter, section), CourseDetailsActivity.class);
    }

    @Test
    public void lessonSheetPlaysAFreeLessonAndRefusesALockedOne() {
        signInAsDemo();
        LessonSheetActivity sheet = start(LessonSheetActivity.class,
                LessonSheetActivity.newIntent(RuntimeEnvironment.getApplication(), "2", "102", "1002", "0", null));
        // Unfolds chapter 1 by tapping its header.
        clickRow(sheet.getWindow().getDecorView(), R.id.rv_lesson_chapter, "第一章", R.id.ll_expand_head);
        // The lesson list nested inside the first chapter row.
        RecyclerView lessons = list(list(sheet.getWindow().getDecorView(), R.id.rv_lesson_chapter).getChildAt(0), R.id.rv_recyclerview);
        // Row 1 is the locked lesson.
        lessons.getChildAt(1).performClick();
        settle();
        assertEquals("未购买，请先购买", ShadowToast.getTextOfLatestToast());
        // The refused lesson starts no activity.
        assertEquals(null, shadowOf(sheet).getNextStartedActivity());
        // Row 0 is the free lesson, which opens the lesson player.
        lessons.getChildAt(0).performClick();
        settle();
        LessonPlayVideoActivity player = next(sheet, LessonPlayVideoActivity.class);
        advance(Duration.ofSeconds(10));
        assertEquals("vid-100211", player.getCurrentVid());
        // 10 s of simulated time must give a position of 10 s, within half a second.
        assertEquals(10f, player.getPlayPosition(), 0.5f);
    }
}
