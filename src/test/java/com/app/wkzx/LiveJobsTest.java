/*
 * Drives the live-class screens under Robolectric against the test server: the course lists, a
 * course's detail, the live room with its chat, and my live classes. Screens are opened through
 * open(), which records each controller in opened so closeScreens can destroy the live rooms
 * afterwards. follow() chains screens by replaying the intent the previous screen started. Before
 * each test the app is pointed at the server's chat URL, and chat tests add Peer clients that log
 * in to the same channel and exchange JSON events. waitFor then polls the room's views until the
 * expected text appears.
 */
package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.live.PLVLivePlayActivity;
import com.app.wkzx.update.ui.DownloadVideoPlayActivity;
import com.app.wkzx.ui.activity.LiveActivity;
import com.app.wkzx.ui.activity.LiveListActivity;
import com.app.wkzx.ui.activity.LivePlayActivity;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.ui.activity.LoginActivity;
import com.app.wkzx.ui.activity.MyLiveActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.fragment.LiveAnncFragment;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.AppUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Live classes: browse and open a live course, the live room with its chat, my live classes. */
public class LiveJobsTest extends AppTestBase {

    /**
     * Every controller this test instance opened, in order; JUnit makes a new instance per test,
     * so the list only holds the current test's screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before each test so the chat.server system property names the server's chat URL, the
     * same URL each Peer connects to.
     */
    @Before
    public void pointChatHere() {
        System.setProperty("chat.server", server.chatUrl());
    }

    /**
     * The live room's chat and notice tabs are shared instances that only a destroyed room lets go
     * (the other screens stay: under Robolectric a second destroy finds the shared network receiver gone).
     */
    @After
    public void closeScreens() {
        // Only live rooms are taken through pause, stop and destroy; every other controller is
        // left as it is.
        for (ActivityController<?> c : opened) if (c.get() instanceof LivePlayActivity) c.pause().stop().destroy();
        settle();
        // Resets the count that the unbought-course test sets to 1, so the next test starts from
        // zero.
        AppUtils.unusedCount = 0;
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned screen has its
     * views laid out. The controller is recorded in opened before settle() runs, so closeScreens
     * still finds it if a later step fails.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    private <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes and returns the earliest intent not yet read, or null
        // when none is left, so a click that started nothing fails here; the checked intent is
        // then reused so the new screen gets the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static void waitFor(BooleanSupplier done) {
        // Runs at most 60 settle() rounds and stops as soon as done returns true; the assertion
        // after it fails the test if the condition is still false after 60 rounds.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) settle();
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView rows(Activity a, int id) {
        // Finds the list with the given id anywhere in the screen's window.
        return list(a.getWindow().getDecorView(), id);
    }

    private static View row(RecyclerView rv, String withText) {
        // Only rows attached to the RecyclerView are searched, so a row scrolled out of view is
        // not found. The first attached row whose text contains withText wins, and the error
        // message carries the whole list's text.
        for (int i = 0; i < rv.getChildCount(); i++) if (screenText(rv.getChildAt(i)).contains(withText)) return rv.getChildAt(i);
        throw new AssertionError("no row " + withText + " in " + screenText(rv));
    }

    /** The demo user in live course 201's room, entered from its detail's session on air. */
    private LivePlayActivity enterRoom201() {
        signInAsDemo();
        LiveActivity detail = open(LiveActivity.class, new Intent().putExtra("classroom_id", "201"));
        click(detail, R.id.tv_Live_Tag);
        LivePlayActivity room = follow(detail, LivePlayActivity.class);
        // The room is handed back only once its online count shows, starting with a full-width
        // opening parenthesis.
        waitFor(() -> text(room, R.id.tv_Online_Number).startsWith("（"));
        return room;
    }

    private static void say(LivePlayActivity room, String words) {
        ((EditText) room.findViewById(R.id.et_Chat)).setText(words);
        click(room, R.id.tv_Send);
    }

    /** Another client of the chat server: the teacher or a classmate. */
    static class Peer extends WebSocketClient {
        /**
         * Each parsed message from the server, in arrival order; next() takes from it and drops
         * what it skips.
         */
        final BlockingQueue<JSONObject> got = new LinkedBlockingQueue<>();

        Peer(String channel, String type, String userId, String nick) throws Exception {
            super(URI.create(server.chatUrl()));
            // connectBlocking waits for the handshake before the login event is sent, and the
            // constructor then waits for the login reply, so a Peer is logged in to its channel
            // when it returns.
            connectBlocking();
            send("{\"event\":\"login\",\"channelId\":\"" + channel + "\",\"type\":\"" + type
                    + "\",\"values\":{\"nick\":\"" + nick + "\",\"userId\":\"" + userId + "\"}}");
            next("login");
        }

        JSONObject next(String event) throws Exception {
            // Each poll waits up to 5 seconds. Messages of other events are dropped on the way, so
            // a later call cannot see them. Null comes back once 5 seconds pass with no message at
            // all, and the caller then fails on it.
            for (JSONObject m; (m = got.poll(5, TimeUnit.SECONDS)) != null; ) if (m.optString("event").equals(event)) return m;
            return null;
        }

        /**
         * Text that is not a JSON object is ignored; the other callbacks do nothing.
         */
        @Override public void onMessage(String m) { try { got.add(new JSONObject(m)); } catch (Exception ignored) { } }
        @Override public void onOpen(ServerHandshake h) { }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception e) { }
    }

