/*
 * Drives offline downloads end to end. Each test signs in as demo, then picks sections in
 * CheckDownloadActivity, usually reached from the course player through downloadFirstSection. It
 * lets five virtual seconds pass so the downloads run, and inspects the finished list in
 * DownloadActivity through finished. Playback tests point api.server at a closed port before
 * opening the player, so a pass shows it needed no backend. Other tests seed the download database
 * directly, or use up the school's flow through the API first.
 */
package com.app.wkzx;

import static com.app.wkzx.PlayerJobsTest.clickRow;
import static com.app.wkzx.PlayerJobsTest.openSection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.wkzx.ui.activity.OffLinePlayVideoActivity;
import com.app.wkzx.ui.activity.OffLineVideoActivity;
import com.app.wkzx.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean;
import com.app.wkzx.update.ui.CheckDownloadActivity;
import com.app.wkzx.update.ui.CourseDetailsActivity;
import com.app.wkzx.update.ui.DownloadActivity;
import com.app.wkzx.update.ui.DownloadVideoActivity;
import com.app.wkzx.update.ui.DownloadVideoPlayActivity;

import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Offline downloads: pick sections of a bought course, download them, manage them and play one offline. */
public class DownloadJobsTest extends AppTestBase {

    /** From the course player's catalogue: pick section 1.1 and start its download. */
    static CheckDownloadActivity downloadFirstSection() {
        // The player opens on section 1.2. The section downloaded later is 1.1, picked in the
        // catalogue screen.
        CourseDetailsActivity player = openSection("初级会计实务精讲班", "初级会计实务", "第一章", "1.2");
        click(player, R.id.tv_down_off);
        CheckDownloadActivity pick = next(player, CheckDownloadActivity.class);
        // The chapter row is clicked first, then section 1.1's ll_item2 inside the same list.
        clickRow(pick.getWindow().getDecorView(), R.id.rv_table, "第一章", 0);
        clickRow(pick.getWindow().getDecorView(), R.id.rv_table, "1.1", R.id.ll_item2);
        click(pick, R.id.tv_start_down);
        advance(Duration.ofSeconds(5));
        return pick;
    }

    /**
     * list lays the whole list out so every row is bound, and the visible texts are then read one
     * per line. An empty result means no finished course is listed.
     */
    static String finished(DownloadActivity downloads) {
        return screenText(list(downloads.getWindow().getDecorView(), R.id.lv_download));
    }

    @Test
    public void sectionDownloadsAndPlaysOffline() {
        signInAsDemo();
        CheckDownloadActivity pick = downloadFirstSection();
        click(pick, R.id.tv_cache);
        DownloadActivity downloads = next(pick, DownloadActivity.class);
        // The course name line is followed directly by its count of one video.
        assertTrue(finished(downloads).contains("初级会计实务\n共1个视频"));
        clickRow(downloads.getWindow().getDecorView(), R.id.lv_download, "初级会计实务", R.id.ll_course_item);
        DownloadVideoActivity course = next(downloads, DownloadVideoActivity.class);
        String backend = System.getProperty("api.server");
        // api.server is a JVM-wide property, so the finally block must restore it or later tests
        // lose the server.
        System.setProperty("api.server", "http://127.0.0.1:1"); // no network from here on
        try {
            clickRow(course.getWindow().getDecorView(), R.id.rv_downvideo, "1.1", R.id.iv_play);
            DownloadVideoPlayActivity play = next(course, DownloadVideoPlayActivity.class);
            advance(Duration.ofSeconds(10));
            assertEquals("vid-100111", play.getCurrentVid());
            // After ten virtual seconds the offline player should be at about ten seconds, within
            // half a second.
            assertEquals(10f, play.getPlayPosition(), 0.5f);
        } finally {
            System.setProperty("api.server", backend);
        }
    }

    @Test
    public void downloadIsRefusedWhenTheSchoolsFlowIsUsedUp() throws Exception {
        signInAsDemo();
        // Usage is recorded on the flow endpoint as demo, so the server treats the school's flow
        // as used up.
        api("POST", "/mv1/flow/calc-flow?duration=3600000", null);
        CheckDownloadActivity pick = downloadFirstSection();
        assertEquals("网络流量异常，请联系机构管理员", ShadowToast.getTextOfLatestToast());
        click(pick, R.id.tv_cache);
        // The refused download must not appear among the finished courses.
        assertTrue(finished(next(pick, DownloadActivity.class)).isEmpty());
    }

