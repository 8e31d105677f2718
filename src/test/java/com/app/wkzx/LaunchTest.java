package com.app.wkzx;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The start: the manifest's launcher entry is the app's LaunchActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchTest {

    @Test
    public void launcherIsLaunchActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals("com.app.wkzx.ui.activity.LaunchActivity", found.get(0).activityInfo.name);
        assertEquals("wkzx", app.getString(R.string.app_name));
    }
}