    // ---- job 1: live courses by subject, a course's detail, buying it or joining the session on air

    @Test
    public void browseLiveCoursesOpenOneAndJoinTheSessionOnAir() {
        signInAsDemo();
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.rb_Curriculum);
        click(main, R.id.tv_Live);
        // Opens the course tab, switches to its live list and presses Study on the row with this
        // course title.
        click(row(rows(main, R.id.rv_Live), "初级会计直播特训营"), R.id.tv_Study);

        LiveActivity detail = follow(main, LiveActivity.class);
        String shown = screenText(detail.getWindow().getDecorView());
        // The screen text is passed as the message so a failure shows what the detail held.
        assertTrue(shown, shown.contains("初级会计直播特训营") && shown.contains("第1讲 会计要素（直播中）") && shown.contains("王老师"));
        assertFalse(detail.findViewById(R.id.tv_Pay).isShown());          // bought: no buy bar
        assertTrue(detail.findViewById(R.id.tv_Live_Tag).isShown());      // a session on air

        click(detail, R.id.tv_Live_Tag);
        // The intent is read without opening the room, so only its target and the stream URL extra
        // are checked.
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://live.example/flv/2001.flv", play.getStringExtra("play_url"));
        // By this point the signed-in user carries the course's chat channel, the one the chat
        // tests log their peers in to.
        assertEquals("T1001", AppUtils.user.getChannelId());
    }

    @Test
    public void studyInTheListJoinsTheSessionOnAir() {
        signInAsDemo();                           // owns 201: 2001 on air, 2002 tomorrow
        LiveListActivity list = open(LiveListActivity.class, new Intent().putExtra("subject_id", "111"));
        click(row(rows(list, R.id.rv_Live), "初级会计直播特训营"), R.id.tv_Study);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        // Study in the list goes straight to the room for the session on air, 2001, instead of the
        // detail screen.
        assertEquals("2001", play.getStringExtra("live_id"));

        LiveActivity free = open(LiveActivity.class, new Intent().putExtra("classroom_id", "202"));
        assertFalse(free.findViewById(R.id.tv_Pay).isShown());
        LiveActivity later = open(LiveActivity.class, new Intent().putExtra("classroom_id", "203"));   // its one session is next week
        assertFalse(later.findViewById(R.id.tv_Live_Tag).isShown());
    }

    @Test
    public void theListFiltersBySubjectAndByFreeOrPaid() {
        signInAsDemo();
        LiveListActivity list = open(LiveListActivity.class, new Intent().putExtra("subject_id", "111").putExtra("is_free", 0));
        assertTrue(screenText(rows(list, R.id.rv_Live)).contains("初级会计直播特训营"));

        click(list, R.id.tv_Subject_Name);
        // The subject picker is a PopupWindow, found as the latest one the application shadow saw;
        // its choices are a RecyclerView inside its content view.
        PopupWindow subjects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = list(subjects.getContentView(), R.id.recycle_droplist);
        row(choices, "会计职称").performClick();
        settle();
        assertEquals("会计职称", text(list, R.id.tv_Subject_Name));

        click(list, R.id.tv_Type);
        // The type picker is a second popup, so getLatestPopupWindow now returns it, and the free
        // option is chosen in the same way.
        row(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.recycle_droplist), "免费").performClick();
        settle();
        String shown = screenText(rows(list, R.id.rv_Live));
        // With the free filter on, the open class is listed and the paid course is gone.
        assertTrue(shown, shown.contains("考前公开直播课") && !shown.contains("初级会计直播特训营"));
    }

    @Test
    public void aSessionOfAnUnboughtCourseGoesToCheckoutAndVisitorsToSignIn() {
        signInAsLisi();
        AppUtils.unusedCount = 1; // the agency takes payment in the app (MainActivity reads it from the server)
        LiveListActivity courses = open(LiveListActivity.class, new Intent().putExtra("subject_id", "111"));
        click(row(rows(courses, R.id.rv_Live), "初级会计直播特训营"), R.id.tv_Study);
        LiveActivity detail = follow(courses, LiveActivity.class);
        // Lisi does not own course 201, so the detail shows the buy bar.
        assertTrue(detail.findViewById(R.id.tv_Pay).isShown());
        click(detail, R.id.tv_Pay);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The checkout receives the course as JSON in goods_list, with classroom_id written as a
        // number.
        assertTrue(pay.getStringExtra("goods_list").contains("\"classroom_id\":201"));
        click(detail, R.id.tv_Live_Tag);
        // With the course unbought, the on-air tag also leads to checkout rather than the room.
        pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());

        AppUtils.unusedFlagB = true;
        // Once unusedFlagB is set, the same tag click starts LoginActivity instead.
        click(detail, R.id.tv_Live_Tag);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        LiveListActivity list = open(LiveListActivity.class, new Intent().putExtra("subject_id", "112"));
        click(row(rows(list, R.id.rv_Live), "考前公开直播课"), R.id.tv_Study);
        // Under subject 112 the open class's Study button starts LoGoSignInActivity.
        assertEquals(LoGoSignInActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 2: the live room

    @Test
    public void aChatMessageSentInTheRoomReachesTheTeacherAndTheTeachersReplyIsShown() throws Exception {
        LivePlayActivity room = enterRoom201();
        // The teacher logs in as manager on channel T1001, the channel the first test saw stored
        // on the user.
        Peer teacher = new Peer("T1001", "manager", "t1", "王老师");

        say(room, "   ");                                  // blank text is refused, not sent
        assertEquals("不能发纯空格", ShadowToast.getTextOfLatestToast());
        advance(Duration.ofSeconds(1));                    // past the send button's double-tap guard
        say(room, "老师好");
        // The teacher receives the words as values[0] together with the sender's uid, the same
        // user_id the ban messages in the next test name.
        JSONObject heard = teacher.next("speak");
        assertEquals("老师好", heard.getJSONArray("values").getString(0));
        assertEquals("1", heard.getJSONObject("user").getString("uid"));

        // A bare speak event from the teacher; waitFor then watches the room's chat list for it.
        teacher.send("{\"event\":\"speak\",\"values\":[\"同学们好\"]}");
        waitFor(() -> screenText(rows(room, R.id.rv_Chat)).contains("同学们好"));
        // The notice tab, reached through LiveAnncFragment's shared instance, has its own chat
        // list holding the course notice.
        assertTrue(screenText(list(LiveAnncFragment.getInstance().getView(), R.id.rv_Chat)).contains("本节课讲义请到资料区下载"));
        // Closed here, because closeScreens only handles the room.
        teacher.close();
    }

    @Test
    public void teacherOnlyFilterMuteAndClosedRoom() throws Exception {
        LivePlayActivity room = enterRoom201();
        Peer teacher = new Peer("T1001", "manager", "t1", "王老师");
        Peer classmate = new Peer("T1001", "student", "9", "同学甲");

        ((Switch) room.findViewById(R.id.switch_teacher)).setChecked(true);
        // The classmate's message goes first, so once the teacher's later message shows, the
        // earlier one has had its chance to appear and must have been filtered out.
        classmate.send("{\"event\":\"speak\",\"values\":[\"同学的问题\"]}");
        teacher.send("{\"event\":\"speak\",\"values\":[\"老师的回答\"]}");
        waitFor(() -> screenText(rows(room, R.id.rv_Chat)).contains("老师的回答"));
        assertFalse(screenText(rows(room, R.id.rv_Chat)).contains("同学的问题"));

        classmate.send("{\"event\":\"ban\",\"user_id\":\"1\",\"is_forbidden_chat\":1}");
        // The server refuses a student's ban and sends an error event back to that student.
        assertEquals("没有权限", classmate.next("error").getString("msg"));
        teacher.send("{\"event\":\"ban\",\"user_id\":\"1\",\"is_forbidden_chat\":1}");
        // Waiting for the ban to come back, then running settle(), lets the room take in the ban
        // before it tries to send.
        teacher.next("ban");
        settle();
        say(room, "我还能说话吗");
        // The room refuses to send and shows the muted toast.
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());

        teacher.send("{\"event\":\"closeRoom\",\"switch\":0}");
        // The closed room shows in the chat box's hint, compared with contentEquals because
        // getHint returns a CharSequence.
        waitFor(() -> "当前聊天室被禁言".contentEquals(((EditText) room.findViewById(R.id.et_Chat)).getHint()));
        classmate.send("{\"event\":\"speak\",\"values\":[\"还在吗\"]}");
        // The server also rejects a classmate's message with the same text.
        assertEquals("当前聊天室被禁言", classmate.next("error").getString("msg"));
        teacher.close();
        classmate.close();
    }

    @Test
    public void aRoomWithACoverPlaysItsStreamAndItsListOpensReplaysByVideoAndCloudClassThroughPolyv() {
        signInAsDemo();
        // The room is opened directly, not through the detail screen that supplied the channel in
        // the first test, so the channel is set on the user by hand.
        AppUtils.user.setChannelId("T1002");
        LivePlayActivity room = open(LivePlayActivity.class, new Intent().putExtra("classroom_id", "202").putExtra("live_id", "2004")
                .putExtra("play_url", "https://live.example/flv/2004.flv").putExtra("coverUrl", "https://img.example/c/202.png"));
        // The stream is prepared beside the cover, so the player's text already shows its time.
        assertTrue("the stream is prepared beside the cover", screenText(room.findViewById(R.id.ali_PlayVideo)).contains("10:00"));
        RecyclerView sessions = rows(room, R.id.rv_OutLine);
        // Each session row in the outline list opens by its kind: a replay row starts the video
        // player.
        row(sessions, "考前串讲（回放）").performClick();
        settle();
        Intent replay = shadowOf(room).getNextStartedActivity();
        assertEquals(DownloadVideoPlayActivity.class.getName(), replay.getComponent().getClassName());
        // The replay carries a ListBean as list_bean, and its vid names the recorded video.
        assertEquals("vid-live-2003", ((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean)
                replay.getSerializableExtra("list_bean")).getVid());

        row(sessions, "答疑直播（云课堂）").performClick();
        settle();
        // A cloud-class row starts the Polyv player activity instead.
        assertEquals(PLVLivePlayActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecommendedComboIsBoughtFromTheRoom() {
        LivePlayActivity room = enterRoom201();
        click(room, R.id.tv_pay_order);
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        // Ordering before a combo is picked only shows a toast; assertNull confirms no screen was
        // started.
        assertNull(shadowOf(room).getNextStartedActivity());

        ((com.zhy.view.flowlayout.TagFlowLayout) room.findViewById(R.id.fl_flowlayout)).getChildAt(0).performClick();
        click(room, R.id.tv_pay_order);
        // After the first tag of the flow layout is clicked, the same button starts checkout with
        // the combo's classroom_id in goods_list.
        Intent pay = shadowOf(room).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("goods_list").contains("classroom_id"));
    }

    // ---- job 3: my live classes

    @Test
    public void myLiveClassesAreListedAndOpen() {
        signInAsDemo();
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.rb_My);
        click(main, R.id.ll_my_live_stream);
        MyLiveActivity mine = follow(main, MyLiveActivity.class);
        click(row(rows(mine, R.id.rv_Live), "初级会计直播特训营"), R.id.tv_Study);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), detail.getComponent().getClassName());
        // Study in my live list goes to the course detail, not straight into the room as in the
        // course list, and carries the id as a string.
        assertEquals("201", detail.getStringExtra("classroom_id"));
    }
}
