/*
 * Walks the app by simulated finger touches, from the launch screen through sign-in to each main
 * tab, and opens the screens one touch away. Before each touch, tap and tapRow check the current
 * screen and find the visible target. They require the target to fit in the window, dispatch a
 * down and an up event at its centre from the window root, and assert that the events reach it.
 * opened then starts whatever activity the touch requested, so that screen can be checked. check
 * asserts that each visible clickable view or EditText has a nonzero size and, outside scrolling
 * containers, fits in the window; when walk.pictures is set, it also writes a PNG and a text dump
 * of the view tree.
 */
package com.app.wkzx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.GuideActivity;
import com.app.wkzx.ui.activity.LaunchActivity;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Issue 34: the screens on a phone of 360 by 740 dp, drawn with native graphics. The walk goes by
 * touch from the launcher through sign-in to each tab and the screens one touch from them; on each
 * screen every control must have a size and, outside a scrolling list, lie on the screen, and each
 * touch must reach the control it aims at. With -Dwalk.pictures=DIR each screen is saved as a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void eachScreenFromTheStartIsUsableOnAPhone() throws Exception {
        // The launch screen shows a privacy dialog, then a permission dialog; each is dismissed by
        // a tap.
        Activity launch = start(LaunchActivity.class);
        tap("privacy", dialog().getWindow().getDecorView(), R.id.tv_Understand);
        tap("permission", dialog().getWindow().getDecorView(), R.id.tv_permission_open);
        GuideActivity guide = next(launch, GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.vp_Guide)).setCurrentItem(2, false);
        settle();
        tap("guide", guide.getSupportFragmentManager().getFragments().get(2).getView(), R.id.img_Guide);
        LoGoSignInActivity entry = next(guide, LoGoSignInActivity.class);
        tap("entry", entry.getWindow().getDecorView(), R.id.tv_logo);
        LoginActivity login = next(entry, LoginActivity.class);
        View signIn = login.getWindow().getDecorView();
        tap("sign-in", signIn, R.id.tv_Sign_In);
        // tv_Sign_In is expected to start a registration screen. That screen is checked as a new
        // activity while the sign-in screen stays in place.
        check("register", opened(login));
        // txt_quick and then txt_tologin switch the sign-in form before its fields are filled.
        tap("sign-in", signIn, R.id.txt_quick);
        tap("sms sign-in", signIn, R.id.txt_tologin);
        ((EditText) login.findViewById(R.id.edt_user)).setText("demo");
        ((EditText) login.findViewById(R.id.edt_password)).setText("demo123");
        ((EditText) login.findViewById(R.id.edt_invite)).setText("EDU001");
        // Ticks the agreement box, then taps the sign-in button.
        tap("sign-in", signIn, R.id.cb_login_check_agreement);
        tap("sign-in", signIn, R.id.txt_button);

        MainActivity home = next(login, MainActivity.class);
        View main = home.getWindow().getDecorView();
        // Each of these home controls must start an activity; the label uses the id's entry name,
        // for example home/tv_Search.
        for (int id : new int[]{R.id.tv_Search, R.id.tv_Service, R.id.tv_More_Live, R.id.tv_More_Class,
                R.id.tv_More_Recommended_Class, R.id.tv_Live, R.id.tv_Audition}) {
            tap("home", main, id);
            check("home/" + main.getResources().getResourceEntryName(id), opened(home));
        }
        tapRow("home", main, R.id.rv_Live);
        check("home/live", opened(home));
        tapRow("home", main, R.id.rv_Recommended);
        check("home/course", opened(home));
        tap("home", main, R.id.ll_Subject_Name);
        // The subject picker is a popup window, not an activity, so the root of its content view
        // is checked.
        check("subjects", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView());
        // The bottom tab buttons switch content within the same activity, so later taps use the
        // same decor view.
        tap("home", main, R.id.rb_Curriculum);
        tapRow("course", main, R.id.rv_Curriculum);
        check("course/course", opened(home));
        tap("course", main, R.id.tv_Live);
        // tv_Live starts no activity here, so the switched tab is checked in place.
        check("course/live", main);
        tap("home", main, R.id.rb_Information);
        tap("question bank", main, R.id.tv_More);
        check("question bank/more", opened(home));
        tapRow("question bank", main, R.id.rv_Question_Bank);
        // The papers screen is kept so that the exam screen can be opened from it.
        Activity papers = opened(home);
        tap("question bank/papers", papers.getWindow().getDecorView(), R.id.tv_Begin);
        check("question bank/exam", opened(papers));
        tap("home", main, R.id.rb_News);
        tap("news", main, R.id.sl_Exam_Calendar);
        check("news/calendar", opened(home));
        tapRow("news", main, R.id.news_type_recycle);
        check("news/news", opened(home));
        tap("home", main, R.id.rb_My);
        for (int id : new int[]{R.id.img_User_Head, R.id.tv_My_Order, R.id.tv_Message, R.id.tv_Steward, R.id.ll_My_Curriculum,
                R.id.ll_My_Information, R.id.ll_my_collect, R.id.ll_my_live_stream, R.id.ll_my_coupons, R.id.ll_electron,
                R.id.tv_Coin, R.id.ll_system_setting}) {
            tap("mine", main, id);
            check("mine/" + main.getResources().getResourceEntryName(id), opened(home));
        }
    }

    /** The screen that the last touch started, started as the system would. */
    private static Activity opened(Activity from) throws Exception {
        // The intent is taken off the shadow's queue, so each started activity is opened once. The
        // assertion names the screen that started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static void check(String screen, Activity activity) throws Exception {
        check(screen, activity.getWindow().getDecorView());
    }

    /** Checks the screen, then touches the control's centre as a finger would; the touch must reach it. */
    private static void tap(String screen, View root, int id) throws Exception {
        // The screen is checked before every tap, so each screen is checked each time it is
        // touched.
        check(screen, root);
        // null means no view with this id is currently shown.
        View control = shown(root, id);
        String name = screen + "/" + root.getResources().getResourceEntryName(id);
        assertTrue(name + " is not shown", control != null);
        touch(name, root, control);
    }

    /** Scrolls the list's first row into view, as a finger would, and touches it. */
    private static void tapRow(String screen, View root, int list) throws Exception {
        check(screen, root);
        // The list's first laid-out child is the row touched.
        View row = ((ViewGroup) shown(root, list)).getChildAt(0);
        // Passing immediate as true asks the parents to scroll without animation, so the row's
        // place is final before the touch.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle();
        touch(screen + "/" + root.getResources().getResourceEntryName(list) + "[0]", root, row);
    }

    private static void touch(String name, View root, View control) {
        assertTrue(name + " is off the screen", onScreen(root, control));
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The centre, in window coordinates: a control at (20,100) that is 200x48 is touched at
        // (120,124).
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        boolean[] reached = {false};
        // The temporary listener records delivery and returns false, so the control still handles
        // the touch itself, for example as a click.
        control.setOnTouchListener((v, e) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        View window = root.getRootView();
        // Dispatching from the window root lets a view lying over the control take the event
        // first, in which case the listener is never called.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        control.setOnTouchListener(null);
        assertTrue(name + " is covered: a touch on it does not reach it", reached[0]);
        settle();
    }

    /** The shown view with the id: tabs that are hidden keep views under the same ids. */
    private static View shown(View v, int id) {
        // isShown requires the view and every ancestor to be visible, so a view in a hidden tab is
        // passed over and the search continues for another view with the same id.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every shown control has a size and, unless a list or scroll holds it, lies on the screen. */
    private static void check(String screen, View view) throws Exception {
        View root = view.getRootView();
        // With the property unset, no files are written.
        String dir = System.getProperty("walk.pictures");
        if (dir != null) {
            // For example, "home/tv_Search" becomes home_tv_Search.png and home_tv_Search.txt in
            // that directory.
            String file = screen.replace('/', '_');
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // A white fill makes any area the views leave undrawn come out white.
            picture.eraseColor(Color.WHITE);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream(dir + "/" + file + ".png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder places = new StringBuilder();
            place(root, "", places);
            Files.writeString(Paths.get(dir, file + ".txt"), places);
        }
        // The walk starts at the window root with no scrolling container above it.
        checkControls(screen, root, root, false);
    }

    /** Each shown view's class, id, place in the window, size and words, one per line, indented by depth. */
    private static void place(View v, String indent, StringBuilder out) {
        // Invisible and gone views are left out, together with their whole subtrees.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // One line per view, for example: TextView tv_Title @20,100 200x48 "text" tap.
        out.append(indent).append(v.getClass().getSimpleName()).append(' ')
                .append(name(v))
                .append(" @").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight())
                .append(v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "").append(v.isClickable() ? " tap" : "").append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            place(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }

    private static void checkControls(String screen, View root, View v, boolean scrolled) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // An EditText is checked even when it is not clickable.
        if (v.isClickable() || v instanceof EditText) {
            String name = screen + "/" + name(v) + " " + v.getClass().getSimpleName();
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            // Inside a scrolling container a control may lie beyond the window, so only its size
            // is checked.
            assertTrue(name + " is off the screen", scrolled || onScreen(root, v));
        }
        if (v instanceof ViewGroup) {
            // Once set, the flag stays on for all descendants. ViewPager counts as scrolling
            // because pages beside the current one lie off the screen.
            boolean scrolls = scrolled || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                    || v instanceof RecyclerView || v instanceof AbsListView || v instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                checkControls(screen, root, ((ViewGroup) v).getChildAt(i), scrolls);
            }
        }
    }

    private static String name(View v) {
        // 0x7f in the top byte marks ids of the app's own resources, so only those are looked up;
        // framework and generated ids get an empty name.
        return v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
    }

    private static boolean onScreen(View root, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = root.getRootView();
        // The whole bounds must fit: a view at x 300 that is 80 wide, in a 360 px window, ends at
        // 380 and fails.
        return at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight();
    }
}
