/*
 * Lists the chapters of one course and opens the player for a chosen lesson. newIntent carries the
 * ids as strings, which initView parses before building the adapter and asking
 * LessonSheetPresenter for chapters. onChaptersLoaded fills the adapter and title, and the
 * adapter's click callback launches LessonPlayVideoActivity with this screen's ids. A permission
 * dialog can send the user to the settings page, and activity results are forwarded to the share
 * API.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.ShareBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.presenter.ChapterListView2;
import com.app.wkzx.presenter.LessonSheetPresenter;
import com.app.wkzx.ui.adapter.LessonSheetAdater;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件目录
 *
 */
public class LessonSheetActivity extends BaseActivity implements ChapterListView2 {


    String comboId;

    @BindView(R.id.rv_lesson_chapter)
    RecyclerView recyclerView;

    @BindView(R.id.tv_lesson_sheet_title)
    TextView tvLessonSheet;

    @BindView(R.id.img_Back)
    ImageView ivBack;

    LessonSheetAdater chapterAdapter = null;

    private int classroomId;
    private int courseId;


    private String paidStatus;

    private ShareBean shareData;

    LessonSheetPresenter presenter;

    public static Intent newIntent(Context context, String comboId, String classroomId, String courseId, String paidStatus, ShareBean shareData) {
        Intent intent = new Intent(context, LessonSheetActivity.class);
        intent.putExtra("combo_id",comboId);
        intent.putExtra("classroomId",classroomId);
        intent.putExtra("courseId",courseId);
        intent.putExtra("paidStatus",paidStatus);
        intent.putExtra("share_data",shareData);
        return intent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_lesson_sheet;
    }

    private void setPermission() {
        // Opens the permission settings page with request code 666; its result comes back through
        // onActivityResult.
        AndPermission.with(this).runtime().setting().start(666);
    }

    @Override
    public void onVideoData(VideoBean video) {

    }

    @Override
    public void onChaptersLoaded(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapters) {
        // A null or empty list leaves both the title and the list untouched; otherwise the title
        // comes from the first chapter's course name.
        if (chapters != null && !chapters.isEmpty()) {
            tvLessonSheet.setText(chapters.get(0).getCourse_name());
            chapterAdapter.setNewData(chapters);
        }
    }


    @Override
    public void initView() {

        comboId = getIntent().getStringExtra("combo_id");
        // Both ids arrive as strings; a missing or non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        classroomId =Integer.valueOf(getIntent().getStringExtra("classroomId"));
        courseId = Integer.valueOf(getIntent().getStringExtra("courseId"));
        paidStatus = getIntent().getStringExtra("paidStatus");
        // getExtras is non-null here when the screen is opened through newIntent, which always
        // adds extras.
        shareData = (ShareBean) getIntent().getExtras().getSerializable("share_data");


        presenter = new LessonSheetPresenter(this);
        // The adapter starts with no data and needs paidStatus at construction; its rows appear
        // only once onChaptersLoaded calls setNewData.
        chapterAdapter = new LessonSheetAdater(R.layout.item_lesson_sheet,null,paidStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chapterAdapter);
        // Uses the ids parsed above, so those lines must run first.
        presenter.loadChapters(classroomId,courseId,this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        chapterAdapter.setClassroomId(classroomId);
        chapterAdapter.setOnChapterClickListener(new LessonSheetAdater.OnChapterClickListener() {
            @Override
            public void onLessonSelected(String id, String itemName, String is_allow_drag) {
                // Opens the player with this screen's combo, classroom and course ids plus the
                // values the adapter reports; the player parses the two string values as integers.
                startActivity(LessonPlayVideoActivity.newIntent(LessonSheetActivity.this,comboId,classroomId,courseId,id,itemName,is_allow_drag));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share SDK so that share flows started from this screen
        // receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSettingDialog(Context context, List<String> permissions) {
        // Lists the refused permissions by readable name, one per line, inside the string
        // resource's message.
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));

        // The dialog cannot be cancelled, so the user must choose settings or cancel.
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> {
                    setPermission();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
