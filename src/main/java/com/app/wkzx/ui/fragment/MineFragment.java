/*
 * Shows the signed-in user's profile page inside MainActivity and opens the matching screen for
 * each tappable item. initView creates a LearningRecordPresenter3 and asks it for user info and
 * study statistics, and both loads repeat whenever the fragment is shown again. Results come back
 * through showUser, showDuration and showProgress, which fill the avatar, nickname and sign-in
 * label. virtualCoin, cached by showUser, gates the coin page, and course and question pages read
 * the subject id from the host MainActivity. ButterKnife binds views in onCreateView and releases
 * them in onDestroyView.
 */
package com.app.wkzx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.presenter.LearningRecordCallback;
import com.app.wkzx.presenter.LearningRecordPresenter3;
import com.app.wkzx.view.LearningRecordView2;
import com.app.wkzx.ui.activity.IntegralActivity;
import com.app.wkzx.ui.activity.MessageActivity;
import com.app.wkzx.ui.activity.MyCollectionActivity;
import com.app.wkzx.ui.activity.MyCouponsActivity;
import com.app.wkzx.ui.activity.MyLiveActivity;
import com.app.wkzx.ui.activity.MyOrderActivity;
import com.app.wkzx.ui.activity.MyQuestionActivity;
import com.app.wkzx.ui.activity.PersonaInfoActivity;
import com.app.wkzx.ui.activity.SettingActivity;
import com.app.wkzx.ui.activity.StewardActivity;
import com.app.wkzx.ui.activity.StudyRecordActivity;
import com.app.wkzx.update.ui.ElectronActivity;
import com.app.wkzx.update.ui.MyCourseActivity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class MineFragment extends BaseFragment implements LearningRecordView2 {
    /**
     * Created in initView and released in onDestroy; every load and the sign-in tap go through it.
     */
    private LearningRecordCallback presenter;
    @BindView(R.id.img_User_Head)
    ImageView imgUserHead;
    Unbinder unbinder;
    /**
     * Static cache behind getInstance, so every caller in the process shares one fragment object.
     */
    private static MineFragment instance;
    @BindView(R.id.tv_My_Order)
    TextView tvMyOrder;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Sign_In_Type)
    TextView tvSignInType;
    @BindView(R.id.tv_Integral)
    TextView tvIntegral;
    @BindView(R.id.tv_Study)
    TextView tvStudy;
    /**
     * Null until the first showUser, and while it is null a tap on tv_Coin does nothing.
     */
    private String virtualCoin;

    public static MineFragment getInstance() {
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    private MainActivity mainActivity;
    @BindView(R.id.tv_Steward)
    TextView tvSteward;

    /**
     * Toasts a sign-in success that reports duration as the points gained, then switches the label
     * to the signed-in text in black.
     */
    @Override
    public void showProgress(int duration) {
        ToastUtils.show("签到成功,增加" + duration + "积分");
        tvSignInType.setText("已签到");
        tvSignInType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The presenter has to exist before these loads and before onHiddenChanged or onDestroy
        // use it.
        presenter = new LearningRecordPresenter3(this);
        presenter.loadUserInfo(getActivity());
        presenter.loadStudyStatistics(getActivity());
    }

    @Override
    public void showRecords(List<LearningRecordBean.DataBean.ListBean> lectures) {

    }


    @Override
    public void showTotal(LearningTotalBean.DataBean dataBean) {

    }

    @Override
    public void showUser(UserBean dataBean) {
        // Kept as a String because it is passed as the "coin" extra to IntegralActivity.
        virtualCoin = dataBean.getData().getVirtual_coin();
        // Glide loads the avatar with a cross-fade and applies a center crop, then a circle crop,
        // before it sets the head image.
        com.bumptech.glide.Glide.with(this).load(dataBean.getData().getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(imgUserHead);
        tvName.setText(dataBean.getData().getNickname());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, because any other host throws ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and click handlers to the inflated view; onDestroyView
        // releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it reloads user info and statistics; hiding it
        // starts no load.
        if (!hidden) {
            presenter.loadUserInfo(getActivity());
            presenter.loadStudyStatistics(getActivity());
        }

    }


    @Override
    public void showDuration(int todayDuration) {
        // Zero means no sign-in today and shows the "签到" prompt. Any other value, for example 5,
        // shows "已签到" in black.
        if (todayDuration == 0) {
            tvSignInType.setText("签到");
        } else {
            tvSignInType.setText("已签到");
            tvSignInType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_main_mine;
    }

    /**
     * tv_Set reaches default and does nothing. tv_Order and tv_My_Order open the same page.
     * ll_Sign_In sends the daily sign-in.
     */
    @OnClick({R.id.tv_Coin, R.id.tv_Set, R.id.ll_My_Curriculum, R.id.tv_Steward, R.id.tv_Order, R.id.tv_My_Order, R.id.ll_my_live_stream, R.id.img_User_Head, R.id.ll_system_setting, R.id.ll_Sign_In, R.id.ll_electron, R.id.ll_Reading_Record, R.id.ll_My_Information, R.id.tv_Message, R.id.ll_my_coupons, R.id.ll_my_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_User_Head:
                startActivity(new Intent(getActivity(), PersonaInfoActivity.class));
                break;
            case R.id.tv_Coin:

                if (virtualCoin != null) {
                    Intent intent = new Intent(getActivity(), IntegralActivity.class);
                    // Passes the cached coin string under the "coin" key.
                    intent.putExtra("coin", virtualCoin);
                    startActivity(intent);
                }

                break;
            case R.id.ll_my_live_stream:
                startActivity(new Intent(getActivity(), MyLiveActivity.class));
                break;
            case R.id.ll_system_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_my_coupons:
                startActivity(new Intent(getActivity(), MyCouponsActivity.class));
                break;
            case R.id.tv_Order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.tv_My_Order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.ll_electron:
                startActivity(new Intent(getActivity(), ElectronActivity.class));
                break;
            case R.id.ll_My_Curriculum:
                Intent intent = new Intent(getActivity(), MyCourseActivity.class);
                // Course and question pages both get MainActivity's current subject id under
                // "subject_id".
                intent.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intent);
                break;
            case R.id.ll_My_Information:
                Intent intent2 = new Intent(getActivity(), MyQuestionActivity.class);
                intent2.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intent2);
                break;
            case R.id.ll_my_collect:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.ll_Sign_In:
                // The sign-in tap calls loadStudyTotal with the host activity and opens no page.
                presenter.loadStudyTotal(getActivity());
                break;
            case R.id.ll_Reading_Record:
                // StudyRecordActivity builds its own intent from the context.
                startActivity(StudyRecordActivity.createIntent(getContext()));
                break;
            case R.id.tv_Steward:
                startActivity(new Intent(getActivity(), StewardActivity.class));
                break;
            case R.id.tv_Message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            default:
                break;
        }
    }
}