    @Test
    public void checkedDownloadIsDeletedInEditMode() {
        signInAsDemo();
        CheckDownloadActivity pick = downloadFirstSection();
        click(pick, R.id.tv_cache);
        DownloadActivity downloads = next(pick, DownloadActivity.class);
        click(downloads, R.id.tv_edit);
        clickRow(downloads.getWindow().getDecorView(), R.id.lv_download, "初级会计实务", R.id.polyv_down_cb);
        // In DownloadActivity the first fragment holds the finished list with the delete button.
        View finishedTab = downloads.getSupportFragmentManager().getFragments().get(0).getView();
        click(finishedTab, R.id.tv_download_del_start);
        // button1 is the dialog's positive button. Clicking it directly skips click's settle, so
        // settle follows it.
        dialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue(finished(downloads).isEmpty());
    }

    @Test
    public void chapterWithoutSectionsIsSkippedAndNoCourseDownloadsNothing() {
        signInAsDemo();
        // Storage read and write are granted to the app before this screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // a course whose second chapter has no sections yet (no list), as the catalogue hands it on
        CourseBean course = new Gson().fromJson("{name:'初级会计实务',chapter:[{name:'第一章',list:[{id:'100111',vid:'vid-100111',name:'1.1 会计的概念与目标'}]},"
                + "{name:'第二章'}]}", CourseBean.class);
        // The course is handed over in the COURSE_BEAN extra, as the catalogue would pass it.
        CheckDownloadActivity pick = start(CheckDownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckDownloadActivity.class).putExtra("COURSE_BEAN", course));
        // Check-all selects every chapter, including the one with no list.
        click(pick, R.id.cb_check_all_item);
        click(pick, R.id.tv_start_down);
        advance(Duration.ofSeconds(5));
        // Only the first chapter's single section is recorded, so the download database holds
        // exactly one entry.
        List<PolyvDownloadInfo> recorded = PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication()).getAll();
        assertEquals("vid-100111", recorded.get(0).getVid());
        assertEquals(1, recorded.size());
        // There is no assertion here: the tap on a screen with no course only has to complete
        // without throwing.
        click(start(CheckDownloadActivity.class), R.id.tv_start_down);   // started with no course
    }

    @Test
    public void olderOfflineListPlaysTheDownloadedSection() {
        // OffLineVideoActivity is started by nothing in the app (MyCourseActivity opens DownloadActivity)
        signInAsDemo();
        downloadFirstSection();
        OffLineVideoActivity offline = start(OffLineVideoActivity.class);
        // In OffLineVideoActivity the finished list is the second fragment, unlike
        // DownloadActivity where it is the first.
        View finishedTab = offline.getSupportFragmentManager().getFragments().get(1).getView();
        clickRow(finishedTab, R.id.rv_Video_List, "1.1", R.id.img_Download_Status_Icon);
        OffLinePlayVideoActivity play = next(offline, OffLinePlayVideoActivity.class);
        advance(Duration.ofSeconds(10));
        assertEquals("vid-100111", play.getCurrentVid());
        assertEquals(10f, play.getPlayPosition(), 0.5f);
    }

    @Test
    public void downloadAllResumesAnUnfinishedDownload() {
        // a download left unfinished (recorded, nothing fetched yet), as CheckDownloadActivity records it
        signInAsDemo();
        // The entry is built by hand with section 1.1's vid and title, and with nothing
        // downloaded.
        PolyvDownloadInfo info = new PolyvDownloadInfo("vid-100111", "750", 90000, 3, "1.1 会计的概念与目标");
        // The JSON carries the course name that the finished list shows once the download
        // completes.
        info.setClassesCourse("{\"id\":\"100111\",\"vid\":\"vid-100111\",\"name\":\"1.1 会计的概念与目标\",\"classroom_id\":\"101\","
                + "\"course_id\":\"1001\",\"course_name\":\"初级会计实务\",\"parent_id\":\"10011\",\"parent_name\":\"第一章 会计概述\"}");
        PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication()).insert(info);
        DownloadActivity downloads = start(DownloadActivity.class);
        assertTrue(finished(downloads).isEmpty());
        // The second fragment of DownloadActivity holds the download-all button for unfinished
        // entries.
        click(downloads.getSupportFragmentManager().getFragments().get(1).getView(), R.id.tv_downloadall);
        advance(Duration.ofSeconds(5));
        assertTrue(finished(downloads).contains("初级会计实务\n共1个视频"));
    }
}
