/*
 * Feedback form that collects a description, a contact phone and up to five uploaded pictures,
 * then submits them as one JSON payload. Gallery picks arrive in takeSuccess, which hands the file
 * to the presenter for upload. Each string later delivered to showToast is treated as an uploaded
 * image and appended both to the on-screen list and to the list sent with the form. hideLoading is
 * the success path after submission: it shows a confirmation and closes the screen. The
 * five-picture cap is checked before opening the gallery and again when a result arrives.
 */
package com.app.wkzx.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.bean.FeedbackImgBean;
import com.app.wkzx.presenter.FileDownloadPresenter;
import com.app.wkzx.presenter.FileUploadView;
import com.app.wkzx.ui.adapter.OpinionPictureAdapter;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.view.MessageView;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpinionActivity extends TakePhotoActivity implements MessageView {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Words)
    TextView tvWords;
    @BindView(R.id.tv_Picture_Number)
    TextView tvPictureNumber;
    @BindView(R.id.rv_Picture)
    RecyclerView rvPicture;
    @BindView(R.id.rl_Add_Picture)
    RelativeLayout rlAddPicture;
    @BindView(R.id.tv_Phone)
    EditText tvPhone;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    @BindView(R.id.et_Describe)
    EditText etDescribe;
    private OpinionPictureAdapter pictureAdapter;
    /**
     * Backing list for the picture grid; its size drives the 'n/5' counter and the cap of five.
     */
    private List<String> picturePaths = new ArrayList<>();
    private FileUploadView presenter;
    /**
     * Reused across submit taps; each submit overwrites its phone, content and image list before
     * serializing.
     */
    private FeedbackImgBean feedbackImg = new FeedbackImgBean();
    /**
     * Kept in step with picturePaths: each accepted string is added to both, so the JSON carries
     * the same images the grid shows.
     */
    private List<FeedbackImgBean.FeedbackImgUrlBean> feedbackImgUrls=new ArrayList<>();

    @Override
    public void showToast(String msg) {
        // A result that arrives when five are already held is ignored, so neither list grows past
        // five.
        if (picturePaths.size() >= 5) {
            return;
        }
        picturePaths.add(msg);
        pictureAdapter.setNewData(picturePaths);
        // The counter reads from the adapter after setNewData, e.g. the third accepted picture
        // shows '3/5'.
        tvPictureNumber.setText(pictureAdapter.getData().size() + "/5");
        FeedbackImgBean.FeedbackImgUrlBean feedbackImgUrl = new FeedbackImgBean.FeedbackImgUrlBean();
        feedbackImgUrl.setImg(msg);
        feedbackImgUrls.add(feedbackImgUrl);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opinion);
        ButterKnife.bind(this);
        presenter = new FileDownloadPresenter(this);
        //设置透明状态栏
        setStatusBar();
        //显示手机号码
        tvPhone.setText(AppUtils.getStringPref("userPhone"));
        //初次适配适配器
        pictureAdapter = new OpinionPictureAdapter(R.layout.opinion_picture_item, null);
        // Three columns, so five pictures fill one full row and two cells of the next.
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(pictureAdapter);

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit from the field's full text; e.g. 12 characters shows
                // '12/500'.
                tvWords.setText(etDescribe.getText().length() + "/500");
            }
        });
    }

    private void setStatusBar() {
        //取消设置窗口透明
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //给statusBar着色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Light status bar icons exist only from API 23; LAYOUT_FULLSCREEN lets content draw under
        // the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void hideLoading() {
        ToastUtils.show("反馈提交成功");
        finish();
    }

    @OnClick({R.id.img_Back, R.id.rl_Add_Picture, R.id.tv_Submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.rl_Add_Picture:
                if (picturePaths.size() < 5) {
                    getTakePhoto().onPickFromGallery();//通过相册选择获取图片
                }
                break;
            case R.id.tv_Submit:
                // Empty text gets one prompt and 1 to 4 characters another, e.g. 'abcd' (length 4)
                // gets the five-character message; only 5 or more characters are sent.
                if (etDescribe.getText() == null || etDescribe.getText().toString().equals("")) {
                  ToastUtils2.show("请输入问题描述");
                } else if (etDescribe.getText() != null && etDescribe.getText().length() < 5) {
                    ToastUtils2.show("请输入5个字以上的描述");
                } else {
                    feedbackImg.setPhone(tvPhone.getText().toString());
                    feedbackImg.setFeedback_content(etDescribe.getText().toString());
                    feedbackImg.setFeedback_img_url(feedbackImgUrls);
                    // The phone is read from the editable field at submit time, so a number edited
                    // by the user overrides the stored one shown on open.
                    presenter.uploadUrl(new Gson().toJson(feedbackImg),this);
                }
                break;
        }
    }

    // Upload the picked image on the UI thread
    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.uploadFile(new File(result.getImage().getOriginalPath()), OpinionActivity.this);
            }
        });
    }
}
