package com.app.wkzx;

import static com.app.wkzx.PlayerJobsTest.clickRow;
import static com.app.wkzx.PlayerJobsTest.openSection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.wkzx.update.ui.CheckDownloadActivity;
import com.app.wkzx.update.ui.CourseDetailsActivity;
import com.app.wkzx.update.ui.DownloadActivity;
import com.app.wkzx.update.ui.DownloadVideoActivity;
import com.app.wkzx.update.ui.DownloadVideoPlayActivity;

import org.junit.Test;

import java.time.Duration;

/** Offline downloads: pick sections, download them, manage them and play one offline. */
public class DownloadJobsTest extends AppTestBase {

    @Test
    public void explore3() {
        signInAsDemo();
        CourseDetailsActivity player = openSection("初级会计实务精讲班", "初级会计实务", "第一章", "1.2");
        click(player, R.id.tv_down_off);
        CheckDownloadActivity pick = next(player, CheckDownloadActivity.class);
        System.out.println("PICK:\n" + screenText(pick.getWindow().getDecorView()));
        clickRow(pick.getWindow().getDecorView(), R.id.rv_table, "第一章", 0);
        clickRow(pick.getWindow().getDecorView(), R.id.rv_table, "1.1", R.id.ll_item2);
        click(pick, R.id.tv_start_down);
        advance(Duration.ofSeconds(5));
        System.out.println("PICK2:\n" + screenText(pick.getWindow().getDecorView()));
        click(pick, R.id.tv_cache);
        DownloadActivity downloads = next(pick, DownloadActivity.class);
        System.out.println("DL:\n" + screenText(downloads.getWindow().getDecorView()));
        clickRow(downloads.getWindow().getDecorView(), R.id.lv_download, "初级会计实务", R.id.ll_course_item);
        DownloadVideoActivity course = next(downloads.getSupportFragmentManager().getFragments().get(0).getActivity(), DownloadVideoActivity.class);
        System.out.println("DVA:\n" + screenText(course.getWindow().getDecorView()));
        clickRow(course.getWindow().getDecorView(), R.id.rv_downvideo, "1.1", R.id.iv_play);
        DownloadVideoPlayActivity play = next(course, DownloadVideoPlayActivity.class);
        advance(Duration.ofSeconds(10));
        System.out.println("PLAY:\n" + screenText(play.getWindow().getDecorView()) + play.getCurrentVid() + " " + play.getPlayPosition());
    }
}
