/*
 * Shows and edits the signed-in user's profile: name, nickname, phone, email, sex, subject and
 * avatar. On create it builds a UserPresenter2 and asks it for the profile, which comes back
 * through showUserInfo and fills the labels. Edits are collected in the labels and the sex,
 * subjectId and avatarUrl fields, then sent together by the Save button. Text edits come back from
 * ChangeUserInfoActivity through onNewIntent. Avatar changes go through the TakePhoto
 * pick-crop-compress flow and then an upload. Leaving always posts a sticky tab event and returns
 * to MainActivity.
 */
package com.app.wkzx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.view.UserView;
import com.app.wkzx.presenter.UserPresenterContract;
import com.app.wkzx.presenter.UserPresenter2;
import com.app.wkzx.ui.adapter.SubjectAdapter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.TabSwitchEvent;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the subject list's selection listener, so the presenter and
 * the adapter both call back into this activity.
 */
public class PersonaInfoActivity extends TakePhotoActivity implements UserView , SubjectAdapter.OnSubjectSelectListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_NickName)
    TextView tvNickName;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Email)
    TextView tvEmail;
    @BindView(R.id.tv_Sex)
    TextView tvSex;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Head)
    TextView tvHead;
    @BindView(R.id.tv_Save)
    TextView tvSave;
    @BindView(R.id.ll_Root)
    LinearLayout llRoot;
    /**
     * Kept as a field so onRestoreInstanceState can dismiss the avatar dialog if it is still
     * showing.
     */
    private AlertDialog bottomDialog;
    /**
     * Holds the selected subject as a string; it stays null until a subject is picked, and Save
     * then sends null.
     */
    private String subjectId;
    /**
     * Kept non-null only while the subject picker is open; every close path sets it back to null.
     */
    private PopupWindow subjectPopup;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    /**
     * Holds "0" or "1", set from the loaded profile or the sex dialog, and sent as-is by Save.
     */
    private String sex;
    /**
     * Holds the avatar URL sent by Save; it is set by both presenter callbacks that load an
     * avatar.
     */
    private String avatarUrl;
    private UserPresenterContract presenter;

    /**
     * Builds a 1:1 crop so the avatar comes out square, using TakePhoto's own crop screen; both
     * the gallery and the camera options call it.
     */
    private CropOptions createCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1);
        builder.setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must come before initWindow, which writes to tvSubjectName and could otherwise
        // hit an unbound view.
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        // The profile request starts here, before the window flags are set; its result arrives
        // later in showUserInfo.
        presenter = new UserPresenter2(this);
        presenter.loadUserInfo(this);
        //设置全屏
        View decorView = getWindow().getDecorView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flag);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色为透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //判断版本是否为6.0以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //文字颜色设置为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Shows the locally saved default subject name until showUserInfo overwrites it with the
        // server's subject, if any.
        tvSubjectName.setText(AppUtils.getStringPref("defaultSubjectName"));

    }

    @Override
    public void showUserError(String avatar) {
        // Storing the URL first means a later Save sends this avatar even if the image has not
        // finished loading.
        avatarUrl = avatar;
        com.bumptech.glide.Glide.with(this)
                .load(avatar)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(90), DisplayUtils.dp2px(90)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A compound drawable needs explicit bounds or it is not drawn, so the
                        // bounds are set to the drawable's own minimum size before it is placed
                        // above the label text.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tvHead.setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @OnClick({R.id.ll_Name, R.id.img_Back,R.id.ll_Address ,R.id.ll_NickName, R.id.ll_Change_Phone, R.id.ll_Change_Email,R.id.ll_Sex,R.id.ll_Subject_Name, R.id.ll_Change_Password, R.id.tv_Head, R.id.tv_Save, R.id.ll_WeChat, R.id.ll_QQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                returnToMain();
                break;
            case R.id.ll_Address:
                startActivity(new Intent(this,AddressActivity.class));
                break;
            case R.id.ll_Name:
                Intent intenta = new Intent(this, ChangeUserInfoActivity.class);
                // Each edit screen gets a tag string; onNewIntent matches these exact strings to
                // decide which label to update.
                intenta.putExtra("tag", "姓名");
                startActivity(intenta);
                break;
            case R.id.ll_NickName:
                Intent intentb = new Intent(this, ChangeUserInfoActivity.class);
                intentb.putExtra("tag", "昵称");
                startActivity(intentb);
                break;
            case R.id.ll_Change_Phone:
                startActivity(new Intent(this, ChangeChangeBindingPhoneActivity.class));
                break;
            case R.id.ll_Change_Email:
                Intent intentc = new Intent(this, ChangeUserInfoActivity.class);
                intentc.putExtra("tag", "邮箱");
                startActivity(intentc);
                break;
            case R.id.ll_Change_Password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.tv_Head:
                showAvatarPickDialog();
                break;
            case R.id.ll_Sex:
                showSexDialog();
                break;
            case R.id.ll_Subject_Name:
                // Opens no UI directly; the presenter fetches subjects and the picker appears only
                // when showSubjects is called back.
                presenter.loadSubjects(this);
                break;
            case R.id.tv_Save:
                // Sends the values currently on screen and in the fields; phone and the two null
                // arguments are not part of what this screen submits.
                presenter.updateUserInfo(tvName.getText().toString(), tvNickName.getText().toString(), sex, tvEmail.getText().toString(), subjectId, null, null, avatarUrl, this);
                break;
            case R.id.ll_WeChat:
                showBindCancelDialog("wechat");
                break;
            case R.id.ll_QQ:
                showBindCancelDialog("QQ");
                break;
        }
    }

    private AlertDialog bindCancelDialog;

    /**
     * Opens a bottom sheet that confirms unbinding the given platform key ("wechat" or "QQ"); the
     * presenter reports success through showLogout.
     */
    public void showBindCancelDialog(String platform) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View headerView = getLayoutInflater().inflate(R.layout.bind_cancel_dialog, null);
        TextView tvMenu01 = headerView.findViewById(R.id.tv_Menu01);
        TextView tvCancel = headerView.findViewById(R.id.tv_Cancel);

        dialogBuilder.setView(headerView);
        bindCancelDialog = dialogBuilder.create();
        Window window = bindCancelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //去掉系统默认dialog背景
        window.setBackgroundDrawable(new BitmapDrawable());
        // The dialog is shown before its listeners are attached; that works because clicks can
        // only arrive after this method returns on the UI thread.
        bindCancelDialog.show();

        tvMenu01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.unbindAccount(platform, PersonaInfoActivity.this);
                bindCancelDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindCancelDialog.dismiss();
            }
        });
    }

    public void showAvatarPickDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View headerView = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        TextView tvMenu01 = headerView.findViewById(R.id.tv_Menu01);
        TextView tvMenu02 = headerView.findViewById(R.id.tv_Menu02);
        TextView tvCancel = headerView.findViewById(R.id.tv_Cancel);


        dialogBuilder.setView(headerView);
        bottomDialog = dialogBuilder.create();
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //去掉系统默认dialog背景
        window.setBackgroundDrawable(new BitmapDrawable());
        bottomDialog.show();

        // A timestamped name under the app's private Pictures folder gives each pick its own
        // target file, so a new crop never overwrites an earlier one.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/sswl_temp/" + System.currentTimeMillis() + ".jpg");
        // The sswl_temp subfolder may not exist yet, and the cropper cannot write into a missing
        // folder.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        final Uri uri = Uri.fromFile(file);

        // Limits the compressed result to a max size of 10240 and a longest side of 300 pixels;
        // takeSuccess later uploads this compressed copy.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(10240)
                .enableReserveRaw(false)
                .setMaxPixel(300)
                .create();

        // Compression must be enabled before either pick starts, because TakePhoto applies it to
        // the result it delivers to takeSuccess.
        getTakePhoto().onEnableCompress(config, false);

        tvMenu01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both options write the cropped image to the same uri built above, so only one of
                // them can be used per dialog.
                getTakePhoto().onPickFromGalleryWithCrop(uri, createCropOptions());
                bottomDialog.dismiss();
            }
        });
        tvMenu02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTakePhoto().onPickFromCaptureWithCrop(uri, createCropOptions());
                bottomDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onSubjectSelected(int pos, String name) {
        // Closes the picker on selection and clears the field, so the next subject click builds a
        // new popup.
        if (subjectPopup != null && subjectPopup.isShowing()) {
            subjectPopup.dismiss();
            subjectPopup = null;
        }
        subjectId = pos + "";
        tvSubjectName.setText(name);
    }

    @Override
    public void showUser(UserBean userBean) {
        //设置用户信息
        AppUtils.user.setUser_id(userBean.getData().getUser_id());
        AppUtils.user.setAvatar(userBean.getData().getAvatar());
        AppUtils.user.setUser_id(userBean.getData().getUser_id());
        AppUtils.user.setNickname(userBean.getData().getNickname());
        AppUtils.user.setPhone(userBean.getData().getPhone());
        AppUtils.user.setRealname(userBean.getData().getRealname());

        ToastUtils.show("保存成功");
    }

    @Override
    public void showLogout() {
        ToastUtils.show("解绑成功");
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjects) {
        showSubjectPopup(subjects);
    }

    /**
     * Lays the subjects out in a full-screen popup whose items share the screen width in three
     * columns.
     */
    public void showSubjectPopup(List<SubjectBean.DataBean> list) {
        int width = 3;
        // The item width is the screen width minus 60 dp of margin, divided by 3; for example, a
        // 1080 px screen at density 3 gives (1080 - 180) / 3 = 300 px.
        int itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(60)) / width;

        SubjectAdapter dropMenuAdapter = new SubjectAdapter(R.layout.subject_item, list);
        dropMenuAdapter.setItemWidth(itemWidth);
        dropMenuAdapter.setListener(this);

        View root = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        ImageView img_close = root.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subjectPopup.dismiss();
                subjectPopup = null;
            }
        });
        RecyclerView rv_Subject = root.findViewById(R.id.rv_Subject);
        rv_Subject.setLayoutManager(new LinearLayoutManager(this));
        rv_Subject.setAdapter(dropMenuAdapter);

        // A new PopupWindow is only made when none exists; the close and select paths both null
        // the field, so normally each open creates a new one.
        if (subjectPopup == null) {
            subjectPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        subjectPopup.setClippingEnabled(false);
        // With outside touches and focus both off, the popup closes only through the close icon or
        // a selection.
        subjectPopup.setOutsideTouchable(false);
        subjectPopup.setFocusable(false);
        subjectPopup.setTouchable(true);
        // The popup is anchored to the root layout at the top; with clipping off and full-size
        // bounds it can cover the status bar area.
        subjectPopup.showAtLocation(llRoot, Gravity.TOP, 0, 0);
    }

    @Override
    public void showUserInfo(UserBean.DataBean body) {
        avatarUrl = body.getAvatar();

        //设置用户信息
        AppUtils.user.setAvatar(body.getAvatar());
        AppUtils.user.setUser_id(body.getUser_id());
        AppUtils.user.setNickname(body.getNickname());
        AppUtils.user.setPhone(body.getPhone());
        AppUtils.user.setRealname(body.getRealname());

        com.bumptech.glide.Glide.with(this)
                .load(body.getAvatar())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(90), DisplayUtils.dp2px(90)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tvHead.setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        tvNickName.setText(body.getNickname());
        tvName.setText(body.getRealname());
        tvPhone.setText(body.getPhone());
        tvEmail.setText(body.getEmail());
        // The subject label is only replaced when the profile has a subject, so otherwise the
        // default from initWindow stays.
        if (body.getSubject() != null)
            tvSubjectName.setText(body.getSubject().getName());
        //姓别：0女、1男
        if (body.getSex().equals("0")) {
            tvSex.setText("女");
            sex = "0";
        } else {
            tvSex.setText("男");
            sex = "1";
        }
    }

    private void showSexDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.dialogTheme);
        final View headerView = getLayoutInflater().inflate(R.layout.sex_dialog, null);
        RadioGroup rg_Sex = headerView.findViewById(R.id.rg_Sex);
        // sex is assigned as soon as a radio button is checked, before either dialog button is
        // pressed; the confirm button only updates the label to match.
        rg_Sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_Man)
                    sex = "1";
                else
                    sex = "0";
            }
        });

        dialogBuilder.setView(headerView);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label is left unchanged when sex is null, which means neither the profile
                // nor a radio button has set it.
                if (sex != null && sex.equals("1"))
                    tvSex.setText("男");
                else if (sex != null && sex.equals("0"))
                    tvSex.setText("女");
                dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, a dialog still showing from before would have stale listeners and file
        // uri, so it is closed.
        if (bottomDialog != null && bottomDialog.isShowing())
            bottomDialog.dismiss();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The super call runs first so TakePhoto finishes its own result handling before the
        // upload starts.
        super.takeSuccess(result);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The compressed path is used, not the original, so the upload gets the reduced
                // image set up in showAvatarPickDialog.
                presenter.uploadAvatar(new File(result.getImage().getCompressPath()), PersonaInfoActivity.this);
            }
        });
    }

    private void returnToMain() {
        // The sticky event asks MainActivity to switch to tab index 4; it is sticky so it is still
        // delivered if MainActivity subscribes after this post.
        EventBus.getDefault().postSticky(new TabSwitchEvent(4));
        Intent intent1 = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back the existing MainActivity and removes the
        // activities above it, instead of stacking a new copy.
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
        finish();
    }


    //返回按钮监听
    @Override
    public void onBackPressed() {
        // Back does the same as the back icon, so every exit from this screen goes through
        // returnToMain.
        returnToMain();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results from ChangeUserInfoActivity arrive here as a new intent; the "tag" values match
        // the ones set in onViewClicked, and "data" carries the edited text.
        switch (intent.getStringExtra("tag")) {
            case "姓名":
                tvName.setText(intent.getStringExtra("data"));
                break;
            case "昵称":
                tvNickName.setText(intent.getStringExtra("data"));
                break;
            case "邮箱":
                tvEmail.setText(intent.getStringExtra("data"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down, so later callbacks are not
        // delivered to a destroyed view.
        presenter.onDestroy();
        super.onDestroy();
    }
}
