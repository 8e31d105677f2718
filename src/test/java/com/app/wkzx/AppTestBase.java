package com.app.wkzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.bean.UserBean;
import com.app.wkzx.utils.AppUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.BackendServer;

/**
 * Runs the app under Robolectric against stubs/server, started once per JVM on a free port and
 * named by the api.server setting; each test starts from the seed data and a signed-out app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        synchronized (AppTestBase.class) {
            if (server == null) {
                System.setProperty("server.quiet", "true");
                server = new BackendServer();
                server.start(0);
                System.setProperty("api.server", server.url());
            }
        }
        server.reset();
        AppUtils.setToken("");
        AppUtils.user = new UserBean.DataBean();
        AppUtils.unusedFlagB = false;
        freshSingletons();
    }

    /**
     * The tab and page fragments are process-wide singletons, and earlier tests' activities are
     * never stopped, so they stay subscribed: each test gets new fragments and a new EventBus.
     */
    private static void freshSingletons() throws Exception {
        for (String name : new String[]{"HomePageFragment", "CourseFragment", "CurriculumFragment", "MyQuestionBankFragment",
                "NewsFragment", "MineFragment", "MyCoursesPlanFragment", "MyInformationPlanFragment", "MyConcernPlanFragment",
                "LiveAnncFragment", "OffLineVideoListDownloadFragment", "OffLineVideoListDownloadingFragment"}) {
            clearStatic(Class.forName("com.app.wkzx.ui.fragment." + name), "instance");
        }
        clearStatic(EventBus.class, "defaultInstance");
    }

    private static void clearStatic(Class<?> c, String field) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until no reply has arrived for a while (replies come from HTTP threads). */
    protected static void settle() {
        int quiet = 0;
        while (quiet < 4 || OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets delayed posts (timers, splash delays) run, then settles. */
    protected static void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** The screen that the activity started last, started as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /**
     * The state a sign-in leaves behind, for tests of other jobs: the seed user demo's token and
     * user id, no longer a visitor. The sign-in job itself is tested through its screen.
     */
    protected static void signInAsDemo() {
        AppUtils.setToken("demo-token-1");
        AppUtils.user = new UserBean.DataBean();
        AppUtils.user.setUser_id("1");
        AppUtils.unusedFlagB = false;
    }

    /** A request to stubs/server as the demo user (a JSON or form body), for what other screens do and to read its state. */
    protected static String api(String method, String path, String body) throws IOException {
        return api("demo-token-1", method, path, body);
    }

    /** The same request with another user's token. */
    protected static String api(String token, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The seed user lisi (token demo-token-2), who owns nothing. */
    protected static void signInAsLisi() {
        signInAsDemo();
        AppUtils.setToken("demo-token-2");
        AppUtils.user.setUser_id("2");
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        v.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays a list out tall enough for all its rows, so each row is bound. */
    protected static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Every visible text on the screen, one per line: what a person would read. */
    protected static String screenText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
