/*
 * Shows the detail page of one live class. initView reads classroom_id from the launching intent,
 * builds three tab fragments on a view pager, and asks LiveDetailPresenter for the class detail
 * and its online status. The presenter answers through showLiveDetail and showLiveStatus.
 * showLiveDetail fills the cover, tags, title, time range, prices and headcount, passes the
 * description, sessions and teachers to the fragments, and shows tvLiveTag when a session's window
 * covers its current_time. Taps on the bound views go through onViewClicked, and the permission
 * helpers wrap a phone call in rationale and settings dialogs.
 */
package com.app.wkzx.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.presenter.LiveContract;
import com.app.wkzx.presenter.LiveDetailPresenter;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.app.wkzx.ui.fragment.CourseDescriptionFragment;
import com.app.wkzx.ui.fragment.CourseTeacherFragment;
import com.app.wkzx.ui.fragment.OutLineFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.view.LiveDetailView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LiveDetailView, the callback interface through which the presenter built in initView
 * with this activity delivers showLiveDetail and showLiveStatus.
 */
public class LiveActivity extends BaseActivity implements LiveDetailView {


    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.img_Cover)
    ImageView imgCover;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Price)
    TextView tvPrice;


    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    /**
     * Bound to tv_Number_Of_Students but holds the reservation count line ("预约人数") written in
     * showLiveDetail.
     */
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvTag;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    @BindView(R.id.ll_Buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_Live_Tag)
    TextView tvLiveTag;

    /**
     * Order must match the fragments added in initView (description, outline, teacher); the length
     * also drives the offscreen page limit and the loop in updateTabStyles.
     */
    private String[] tabTitles = { "直播介绍", "直播目录", "授课老师"};

    /**
     * Latest detail from showLiveDetail; null until the presenter has answered.
     */
    public LiveDetailBean.DataBean liveDetail;

    /**
     * Filled once in initView in tab order and handed to the tab layout together with tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    CourseDescriptionFragment descriptionFragment;
    OutLineFragment outlineFragment;
    CourseTeacherFragment teacherFragment;
    private LiveContract presenter;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Pay)
    TextView tvPay;

    /**
     * isFree is copied from is_free in showLiveDetail. classroomId comes from the intent and is
     * parsed with Integer.parseInt, so a missing or non-numeric extra throws NumberFormatException
     * in initView or on the pay tap.
     */
    public String isFree,classroomId;

    /**
     * Index into data.getLive() of the first session found running; stays 0 if none matches, and
     * is passed to outlineFragment.requestLiveUrl when the live tag is tapped.
     */
    private int currentLiveIndex;

    //TAB字体大小、颜色、粗细变化
    private void updateTabStyles(int position) {
        // Selected tab gets 18sp bold subjectColor and every other tab 16sp normal black. Both the
        // tab listener and the page listener call this, so tapping and swiping give the same
        // styling; getTitleView must exist for each index below tabTitles.length.
        for (int i = 0; i < tabTitles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18f);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16f);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
    private void requestPermission() {   // 申请权限。
        // Asks for CALL_PHONE at runtime. The rationale dialog resumes or cancels the pending
        // request through the executor, a grant dials the fixed number, and a denial only reacts
        // when it is permanent.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        // Turns the permission ids into readable names, one per line, and inserts
                        // them into message_permission_rationale.
                        String content = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", Permission.transformText(context, data)));

                        // Not cancelable, so the user must press one of the two buttons and the
                        // executor is always either executed or cancelled.
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(content)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();

                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();

                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    // 权限申请成功回调。
                    @Override
                    public void onAction(List<String> data) {
                        // ACTION_CALL starts the call without the dialer's confirmation step,
                        // which is why the grant must come first.
                        Intent intent =   new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0000-00000000"));
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 权限被永久拒绝时提示用户去设置。
                        if (AndPermission.hasAlwaysDeniedPermission(LiveActivity.this, data)) {
                            showSettingDialog(LiveActivity.this, data);
                        }
                    }
                })
                .start();
    }

    private void setPermission() {//应用权限设置
        // Opens the system permission settings for this app.
        AndPermission.with(this).runtime().setting().start(666);
    }

    @Override
    public void showLiveStatus(int is_online) {
        // Only is_online == 1 hides the buy bar; other values leave it as is, so a bar hidden by
        // the is_free check is never shown again here.
        if (is_online==1) {
            llBuy.setVisibility(View.GONE);
        }
    }


    /**
     * @param source      资源字符串
     * @param isBold      true表示整个字符串加粗
     * @param headSize    头部字符的大小
     * @param midSize     中部字符的大小
     * @param tailSize    尾部字符的大小
     */
    public SpannableString buildPriceSpan(String source, boolean isBold,
                                          int headSize, int midSize, int tailSize) {
        // Splits a price into three sizes around the first "." in pixels. For "¥12.50" the head
        // covers "¥" [0,1), the middle "12" [1,3) and the tail ".50" [3,6). The source needs a "."
        // at index 1 or later, or setSpan throws because the end comes before the start.
        SpannableString spannableString = new SpannableString(source);
        AbsoluteSizeSpan headspan = new AbsoluteSizeSpan(headSize);
        AbsoluteSizeSpan midspan = new AbsoluteSizeSpan(midSize);
        AbsoluteSizeSpan tailspan = new AbsoluteSizeSpan(tailSize);
        spannableString.setSpan(headspan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(midspan, 1, source.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tailspan, source.indexOf("."), source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The bold span covers the whole string and stacks on top of the three size spans.
            spannableString.setSpan(boldSpan, 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        intent.getStringExtra("live_id");
        // Both presenter calls below and the pay action parse this value as an int.
        classroomId = intent.getStringExtra("classroom_id");

        // Created before the loads below; onDestroy later calls presenter.onDestroy on this
        // instance.
        presenter=new LiveDetailPresenter(this);

        descriptionFragment = new CourseDescriptionFragment();
        outlineFragment = new OutLineFragment();
        teacherFragment = new CourseTeacherFragment();
        fragments.add(descriptionFragment);
        fragments.add(outlineFragment);
        fragments.add(teacherFragment);
        // Links the pager to the titles and fragments; position i of each list must describe the
        // same tab.
        tablayout.setViewPager(vpCourseDetails, tabTitles, this, fragments);
        // A limit equal to the tab count keeps all three pages alive when another one is selected.
        vpCourseDetails.setOffscreenPageLimit(tabTitles.length);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyles(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Styles the first tab at start, since both listeners react only to later changes.
        updateTabStyles(0);

        // Two separate requests; their answers arrive in showLiveDetail and showLiveStatus in
        // whatever order the presenter delivers them.
        presenter.loadLiveDetail(Integer.parseInt(classroomId),this);
        presenter.loadLiveStatus(Integer.parseInt(classroomId),this);

        // Uses the same AppUtils.unusedCount == 1 test as the pay click, so the label always
        // matches the action (sign up versus contact the manager).
        tvPay.setText(AppUtils.unusedCount==1?"立即报名":"联系客服经理");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.live_video;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through LiveActivity_ViewBinding
        // against the window's decor view. Only views already in the content view at this point
        // can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void setStatusBar() {
        // Black status bar with fullscreen cleared. A visibility of 0 clears every system UI flag,
        // including the light-status-bar flag, so the icons draw light on the black bar.
        getWindow().setStatusBarColor(Color.BLACK);
        // full的常量是1024
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置文字颜色
        getWindow().getDecorView().setSystemUiVisibility(
                0);
    }
    @OnClick({R.id.tv_Customer_Service,R.id.tv_Pay,R.id.img_Back,R.id.tv_Live_Tag})
    public void onViewClicked(View view) {
        // Only the four ids in the @OnClick list reach this method.
        switch (view.getId()) {
            case R.id.tv_Customer_Service:
                // Opens the customer service chat page in WebActivity, passing the page address
                // and title as extras.
                Intent intent = new Intent(LiveActivity.this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Pay:
                // Builds a one-entry goods list holding just this classroom_id and passes it as
                // JSON to OrderPayActivity in the "goods_list" extra.
                if (AppUtils.unusedCount==1){
                    GoodListBean bean=new GoodListBean();
                    List<GoodListBean.GoodsListBean> list=new ArrayList<>();
                    GoodListBean.GoodsListBean bean1 =new GoodListBean.GoodsListBean();
                    bean1.setClassroom_id(Integer.parseInt(classroomId));
                    list.add(bean1);
                    bean.setGoods_list(list);
                    Intent intent4 = new Intent(LiveActivity.this, OrderPayActivity.class);
                    intent4.putExtra("goods_list",new Gson().toJson(bean));
                    startActivity(intent4);
                }else {
                    // Any other unusedCount value falls back to a phone call through DisplayUtils.
                    DisplayUtils.callPhone(this);
                }

                break;
            case R.id.tv_Live_Tag:
                // When AppUtils.unusedFlagB is set, the user is sent to LoginActivity with
                // tokenExpire=true. Otherwise the outline fragment is asked for the URL of the
                // session picked in showLiveDetail.
                if (AppUtils.unusedFlagB){
                    Intent intent1 = new Intent(LiveActivity.this, LoginActivity.class);
                    intent1.putExtra("tokenExpire",true);
                    startActivity(intent1);
                }else {
                    if (outlineFragment != null)
                        outlineFragment.requestLiveUrl(currentLiveIndex);
                }

                break;
            case R.id.img_Back:
                finish();
                break;
        }

    }


    @Override
    public void showLiveDetail(LiveDetailBean.DataBean data) {
        // Cached so other code can reach the last detail through the public field.
        liveDetail=data;
        //封面图
        Glide.with(this).load(data.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(imgCover);
            isFree=data.getIs_free();
            // Only the string "1" counts as free and hides the buy bar; is_free must be non-null
            // here.
            if (data.getIs_free().equals("1")){
                llBuy.setVisibility(View.GONE);
            }

        //动态生成标签
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView label = new TextView(LiveActivity.this);
            label.setPadding(DisplayUtils.dp2px(3),DisplayUtils.dp2px(4),DisplayUtils.dp2px(3),DisplayUtils.dp2px(4));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0)//不是第一个标签时加左边距
                params.setMargins(DisplayUtils.dp2px(7), 0, 0, 0);
            label.setLayoutParams(params); //用相同的布局参数设置尺寸

            label.setText(data.getTag().get(i).getTag_name());
            label.setTextSize(12);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.parseColor("#1E455B"));
            label.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(label);//动态添加到lay布局 里
        }

        tvTitle.setText(data.getName());
        // For values shaped like yyyy-MM-dd HH:mm:ss, min_time loses its last 3 characters
        // (":ss"), "-" becomes "/" and the space becomes three spaces, giving "yyyy/MM/dd
        // HH:mm". max_time keeps only the part after its first space, minus ":ss", so the result
        // reads "yyyy/MM/dd   HH:mm-HH:mm".
        String time=data.getMin_time().substring(0,data.getMin_time().length()-3).replace("-","/").replace(" ","   ")+
                "-"+data.getMax_time().substring(data.getMax_time().indexOf(" ")+1,data.getMax_time().length()-3);
        StringBuilder timeNew=new StringBuilder(time);
        tvTime.setText("直播时间："+timeNew);

        // Writes "¥" plus the formatted price, then swaps it for "免费" when the formatted value is
        // exactly "0"; the old price is struck through.
        tvPrice.setText("¥"+ StringUtils.formatPrice(data.getNow_price()));
        if (StringUtils.formatPrice(data.getNow_price()).equals("0")){
            tvPrice.setText("免费");
        }
        tvOldPrice.setText("¥"+StringUtils.formatPrice(data.getPrice()));
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvTag.setText("预约人数："+data.getNumber());
        if (descriptionFragment!=null)
        descriptionFragment.loadDescription(data.getDesc());
        // Gives the outline fragment the same session list that currentLiveIndex below indexes
        // into.
        if (outlineFragment!=null)
        outlineFragment.setLiveList(data.getLive());
        // Copies id, desc, img and name from each live teacher into ComboDetailBean teacher beans,
        // because onComboTeachersLoaded takes that type.
        List<ComboDetailBean.DataBean.TeacherBean> list=new ArrayList<>();
        if (teacherFragment!=null){
            for (LiveDetailBean.DataBean.TeacherLiveBean bean:data.getTeacherLive()){
                ComboDetailBean.DataBean.TeacherBean bean1=new ComboDetailBean.DataBean.TeacherBean();
                bean1.setId(bean.getId());
                bean1.setDesc(bean.getDesc());
                bean1.setImg(bean.getImg());
                bean1.setName(bean.getName());
                list.add(bean1);
            }
            teacherFragment.onComboTeachersLoaded(list);
        }
        // For each session, startTime and stopTime both hold the session's current_time, endTime
        // holds start_time and stopTime1 holds end_time. A session matches when start_time <=
        // current_time <= end_time, both ends inclusive; for example start 10:00, current 10:30
        // and end 11:00 gives 30 min >= 0 and -30 min <= 0. The first match shows the live tag,
        // stores its index and stops the loop; with no match the tag's visibility is left
        // unchanged.
        for (int j=0;j<data.getLive().size();j++){
            long startTime= AppUtils.parseTimeMillis(data.getLive().get(j).getCurrent_time());
            long endTime= AppUtils.parseTimeMillis(data.getLive().get(j).getStart_time());
            long stopTime= AppUtils.parseTimeMillis(data.getLive().get(j).getCurrent_time());
            long stopTime1= AppUtils.parseTimeMillis(data.getLive().get(j).getEnd_time());
            if ((stopTime-endTime)>=0&&(stopTime-stopTime1)<=0) {
                tvLiveTag.setVisibility(View.VISIBLE);
                currentLiveIndex=j;
                break;
            }
        }

    }



    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        // Shown after a permanent denial. It lists the readable permission names in
        // message_permission_always_failed. The setting button opens system settings through
        // setPermission and then dismisses; cancel only dismisses.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
