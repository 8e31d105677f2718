package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.presenter.ChapterListView;
import com.app.wkzx.presenter.CourseDetailsPresenter;
import com.app.wkzx.ui.adapter.DownloadCourseCatalogueAdapter;
import com.app.wkzx.ui.adapter.DownloadVideoAdapter;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.VideoView;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.utils.LoadVideoInfoTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Download picker of a bought course, opened from the players and the combo page with the course
 * list ("chapter", the course's CourseBean list) and "classroom_id". Courses unfold into chapters
 * and chapters into sections; a section's download button starts its download, or pauses and
 * resumes one already recorded (DownloadVideoAdapter). A section whose vid is not known yet has it
 * asked from the backend first. Downloads are recorded with the section as JSON, which the offline
 * lists read back.
 */
public class DownloadVideoActivity extends BaseActivity implements VideoView, DownloadCourseCatalogueAdapter.ChildActionListener {

    private ChapterListView presenter;
    private DownloadCourseCatalogueAdapter adapter;
    private final List<DownloadVideoAdapter> videoAdapters = new ArrayList<>();
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean currentBean;
    private int classroomId;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_download;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        classroomId = getIntent().getIntExtra("classroom_id", 0);
        List<CourseDetailsBean.DataBean.CourseBean> courses =
                (List<CourseDetailsBean.DataBean.CourseBean>) getIntent().getSerializableExtra("chapter");
        presenter = new CourseDetailsPresenter(this);
        ((TextView) findViewById(R.id.tv_Title)).setText("离线下载");
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        RecyclerView rvCourse = findViewById(R.id.rv_Course_Catalogue);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadCourseCatalogueAdapter(R.layout.course_catalogue_item, courses);
        adapter.setChildListener(this);
        adapter.setEmptyView(R.layout.default_layout, rvCourse);
        rvCourse.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (view.getId() == R.id.tv_Title) {
                CourseDetailsBean.DataBean.CourseBean course = adapter.getData().get(position);
                course.setUnfold(!course.isUnfold());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A section with no download record yet: its vid is asked for, and the download starts in
     * showVideo.
     */
    @Override
    public void onVideoAction(int courseId, int chapterId, int sectionId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        currentBean = bean;
        presenter.playChapter(classroomId, courseId, chapterId, sectionId, this);
    }

    @Override
    public void onAdapterBind(DownloadVideoAdapter videoAdapter) {
        videoAdapters.add(videoAdapter);
    }

    @Override
    public void showVideo(VideoBean videoBean) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = currentBean;
        currentBean = null;
        if (bean == null || videoBean.getData() == null || TextUtils.isEmpty(videoBean.getData().getVid())) {
            ToastUtils2.show("获取下载信息失败，请重试");
            return;
        }
        bean.setVid(videoBean.getData().getVid());
        requestPermission(granted -> downloadVideo(bean),
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Same recording as the offline download list: one record per vid at the highest bit rate,
     * with the section as JSON, then the download joins the queue.
     */
    @SuppressLint("WrongConstant")
    private void downloadVideo(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        String videoId = listBean.getVid();
        new LoadVideoInfoTask(info -> {
            if (info == null) {
                ToastUtils2.show("获取下载信息失败，请重试");
                return;
            }
            String[] bitRates = PolyvBitRate.getBitRateNameArray(info.getDfNum());
            int bitrate = bitRates == null ? 0 : bitRates.length;
            PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(videoId, info.getDuration(),
                    info.getFileSizeMatchVideoType(bitrate, 0), bitrate, listBean.getName());
            downloadInfo.setFileType(0);
            downloadInfo.setClassesCourse(new Gson().toJson(listBean));
            PolyvDownloadSQLiteHelper downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);
            if (!downloadHelper.isAdd(downloadInfo)) {
                downloadHelper.insert(downloadInfo);
                PolyvDownloaderManager.getPolyvDownloader(videoId, bitrate, downloadInfo.getFileType()).start(this);
                ToastUtils2.show("已加入下载队列");
            }
            videoAdapters.clear();
            adapter.notifyDataSetChanged();
        }).execute(new String[]{videoId});
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
