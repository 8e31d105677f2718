package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.GuideActivity;
import com.app.wkzx.ui.activity.LoGoSignInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start, as the README's start command runs it: from the manifest's launcher activity on a
 * first run, through the privacy and permission dialogs, the guide and the visitor entry, to the
 * home tab filled from the server. Prints what each screen shows.
 */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunReachesHomeAsVisitor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Activity launch = start(Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class), main);
        show("privacy dialog", dialog().getWindow().getDecorView());
        click(dialog().getWindow().getDecorView(), R.id.tv_Understand);
        show("permission dialog", dialog().getWindow().getDecorView());
        click(dialog().getWindow().getDecorView(), R.id.tv_permission_open);

        GuideActivity guide = next(launch, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_Guide);
        pager.setCurrentItem(2);
        settle();
        click(guide.getSupportFragmentManager().getFragments().get(2).getView(), R.id.img_Guide);

        LoGoSignInActivity entry = next(guide, LoGoSignInActivity.class);
        show("visitor entry", entry.getWindow().getDecorView());
        click(entry, R.id.tv_Stroll);

        // A visitor's first home asks for the exam subject; the first one is picked.
        MainActivity home = next(entry, MainActivity.class);
        View subjects = shadowOf(app).getLatestPopupWindow().getContentView();
        show("subject choice", subjects);
        RecyclerView groups = list(subjects, R.id.rv_Subject);
        click(list(groups.getChildAt(0), R.id.rv_Subject_Name).getChildAt(0), R.id.cb_Name);
        list(home.findViewById(R.id.framelayout), R.id.rv_Recommended);
        String shown = show("home", home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("初级会计全程通关班"));
    }

    private static String show(String screen, View root) {
        String text = screenText(root);
        System.out.println("== " + screen + "\n" + text);
        return text;
    }
}
