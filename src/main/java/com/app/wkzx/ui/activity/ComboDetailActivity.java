/*
 * Shows the detail screen for a course package (combo) and lets the user pick class rooms from it
 * and start an order. initView reads the combo id from the launching intent and asks a
 * CourseDetailPresenter for data; results come back through the VideoView2 callbacks this class
 * implements, such as showComboDetail, showCourseDetails and showRecords. Separate OkGo requests
 * fetch the payment-method status, the coupons of the first class room and a province list. A tab
 * strip holds description and teacher pages, plus a tab added through reflection that opens a
 * lesson catalogue activity instead of a page. Fields such as classRoomId, courseId, chapterId,
 * itemId, selectedType, payStatus, comboDetail and courseDetail are written by these callbacks and
 * read later by click handlers, so what a handler does depends on which callbacks have already
 * arrived.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CouponsBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.PayMethodBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoRecordBean;
import com.app.wkzx.view.VideoView2;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseDetailPresenterContract;
import com.app.wkzx.presenter.CourseDetailPresenter;
import com.app.wkzx.ui.adapter.ComboDetailTagAdapter;
import com.app.wkzx.ui.adapter.ComboLessonListAdapter;
import com.app.wkzx.ui.adapter.CouponAdapter;
import com.app.wkzx.update.adapter.ComoListNewAdapter;
import com.app.wkzx.ui.custom_view.NoScrollViewPager;
import com.app.wkzx.ui.fragment.CourseCatalogueFragment;
import com.app.wkzx.ui.fragment.CourseDescriptionFragment;
import com.app.wkzx.ui.fragment.CourseTeacherFragment;
import com.app.wkzx.utils.ComboPopup;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.ToastUtils3;
import com.app.wkzx.video.ShowMoreDialog;
import com.app.wkzx.zikao.ProvinceEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

public class ComboDetailActivity extends BaseActivity implements VideoView2 {

    @BindView(R.id.img_Back)
    ImageView imgBack;

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;

    /**
     * Coupon container; it stays in its layout state until loadCoupons receives at least one
     * coupon and makes it visible.
     */
    @BindView(R.id.ll_coupon)
    RelativeLayout llLayout;
    @BindView(R.id.tv_coupon1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon2)
    TextView tvCoupon2;
    /**
     * Shown in place of tvInDate by updateValidityView when the class rooms of the combo do not
     * share one validity rule.
     */
    @BindView(R.id.ll_vail)
    LinearLayout llVail;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.rv_list_tag)
    RecyclerView rv_list_tag;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.tv_old_price_detail)
    TextView tvOldPrice;
    @BindView(R.id.tv_count_price_detail)
    TextView tvCountPrice;
    /**
     * Horizontal tag list built in initView; showComboDetail replaces its data with the combo's
     * tags.
     */
    private ComboDetailTagAdapter tagAdapter;
    /**
     * Rebuilt each time the coupon popup opens; receiveCoupon reads this latest instance when a
     * coupon is claimed.
     */
    private CouponAdapter couponAdapter;

    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;

    private ShowMoreDialog videoPlayer;
    private CourseDetailPresenterContract presenter;

    @BindView(R.id.vp_Course_Details)
    NoScrollViewPager vpCourseDetails;

    private String playUrl;
    /**
     * Titles of the two ViewPager pages; its length also sets the offscreen page limit. The
     * catalogue tab is added to the strip separately and has no page.
     */
    private String[] tabTitles = {"课程介绍", "授课老师"};

    /**
     * Pages handed to the tab strip; initTabs clears the list before refilling it, so repeated
     * calls do not pile up pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    /**
     * Not placed in the fragments list; it only receives course lists from showRecords and
     * showLastWatch, and is replaced by a new instance each time initTabs runs.
     */
    private CourseCatalogueFragment catalogueFragment;

    private CourseTeacherFragment teacherFragment;

    private CourseDescriptionFragment descriptionFragment;

    /**
     * Numeric id of the current class room; stays 0 until showComboDetail, showPartCourse or
     * showCourseDetails parses one from the server data.
     */
    public int classRoomId;
    /**
     * courseId, chapterId and itemId together name the current lesson; showRecords,
     * setPlayPosition, playVideoAt and showLastWatch write them, and findDownloadedVideoPath
     * matches downloads against itemId.
     */
    private int courseId;
    private int chapterId;
    private int itemId;
    /**
     * Taken from the "QuickPlay" extra; while true, showRecords keeps the lesson already chosen
     * instead of picking the first one.
     */
    private boolean quickPlay;
    public int classroomType;
    /**
     * Buy-status type stored by showBuyStatus for any value other than 1; while it is 0 the
     * download button refuses to open and goToOrderPay builds an order.
     */
    private int selectedType;
    private CourseDetailsBean.DataBean courseDetail;
    private ComboDetailBean comboDetail;
    /**
     * One list instance shared with the coupon popup's adapter; loadCoupons refills it in place
     * rather than replacing it.
     */
    private List<CouponsBean.DataBean> coupons = new ArrayList<>();
    public String comboId;
    /**
     * Payment-method status; stays 0 until loadPayMethod succeeds. When it is 1 the bottom sheet's
     * pay button starts an order, otherwise it places a phone call.
     */
    private int payStatus = 0;

    @BindView(R.id.layout_bottom_view)
    LinearLayout llBottomView;

    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;

    @BindView(R.id.tv_click)
    TextView tvClick;

    /**
     * Custom tab view inflated in initTabs; showComboDetail toggles its free badge and padding.
     */
    View courseTabView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_combo_detail_activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        Intent intent = getIntent();
        // A launch built by newIntent carries no "QuickPlay" extra, so it defaults to false and
        // showRecords will choose the first lesson itself.
        quickPlay = intent.getBooleanExtra("QuickPlay", false);
        comboId = intent.getStringExtra("combo_id");
        presenter = new CourseDetailPresenter(this);

        // showComboDetail calls descriptionFragment and teacherFragment without null checks, so
        // the fragments must exist before the presenter delivers combo data.
        initTabs();

        tagAdapter = new ComboDetailTagAdapter(R.layout.item_combo_tag, null);
        rv_list_tag.setAdapter(tagAdapter);
        rv_list_tag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Asks the presenter for data about comboId; the answers arrive later through the view
        // callbacks in this class.
        presenter.loadCourseRecords(comboId, this);
        // Runs alongside the presenter request; until it answers, payStatus keeps its initial 0.
        loadPayMethod();
    }

    @Override
    public void showError(String error) {
        ToastUtils2.showToast(error);
    }

    /**
     * 获取支付方式
     */
    private void loadPayMethod() {
        // Fetches the payment-method status. The request is tagged with the class's simple name,
        // so it can be looked up or cancelled by that tag in OkGo.
        OkGo.<String>get("https://api.course-platform.example/mv1/order/payment-method")
                .tag(ComboDetailActivity.class.getSimpleName())
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String s) {
                        if (s != null) {
                            Gson g = new Gson();
                            PayMethodBean b = g.fromJson(s, PayMethodBean.class);
                            // If the body is null or has no data, payStatus is left as it was;
                            // onDataError also leaves it unchanged.
                            if (b.getData() != null) {
                                payStatus = b.getData().getStatus();
                            }
                        }
                    }

                    @Override
                    public void onDataError(String r) {

                    }
                });
    }

    @Override
    public void showRecords(List<VideoRecordBean.DataBean> recordList) {
        // Copies watched times onto the lessons of courseDetail: for every lesson of every chapter
        // of every course, the first record whose item id equals the lesson id supplies the
        // duration.
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int l = 0; l < recordList.size(); l++) {
                        if (recordList.get(l).getItem_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(recordList.get(l).getChapter_time());
                            // Leaves only the record loop, so the next lesson is still checked; a
                            // lesson with several records keeps the chapter time of the first one.
                            break;
                        }
                    }
                }
            }
        }
        // Without a quick-play position, the first lesson of the first chapter of the first course
        // becomes current, e.g. ids "12", "40", "301" become 12, 40, 301. Integer.parseInt throws
        // NumberFormatException for ids that are not numeric.
        if (!quickPlay) {
            courseId = Integer.parseInt(courseDetail.getCourse().get(0).getId());
            chapterId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getId());
            itemId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            presenter.loadCourseVideos(classRoomId, courseId, chapterId, itemId, this, false);
            // The catalogue is refreshed only on this path; in quick-play mode the durations are
            // updated in courseDetail but not pushed to the fragment here.
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(courseDetail.getCourse());
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showBuyStatus(int type) {
        // Type 1 sends the user straight to MyVideoPlayActivity with the class room id as a string
        // and closes this screen; any other type is stored and passed to the catalogue.
        if (type == 1) {
            Intent intent = new Intent(this, MyVideoPlayActivity.class);
            intent.putExtra("classroom_id", String.valueOf(classRoomId));
            startActivity(intent);
            this.finish();
        } else {
            selectedType = type;
            if (catalogueFragment != null) {
                catalogueFragment.refreshSelected(type);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setPlayPosition(int cId, int chapterId, int itemId) {
        // Only records the position; nothing is loaded here. Setting quickPlay makes a later
        // showRecords keep this position.
        this.quickPlay = true;
        this.courseId = cId;
        this.chapterId = chapterId;
        this.itemId = itemId;
    }

    /**
     * Stores the url and lesson ids. If the preference keyed by this url is not empty,
     * AppUtils.xorEncryptFile is run on the url and the preference is then set to an empty string,
     * so a second call with the same url skips that step.
     */
    public void playVideoAt(String title, String url, int cId, int chapterId, int itemId) {
        playUrl = url;
        this.courseId = cId;
        this.chapterId = chapterId;
        this.itemId = itemId;

        if (!AppUtils.isPrefEmpty(url)) {
            AppUtils.xorEncryptFile(url);
            AppUtils.putStringPref(url, "");
        }

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets an already open instance switch to another combo: the new combo_id is read from the
        // incoming intent and records, teachers and the payment method are requested again.
        comboId = intent.getStringExtra("combo_id");
        presenter.loadCourseRecords(comboId, this);
        // Teachers are reloaded only while AppUtils.unusedFlagB is false and the teacher fragment
        // exists, using the classRoomId held at this moment.
        if (!AppUtils.unusedFlagB) {
            if (teacherFragment != null) {
                teacherFragment.loadTeachers(String.valueOf(classRoomId));
            }
        }
        loadPayMethod();
    }

    @Override
    public void playVideo(VideoBean videoBean, boolean b) {
        // Plays from local storage when possible: the path of a finished download for the current
        // class room and lesson replaces playUrl, and becomes null when there is none.
        String downloadedPath = findDownloadedVideoPath();
        playUrl = downloadedPath;
        if (downloadedPath != null) {
            // Same one-time step as in playVideoAt: run AppUtils.xorEncryptFile on the path, then
            // set its preference to an empty string.
            if (!AppUtils.isPrefEmpty(downloadedPath)) {
                AppUtils.xorEncryptFile(downloadedPath);
                AppUtils.putStringPref(downloadedPath, "");
            }

            UrlSource urlSource = new UrlSource();
            urlSource.setUri(downloadedPath);
        } else if (AppUtils.unusedIndex == 0 && AppUtils.getStringPref("WIFIPlay").equals("1")) {
            ToastUtils2.showToast("请在设置中允许流量播放");
        }
    }

    /* 查找当前课时已下载视频的本地路径，未下载时返回 null */
    private String findDownloadedVideoPath() {
        // Restores OkGo download tasks from the finished downloads in DownloadManager; the first
        // task whose lesson matches both classRoomId and itemId decides the result.
        List<com.lzy.okserver.download.DownloadTask> dl = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < dl.size(); i++) {
            com.lzy.okgo.model.Progress task = dl.get(i).progress;
            // The cast expects extra1 to hold the lesson bean stored with the download; a task
            // with a null extra1 is skipped.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean b = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.extra1;
            if (b != null && b.getClassroom_id().equals(String.valueOf(classRoomId)) && b.getId().equals(String.valueOf(itemId))) {
                return task.filePath;
            }
        }
        return null;
    }

    private void loadCover(String cover) {
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void showVideoUrl(String url) {
    }

    @Override
    public void showComboDetail(ComboDetailBean body) {
        // A null body leaves the screen and comboDetail unchanged.
        if (body == null)
            return;
        comboDetail = body;

        if (comboDetail != null && comboDetail.getData() != null && comboDetail.getData().getClassRoom() != null && !comboDetail.getData().getClassRoom().isEmpty()) {
            // Only the first class room's id is used for coupons, classRoomId and teachers, even
            // when the combo has several.
            String class_room_id = comboDetail.getData().getClassRoom().get(0).getId();
            // Coupons and the buy status load only for a non-null first class room id and while
            // AppUtils.unusedFlagB is false; the first class room decides both.
            if (class_room_id != null && !AppUtils.unusedFlagB) {
                // loadCoupons gets the id string directly, so it does not depend on classRoomId,
                // which is parsed on the next line.
                loadCoupons(class_room_id);
                classRoomId = Integer.parseInt(class_room_id);
                presenter.loadCourseTeachers(classRoomId, this);
            }
            // A discount above 0 shows the badge with the raw discount string plus a suffix, e.g.
            // "8.5" becomes "8.5折"; at 0 the badge views keep their layout state.
            if (Double.parseDouble(comboDetail.getData().getClassRoom().get(0).getDiscount()) > 0) {
                ivDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(comboDetail.getData().getClassRoom().get(0).getDiscount() + "折");
            }
        }

        ComboDetailBean.DataBean d = body.getData();

        tvTitle.setText(d.getName());
        // The header validity uses the combo's own valid_time; updateValidityView may later hide
        // this line in favour of llVail.
        tvInDate.setText("有效期至：" + DateUtils.formatChineseDate(d.getValid_time()));
        List<ComboDetailBean.DataBean.TagBean> tag = d.getTag();
        tagAdapter.setNewData(tag);
        List<ComboDetailBean.DataBean.ClassRoomBean> classRoom = d.getClassRoom();
        if (classRoom != null && !classRoom.isEmpty()) {
            // Finds the lowest now_price among the class rooms, with 0 standing for "not yet set":
            // prices "199", "99", "150" give y = 199, then 99, then 99 stays.
            float y = 0;
            List<ComboDetailBean.DataBean.ClassRoomBean> l = new ArrayList<>();
            l.addAll(classRoom);
            for (ComboDetailBean.DataBean.ClassRoomBean p : l) {
                float s = Float.parseFloat(p.getNow_price());
                if (y == 0 || s <= y) {
                    y = s;
                }
            }
            // The first class room supplies the class-hour text, which is replaced by region and
            // subject code when AppUtils.showSubjectTitle is set.
            ComboDetailBean.DataBean.ClassRoomBean classRoomBean = l.get(0);
            DecimalFormat df = new DecimalFormat();
            tvClassHour.setText("课时：" + classRoomBean.getClass_hour() + "课时");
            if (AppUtils.showSubjectTitle) {
                tvClassHour.setText(d.getRegion_name() + "-" + d.getSubject_code());
            }
            // y is a float, so 99 becomes "99.0" before StringUtils.formatPrice formats it.
            tvCountPrice.setText(StringUtils.formatPrice(y + ""));
        }
        // Both fragments come from initTabs; the combo's teacher list is handed over here instead
        // of being requested by class room id.
        descriptionFragment.loadDescription(d.getIntro());
        teacherFragment.onComboTeachersLoaded(d.getTeacher());

        String cover = body.getData().getImg();
        // The cover is loaded with a cross-fade into ivPlay only when the image url is non-empty;
        // otherwise ivPlay keeps its current image.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPlay);
        }

        // Becomes true when any course of any class room has is_free equal to 1; the break ends
        // only the course loop, and the flag stays true for the rest.
        boolean free = false;
        if (classRoom != null && !classRoom.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : classRoom) {
                List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> courses = classRoomBean.getCourse();
                if (courses != null && !courses.isEmpty()) {
                    for (ComboDetailBean.DataBean.ClassRoomBean.CourseBean courseBean : courses) {
                        if (courseBean.getIs_free() == 1) {
                            free = true;
                            break;
                        }
                    }
                }
            }
        }

        // courseTabView is null if initTabs has not run. While a free course exists the free badge
        // is shown and the lesson tab row gets a right padding of minus 15 dp; otherwise the badge
        // is hidden and padding reset to zero.
        if (courseTabView != null) {
            LinearLayout mFreeTv = courseTabView.findViewById(R.id.ll_free);
            LinearLayout mLessonTab = courseTabView.findViewById(R.id.ll_lesson_tab);
            if (free) {
                mFreeTv.setVisibility(View.VISIBLE);
                mLessonTab.setPadding(0, 0, -DisplayUtils.dp2px(15), 0);
            } else {
                mFreeTv.setVisibility(View.GONE);
                mLessonTab.setPadding(0, 0, 0, 0);
            }
        }
        updateValidityView(body);

        // The province list is fetched only in the subject-title mode, where AppUtils.provinceList
        // is expected by other screens.
        if (AppUtils.showSubjectTitle) {
            loadProvinces(this);
        }
    }

    @Override
    public void showComboPrice(ComboDetailBean body) {

    }

    /**
     * Restyles every tab on each call: the selected index gets 18 sp, the examblue colour and
     * bold, every other index 16 sp, black and normal weight.
     */
    private void updateTabStyles(int selectedPosition) {
        // 3 个标签：两个页面标签加上反射插入的课纲目录标签
        for (int i = 0; i < 3; i++) {
            if (selectedPosition == i) {
                tablayout.getTitleView(selectedPosition).setTextSize(18);
                tablayout.getTitleView(selectedPosition).setTextColor(ContextCompat.getColor(this, R.color.examblue));
                tablayout.getTitleView(selectedPosition).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields and @OnClick handlers by looking up views in the
        // activity window, so the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds; the presenter was created in initView.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void clearPendingState() {

    }

    private void releaseResources() {

    }

    /**
     * The argument is stored as the "combo_id" extra that initView and onNewIntent read, whatever
     * the parameter is called.
     */
    public static Intent newIntent(Context context, String videoId) {
        Intent intent = new Intent(context, ComboDetailActivity.class);
        intent.putExtra("combo_id", videoId);
        return intent;
    }

    private void refreshLayout() {

    }

    @OnClick({R.id.img_Back, R.id.tv_Customer_Service, R.id.tv_Download, R.id.tv_click, R.id.tv_show_bottom, R.id.tv_coupon_btn})
    public void onViewClicked(View view) {
        // One handler for the header and bottom buttons, chosen by view id; ids not listed here
        // are ignored.
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Customer_Service:
                // Opens the customer-service chat page in WebActivity with a fixed url and title.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Download:
                // A selectedType of 0 means no buy status has been stored yet, so downloads are
                // refused with a toast.
                if (selectedType == 0) {
                    ToastUtils2.showToast("请先购买课程套餐");
                    return;
                }
                if (courseDetail != null) {
                    // The course list is passed as a serializable extra together with the numeric
                    // class room id; nothing happens while courseDetail is still null.
                    Intent intent1 = new Intent(this, DownloadVideoActivity.class);
                    intent1.putExtra("chapter", courseDetail.getCourse());
                    intent1.putExtra("classroom_id", classRoomId);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_click:
                // Shows the class room list of the combo in a ComboPopup anchored under tvClick;
                // it does nothing until showComboDetail has stored comboDetail.
                if (comboDetail != null) {
                    List<ComboDetailBean.DataBean.ClassRoomBean> classRoomBean = comboDetail.getData().getClassRoom();
                    BasePopupWindow popupWindow = new ComboPopup(this, classRoomBean);
                    popupWindow.setBackground(null);//避免出现暗背景
                    popupWindow.showPopupWindow(tvClick);
                }
                break;
            case R.id.tv_coupon_btn:
                showCouponPopup();
                break;
            case R.id.tv_show_bottom:
                showComboBottomSheet();
                break;
        }
    }

    /**
     * Compares every class room with the first one: for valid_type "0" the valid_day must match,
     * for "1" the valid_time must match, and any different valid_type also counts as a mismatch.
     * For example types "0","0" with days "365","180" give a mismatch.
     */
    private void updateValidityView(ComboDetailBean body) {
        boolean gone = false;
        if (body != null && body.getData() != null && body.getData().getClassRoom() != null && body.getData().getClassRoom().size() > 0) {
            List<ComboDetailBean.DataBean.ClassRoomBean> classRoom = body.getData().getClassRoom();
            String valid_type = classRoom.get(0).getValid_type();
            String ad_validDay = classRoom.get(0).getValid_day();
            String ad_validTime = classRoom.get(0).getValid_time();
            for (ComboDetailBean.DataBean.ClassRoomBean bean : classRoom) {
                if (bean.getValid_type().equals(valid_type)) {
                    if (valid_type.equals("0") && !bean.getValid_day().equals(ad_validDay)) {
                        gone = true;
                    }
                    if (valid_type.equals("1") && !bean.getValid_time().equals(ad_validTime)) {
                        gone = true;
                    }
                } else {
                    gone = true;
                }
            }
        }
        // On a mismatch the single date line is hidden and llVail shown; when all class rooms
        // agree, both views keep their current visibility.
        if (gone) {
            tvInDate.setVisibility(View.GONE);
            llVail.setVisibility(View.VISIBLE);
        }
    }

    private void loadCoupons(String classRoomId) {
        // Requests coupons for the class room and the current combo. On success the first coupon
        // fills tvCoupon1 and shows the container, the second fills tvCoupon2, and any further
        // coupons appear only in the popup list.
        OkGo.<String>get("https://api.course-platform.example/mv1/coupons/index")
                .tag(mContext.getClass().getSimpleName())
                .params("classroom_id", classRoomId)
                .params("combo_id", comboId)
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataError(String result) {
                        ToastUtils3.showShort(result);
                    }

                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            Gson g = new Gson();
                            CouponsBean b = g.fromJson(s, CouponsBean.class);
                            if (b.getData() != null) {
                                for (int i = 0; i < b.getData().size(); i++) {
                                    if (i == 0) {
                                        llLayout.setVisibility(View.VISIBLE);
                                        tvCoupon1.setVisibility(View.VISIBLE);
                                        setCouponText(b.getData().get(i), tvCoupon1);
                                    }
                                    if (i == 1) {
                                        tvCoupon2.setVisibility(View.VISIBLE);
                                        setCouponText(b.getData().get(i), tvCoupon2);
                                    }
                                }
                                // Refills the shared list in place, so the popup adapter built
                                // later in setupCouponList shows every coupon, e.g. three coupons
                                // give two header labels and three popup rows.
                                coupons.clear();
                                coupons.addAll(b.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Maps a 0–255 brightness value to the window's 0.0–1.0 screenBrightness, e.g. 128 becomes
     * about 0.502; it only affects this window.
     */
    private void setScreenBrightness(int brightnessValue) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float brightnessFraction = brightnessValue / 255.0F;
        layoutParams.screenBrightness = brightnessFraction;
        window.setAttributes(layoutParams);
    }

    /**
     * Builds the coupon label from its type: 1 is a fixed reduction of type_value, 2 is "spend
     * type_value, save type_reduce", and 3 is a discount rate of type_value. Any other type leaves
     * the text empty, and Integer.parseInt throws for a type that is not numeric.
     */
    private void setCouponText(CouponsBean.DataBean b, TextView tv) {
        String text = "";
        if (Integer.parseInt(b.getType()) == 1) {
            text = "抵现" + StringUtils.formatPrice(b.getType_value());
        }

        int type = Integer.parseInt(b.getType());
        if (type == 2) {
            text = "满" + StringUtils.formatPrice(b.getType_value()) + "减" + StringUtils.formatPrice(b.getType_reduce());
        }

        if (type == 3) {
            text = StringUtils.formatPrice(b.getType_value()) + "折";
        }

        tv.setText(text);
    }

    private void showCouponPopup() {
        View view = View.inflate(this, R.layout.coupon_pop_list, null);
        RecyclerView rv_list_coupon = (RecyclerView) view.findViewById(R.id.rv_coupon);
        TextView btn = (TextView) view.findViewById(R.id.tv_sure);
        LinearLayout ll_click = (LinearLayout) view.findViewById(R.id.ll_click);

        setupCouponList(rv_list_coupon);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The popup covers the whole display, is focusable and ignores outside touches, so it
        // closes only through the confirm button or the ll_click area.
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Anchored at the bottom centre of the screen; the view passed in is used only to reach
        // its window token.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setupCouponList(RecyclerView rvList) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Wraps the shared coupons list, so the rows reflect the last successful loadCoupons.
        couponAdapter = new CouponAdapter(coupons);
        rvList.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the tv_btn child of a row claims that coupon; other child clicks
                // are ignored.
                if (view.getId() == R.id.tv_btn) {
                    CouponsBean.DataBean b = (CouponsBean.DataBean) adapter.getItem(position);
                    String couponId = b.getId();
                    receiveCoupon(couponId);
                }
            }
        });
    }

    /**
     * Posts the coupon id. On success every coupon in the adapter data with that id is marked as
     * received and the list redrawn; on failure the server message is shown.
     */
    private void receiveCoupon(final String couponId) {
        OkGo.<String>post("https://api.course-platform.example/mv1/coupons/receive-coupons")
                .tag(mContext.getClass().getSimpleName())
                .params("coupons_id", couponId)
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataError(String result) {
                        ToastUtils3.showShort(result);
                    }

                    @Override
                    public void onDataSuccess(String s) {
                        if (couponAdapter.getData() != null) {
                            // Inside this loop the variable named coupons hides the field of the
                            // same name.
                            for (CouponsBean.DataBean coupons : couponAdapter.getData()) {
                                if (coupons.getId().equals(couponId)) {
                                    coupons.setIs_receive("1");
                                }
                            }
                            couponAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Stores the province list in the static AppUtils.provinceList, where it is shared across
     * screens; a null entity or an error leaves the old value in place.
     */
    private void loadProvinces(Context context) {
        OkGo.<String>get("https://api.course-platform.example/mv1/region/zk-province")
                .tag(ComboDetailActivity.class.getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gsonHelper = new Gson();
                        ProvinceEntity entity = gsonHelper.fromJson(s, ProvinceEntity.class);
                        if (entity != null) {
                            AppUtils.provinceList = entity.getData();
                        }
                    }

                    @Override
                    public void onDataError(String r) {

                    }
                });
    }

    public void initTabs() {
        // Each call creates new fragment instances, so references held by earlier callbacks point
        // to the old ones after initView or showCourseDetails runs it again.
        catalogueFragment = new CourseCatalogueFragment();
        teacherFragment = new CourseTeacherFragment();
        descriptionFragment = new CourseDescriptionFragment();

        fragments.clear();
        fragments.add(descriptionFragment);
        fragments.add(teacherFragment);
        tablayout.setViewPager(vpCourseDetails, tabTitles, this, fragments);
        // Swiping between pages is disabled; pages change only through the tab strip.
        vpCourseDetails.setScrollable(false);
        vpCourseDetails.setOffscreenPageLimit(tabTitles.length);
        // Removes listeners from an earlier call before the new one is added below, so repeated
        // calls do not stack them.
        vpCourseDetails.clearOnPageChangeListeners();

        courseTabView = getLayoutInflater().inflate(R.layout.layout_title_tab, null, false);

        // 通过反射在位置 1 插入自定义的课纲目录标签（位置，标题，视图）
        try {
            // getDeclaredMethod finds only methods declared by the runtime class itself, not
            // inherited ones. If the lookup or call fails, the exception is printed and the strip
            // keeps only its two page tabs.
            Method addTabMethod = tablayout.getClass().getDeclaredMethod("addTab", int.class, String.class, View.class);
            addTabMethod.setAccessible(true);
            addTabMethod.invoke(tablayout, 1, "课纲目录", courseTabView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tablayout.setNestedScrollingEnabled(true);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyles(position);
                // Tab 1 has no page: selecting it opens LessonCatalogueActivity for the combo and
                // moves the strip back to tab 0.
                if (position == 1) {
                    startActivity(LessonCatalogueActivity.createIntent(ComboDetailActivity.this, comboId));
                    tablayout.setCurrentTab(0);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Handles a repeated tap on the same tab the same way, so the catalogue opens
                // every time.
                if (position == 1) {
                    startActivity(LessonCatalogueActivity.createIntent(ComboDetailActivity.this, comboId));
                    tablayout.setCurrentTab(0);
                }
            }
        });

        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 监听页面滚动的回调，这里暂时没有做处理
            }

            @Override
            public void onPageSelected(int position) {
                // 监听页面选中的回调
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 监听页面滚动状态的回调，这里暂时没有做处理
            }
        });
        // Applies the initial styles with the first tab selected.
        updateTabStyles(0);
    }

    private void requestPermission() {
        // Asks for the CALL_PHONE runtime permission through AndPermission, which
        // Intent.ACTION_CALL requires. A non-cancelable rationale dialog either continues or
        // cancels the request.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        // 这里使用一个Dialog询问用户是否继续授权。
                        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, data)));
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户继续：
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户中断：
                                        executor.cancel();
                                    }
                                })
                                .create().show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Once granted, the call starts straight away through ACTION_CALL to a
                        // fixed number, without the dialer confirming first.
                        String phone = "0000-00000000";
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 判断用户是否勾选了不再询问并点了拒绝
                        // 则要去提示用户到设置中去打开权限
                        if (AndPermission.hasAlwaysDeniedPermission(ComboDetailActivity.this, permissions)) {
                            showSettingDialog(ComboDetailActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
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
                .create().show();
    }

    private void setPermission() {
        // Opens the app's permission settings page through AndPermission, passing 666 as the
        // request code.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    /**
     * Fills and shows the bottom sheet that is part of this activity's layout, so its views are
     * found with findViewById on each call. The class room tags, price labels, lesson list and pay
     * button are rebuilt every time it opens, and nothing happens before comboDetail exists.
     */
    public void showComboBottomSheet() {
        if (comboDetail == null)
            return;
        ComboDetailBean.DataBean comboData = comboDetail.getData();
        List<ComboDetailBean.DataBean.ClassRoomBean> classRoom = comboData.getClassRoom();

        TextView comboName = findViewById(R.id.tv_combo_name);
        comboName.setText(comboData.getName());
        // The lesson list adapter starts empty and is filled from the default class room below or
        // from each selection change.
        ComboLessonListAdapter adapter = new ComboLessonListAdapter(R.layout.item_combo_lesson_list, null);
        TagFlowLayout flowLayout = findViewById(R.id.fl_flowlayout);

        // Shared by the tag listener and the pay button; it always holds the class rooms currently
        // selected in the flow layout.
        final List<ComboDetailBean.DataBean.ClassRoomBean> selectClassRooms = new ArrayList<>();
        if (classRoom != null && !classRoom.isEmpty()) {
            TagAdapter<ComboDetailBean.DataBean.ClassRoomBean> mAdapter = new TagAdapter<ComboDetailBean.DataBean.ClassRoomBean>(classRoom) {
                @Override
                public View getView(FlowLayout parent, int position, ComboDetailBean.DataBean.ClassRoomBean s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.layout_pay_classroom_textview, flowLayout, false);
                    tv.setText(s.getSub_name());
                    return tv;
                }
            };
            flowLayout.setAdapter(mAdapter);
            flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The list is rebuilt from the full selection set on every change; the
                    // contains check keeps one entry per bean.
                    selectClassRooms.clear();
                    for (Integer p : selectPosSet) {
                        ComboDetailBean.DataBean.ClassRoomBean c = classRoom.get(p);
                        if (!selectClassRooms.contains(c)) {
                            selectClassRooms.add(c);
                        }
                    }

                    List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> courseBeans = collectCourses(selectClassRooms);
                    // first is the summed original price and second the summed current price, e.g.
                    // prices 300 and 200 with current prices 199 and 99 give ("500.00", "298.00").
                    Pair<String, String> priceRange = calcPriceRange(selectClassRooms);

                    TextView tvCountPrice = findViewById(R.id.tv_count_price);
                    tvCountPrice.setText("¥" + StringUtils.formatPrice(priceRange.second));

                    TextView tvOldPrice = findViewById(R.id.tv_old_price);
                    tvOldPrice.setText("¥" + StringUtils.formatPrice(priceRange.first));
                    // Replaces the paint flags with strike-through so the original price shows
                    // crossed out.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    adapter.setNewData(courseBeans);

                    int hours = sumClassHours(selectClassRooms);
                    // Writes the summed hours into the header line, e.g. 24 and 36 give "课时：60课时".
                    tvClassHour.setText("课时：" + hours + "课时");
                }
            });

            ComoListNewAdapter adapter1 = new ComoListNewAdapter(classRoom);
            // The default selection comes from a ComoListNewAdapter built over the same class
            // rooms. Its index is found by id; p stays 0 when no id matches, and when several
            // match the last index wins while all matches are added.
            ComboDetailBean.DataBean.ClassRoomBean mClassRoomBean = adapter1.getSelectedItem();

            int p = 0;
            for (ComboDetailBean.DataBean.ClassRoomBean bean : classRoom) {
                if (mClassRoomBean.getId().equals(bean.getId())) {
                    p = classRoom.indexOf(bean);
                    selectClassRooms.add(bean);
                }
            }
            mAdapter.setSelectedList(p);

            adapter.setNewData(mClassRoomBean.getCourse());
            // The default labels use the chosen room's own prices formatted to two decimals, e.g.
            // "199" becomes "¥199.00".
            DecimalFormat df = new DecimalFormat("0.00");
            TextView tvCountPrice = findViewById(R.id.tv_count_price);
            tvCountPrice.setText("¥" + df.format(new BigDecimal(mClassRoomBean.getNow_price())));

            TextView tvOldPrice = findViewById(R.id.tv_old_price);
            tvOldPrice.setText("¥" + df.format(new BigDecimal(mClassRoomBean.getPrice())));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        RecyclerView rvComboLesson = findViewById(R.id.rv_lesson_list);
        rvComboLesson.setLayoutManager(new LinearLayoutManager(ComboDetailActivity.this));
        rvComboLesson.setAdapter(adapter);

        TextView payBtn = findViewById(R.id.tv_pay_order);
        // The button label changes only when payStatus is 1; otherwise the layout's own text
        // stays.
        if (payStatus == 1) {
            payBtn.setText("立即报名");
        }
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payStatus == 1) {
                    // With class rooms selected but no lessons in the list, the order is blocked;
                    // the explaining toast appears only in subject-title mode.
                    if (selectClassRooms != null && selectClassRooms.size() > 0) {
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            if (AppUtils.showSubjectTitle) {
                                Toast.makeText(ComboDetailActivity.this, "该地区下暂未开放课程学习，请联系客服", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                    // goToOrderPay shows its own toast when nothing is selected.
                    goToOrderPay(selectClassRooms);
                } else {
                    DisplayUtils.callPhone(ComboDetailActivity.this);
                }
            }
        });

        // The mask and the sheet are shown together, and a tap on the mask hides both.
        View maskView = findViewById(R.id.v_mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llBottomView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
            }
        });
        maskView.setVisibility(View.VISIBLE);
        llBottomView.setVisibility(View.VISIBLE);
    }

    // 未购买时把所选班级组装成订单商品列表并进入支付页
    private void goToOrderPay(List<ComboDetailBean.DataBean.ClassRoomBean> selectClassRooms) {
        if (selectClassRooms != null && !selectClassRooms.isEmpty()) {
            // The order screen opens only while selectedType is 0; for any other stored buy type
            // the call returns without action.
            if (selectedType == 0) {
                GoodListBean goodListBean = new GoodListBean();
                // Integer.parseInt throws NumberFormatException when comboId is not numeric.
                goodListBean.setCombo_id(Integer.parseInt(comboId));
                List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
                for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : selectClassRooms) {
                    GoodListBean.GoodsListBean goodsBean = new GoodListBean.GoodsListBean();
                    goodsBean.setClassroom_id(Integer.valueOf(classRoomBean.getId()));
                    goodsList.add(goodsBean);
                    // Sets the same list object on each pass, so the bean ends up holding every
                    // selected class room id in selection order.
                    goodListBean.setGoods_list(goodsList);
                }
                Intent intent = new Intent(this, OrderPayActivity.class);
                // The order is handed over as one Gson JSON string in the goods_list extra.
                intent.putExtra("goods_list", new Gson().toJson(goodListBean));
                startActivity(intent);
            }
            return;
        }
        Toast.makeText(this, "请选择套餐", Toast.LENGTH_SHORT).show();
    }

    //汇总所选班级的全部课程
    public List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> collectCourses(List<ComboDetailBean.DataBean.ClassRoomBean> mClassRoom) {
        // Courses are appended in selection order and duplicates are kept; a null or empty input
        // gives an empty list.
        List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> result = new ArrayList<>();

        if (mClassRoom != null && !mClassRoom.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean b : mClassRoom) {
                result.addAll(b.getCourse());
            }
        }

        return result;
    }

    /**
     * Sums price into r0 and now_price into r1 as doubles, then formats both with "0.00", e.g.
     * 199.9 plus 99.9 prints as "299.80". An empty or null list gives ("0.00", "0.00"), and a
     * price that is not a number throws NumberFormatException.
     */
    public Pair<String, String> calcPriceRange(List<ComboDetailBean.DataBean.ClassRoomBean> mClassRoom) {
        String result0;
        String result1;

        double r0 = 0.0;
        double r1 = 0.0;
        final List<ComboDetailBean.DataBean.ClassRoomBean> selectClassRooms = new ArrayList<>();

        if (mClassRoom != null && !mClassRoom.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean b : mClassRoom) {
                selectClassRooms.add(b);
            }
        }

        for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : selectClassRooms) {
            r0 = r0 + Double.valueOf(classRoomBean.getPrice());
            r1 = r1 + Double.valueOf(classRoomBean.getNow_price());
        }

        DecimalFormat df = new DecimalFormat("0.00");
        result0 = df.format(new BigDecimal(r0));
        result1 = df.format(new BigDecimal(r1));

        return new Pair<>(result0, result1);
    }

    /**
     * Adds the class_hour of each class room as an integer; an empty or null list gives 0 and a
     * value that is not a whole number throws NumberFormatException.
     */
    public int sumClassHours(List<ComboDetailBean.DataBean.ClassRoomBean> mClassRoom) {
        int r = 0;
        final List<ComboDetailBean.DataBean.ClassRoomBean> selectClassRooms = new ArrayList<>();

        if (mClassRoom != null && !mClassRoom.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean b : mClassRoom) {
                selectClassRooms.add(b);
            }
        }
        for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : selectClassRooms) {
            int hour = Integer.valueOf(classRoomBean.getClass_hour());
            r = r + hour;
        }

        return r;
    }

    @Override
    public void showLoading() {
        // Each call of this presenter callback opens EditOrderActivity.
        Intent intent = new Intent(this, EditOrderActivity.class);
        startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showPartCourse(PartCourseDetailsBean.DataBean body) {
        loadCover(body.getImg());

        // Integer.parseInt throws if the part-course id is not numeric; classRoomId is replaced
        // before any text is set.
        classRoomId = Integer.parseInt(body.getId());
        tvTitle.setText(body.getName());

        tvIntroduce.setText(body.getIntro());

        tvClassHour.setText("课时：" + body.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + body.getValid_day() + "天");
        tvTag.setText(body.getNumber() + "人已学习");

        /* 热点标签 */
        for (int i = 0; i < body.getTag().size(); i++) {
            TextView btn = new TextView(this);
            btn.setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(2), DisplayUtils.dp2px(15), DisplayUtils.dp2px(2));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                lp.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            btn.setLayoutParams(lp);

            btn.setText(body.getTag().get(i).getTag_name());
            btn.setTextSize(12);
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            btn.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(btn);
        }

        if (descriptionFragment != null) {
            descriptionFragment.loadDescription(body.getDesc());
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showCourseDetails(CourseDetailsBean.DataBean d) {
        // Stored for showRecords, showLastWatch and the download button, which all walk its course
        // tree.
        courseDetail = d;
        loadCover(d.getImg());
        classroomType = Integer.parseInt(d.getClassroom_type());
        // Runs initTabs again, replacing all three fragments; later callbacks reach the new
        // instances.
        initTabs();

        classRoomId = Integer.parseInt(d.getId());
        tvTitle.setText(d.getName());

        tvIntroduce.setText(d.getIntro());

        tvClassHour.setText("课时：" + d.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + d.getValid_day() + "天");
        tvTag.setText(d.getNumber() + "人已学习");

        // The original price is shown with a currency sign and struck through.
        tvOldPrice.setText("¥" + d.getPrice());
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        /* 热点标签 */
        for (int i = 0; i < d.getTag().size(); i++) {
            TextView btn = new TextView(this);
            btn.setPadding(DisplayUtils.dp2px(4), DisplayUtils.dp2px(2), DisplayUtils.dp2px(4), DisplayUtils.dp2px(2));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                lp.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            btn.setLayoutParams(lp);

            btn.setText(d.getTag().get(i).getTag_name());
            btn.setTextSize(10);
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(Color.parseColor("#2B4A65"));
            btn.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(btn);
        }
    }

    @Override
    public void onNetChange(int state) {
        super.onNetChange(state);
        // Shows the mobile-data toast when BaseActivity reports state 0 and the "WIFIPlay"
        // preference is "0".
        if (state == 0 && AppUtils.getStringPref("WIFIPlay").equals("0")) {
            ToastUtils2.showToast("当前正在使用手机移动网络流量");
        }
    }

    @Override
    public void showLastWatch(LastWatchVideoBean.DataBean body) {
        // Moves to tab 1, then stores the ids of the last watched lesson as the current lesson.
        tablayout.setCurrentTab(1);
        courseId = Integer.parseInt(body.getCourse_id());
        chapterId = Integer.parseInt(body.getChapter_id());
        itemId = Integer.parseInt(body.getItem_id());

        // Unfolds the matching course and its matching chapter and pushes the list to the
        // catalogue; the break ends only the chapter loop.
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            if (body.getCourse_id().equals(courseDetail.getCourse().get(i).getId())) {
                courseDetail.getCourse().get(i).setUnfold(true);
                for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                    if (body.getChapter_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getId())) {
                        courseDetail.getCourse().get(i).getChapter().get(j).setUnfold(true);
                        if (catalogueFragment != null) {
                            catalogueFragment.setCourseList(courseDetail.getCourse());
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setStatusBar() {
        // Black status bar with the fullscreen flag cleared and system bars visible.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshLayout();
    }
}
