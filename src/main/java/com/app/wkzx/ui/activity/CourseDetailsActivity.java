/*
 * Shows one course package with its title, prices or purchased state and its list of courses, and
 * routes the bottom buttons to dialing support, buying, or resuming the last watched video.
 * initView reads the "id" extra and asks the presenter for details. The presenter answers through
 * the CourseDetailsView callbacks, and showCourseDetails in turn requests the section part using
 * the same id. These callbacks fill the courseDetails, partCourseDetails and buyStatus fields that
 * the click handlers read later. When partCourseDetails is set, it takes precedence over
 * courseDetails for the shown text and image and for the ids passed to the player.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.presenter.CoursePartPresenter;
import com.app.wkzx.presenter.QuestionSectionPresenter;
import com.app.wkzx.ui.adapter.CourseSetmealAdapter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.view.CourseDetailsView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CourseDetailsActivity extends BaseActivity implements CourseDetailsView {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_button_a)
    TextView txtButtonA;
    @BindView(R.id.txt_button_b)
    TextView txtButtonB;
    @BindView(R.id.txt_now_price)
    TextView txtNowPrice;
    @BindView(R.id.txt_original_price)
    TextView txtOriginalPrice;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_deadline_time)
    TextView txtDeadlineTime;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.video_Icon)
    ImageView videoIcon;

    /**
     * Starts with no rows; showProgress fills it from courseDetails.getCourse().
     */
    private CourseSetmealAdapter courseSetmealAdapter;
    private QuestionSectionPresenter presenter;
    /**
     * Set by showCourseDetails. Its String id is parsed to int wherever the presenter needs it,
     * which throws NumberFormatException if the id is not numeric.
     */
    private CourseDetailsBean.DataBean courseDetails;
    /**
     * Set by showPartCourseDetails. When non-null it overrides courseDetails for display and for
     * the player extras, and it turns off both actions of txtButtonB.
     */
    private PartCourseDetailsBean.DataBean partCourseDetails;
    /**
     * Purchase state from showProgress: 0 means not bought, and any other value is treated as
     * bought. It starts at 0, so until showProgress runs a click is handled as not bought.
     */
    private int buyStatus;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_details;
    }


    @Override
    public void initView() {
        presenter = new CoursePartPresenter(this);
        // If the caller supplied no id, -1 is sent to the presenter.
        int id = getIntent().getIntExtra("id", -1);
        presenter.loadCourseDetails(id, this);
        // setFlags replaces the paint's whole flag set, so strike-through becomes the only paint
        // flag on the original price.
        txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        courseSetmealAdapter = new CourseSetmealAdapter(R.layout.item_rlv_course_setmeal, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleView.setAdapter(courseSetmealAdapter);
        // Only the row child with id txt_button reacts. The row item is cast to CourseBean because
        // the list comes from courseDetails.getCourse().
        courseSetmealAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.txt_button) {
                    Intent intent = new Intent(CourseDetailsActivity.this, CurriculumVideoPlaying.class);
                    intent.putExtra("chapter", ((CourseDetailsBean.DataBean.CourseBean) adapter.getData().get(position)).getChapter());
                    intent.putExtra("name", ((CourseDetailsBean.DataBean.CourseBean) adapter.getData().get(position)).getName());
                    intent.putExtra("buyStatus", buyStatus);
                    // A non-null partCourseDetails wins; otherwise courseDetails must already be
                    // loaded, because it is dereferenced here.
                    if (partCourseDetails != null) {
                        intent.putExtra("classroom_id", partCourseDetails.getId());
                        intent.putExtra("img", partCourseDetails.getImg());
                    } else {
                        intent.putExtra("classroom_id", courseDetails.getId());
                        intent.putExtra("img", courseDetails.getImg());
                    }

                    startActivity(intent);
                }
            }
        });
    }


    @OnClick({R.id.txt_share, R.id.txt_button_a, R.id.txt_button_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_button_a://联系客服
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                intent.setData(Uri.parse(AppUtils.SERVICE_PHONE));
                startActivity(intent);
                break;
            case R.id.txt_button_b:
                // Both branches act only when no part details were loaded, so with
                // partCourseDetails set this button does nothing. If not bought (0), it starts a
                // purchase; otherwise it asks for the last watched video, which is answered in
                // showLastWatched.
                if (buyStatus == 0) {
                    if (partCourseDetails == null) {
                        //立即购买 套餐
                        presenter.buyCourse(Integer.parseInt(courseDetails.getId()), this);
                    }
                } else {
                    if (partCourseDetails == null) {
                        //从哪个视频开始套餐
                        presenter.loadLastWatched(Integer.parseInt(courseDetails.getId()), this);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCourseDetails(CourseDetailsBean.DataBean data) {
        courseDetails = data;
        toolbarTitle.setText(data.getName());
        // Chains the second request: the part details are requested only once the package id is
        // known, using that id parsed to int.
        presenter.loadSectionPart(Integer.parseInt(courseDetails.getId()), this);

    }

    @Override
    public void showPartCourseDetails(PartCourseDetailsBean.DataBean data) {
        partCourseDetails = data;
        toolbarTitle.setText(data.getName());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProgress(int data) {
        // Stored first so that later clicks and player launches see the same state that is shown
        // here.
        buyStatus = data;

        //  0 未购买     1 已购买
        if (data == 0) {

            // Not bought: prices, intro, validity days, class hours and cover image come from
            // partCourseDetails when present, or else from courseDetails, which must then be
            // non-null.
            if (partCourseDetails != null) {
                txtNowPrice.setText("¥" + StringUtils.formatPrice(partCourseDetails.getNow_price()));
                txtOriginalPrice.setText("¥" + StringUtils.formatPrice(partCourseDetails.getPrice()));
                txtRemark.setText(partCourseDetails.getIntro());
                txtDeadlineTime.setText("有效期：" + partCourseDetails.getValid_day() + "天");
                txtClass.setText("课时：" + partCourseDetails.getClass_hour());
                Glide.with(this).load(partCourseDetails.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            } else {
                txtNowPrice.setText("¥" + StringUtils.formatPrice(courseDetails.getNow_price()));
                txtOriginalPrice.setText("¥" + StringUtils.formatPrice(courseDetails.getPrice()));
                txtRemark.setText(courseDetails.getIntro());
                txtDeadlineTime.setText("有效期：" + courseDetails.getValid_day() + "天");
                txtClass.setText("课时：" + courseDetails.getClass_hour());
                Glide.with(this).load(courseDetails.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            }

        } else {
            // Bought: the price row is hidden, the name is shown in its place, and txtButtonB is
            // relabelled to continue learning.
            txtName.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            txtButtonB.setText("继续学习");
            if (partCourseDetails != null) {
                txtName.setText(partCourseDetails.getName());
                txtRemark.setText(partCourseDetails.getIntro());
                txtDeadlineTime.setText("有效期：" + partCourseDetails.getValid_day() + "天");
                txtClass.setText("课时：" + partCourseDetails.getClass_hour());
                Glide.with(this).load(partCourseDetails.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            } else {
                txtName.setText(courseDetails.getName());
                txtRemark.setText(courseDetails.getIntro());
                txtDeadlineTime.setText("有效期：" + courseDetails.getValid_day() + "天");
                txtClass.setText("课时：" + courseDetails.getClass_hour());
                Glide.with(this).load(courseDetails.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            }
        }

        // The list is filled only from courseDetails, even when part details drive the header; if
        // no package is loaded, the list keeps its current rows.
        if (courseDetails != null) {
            courseSetmealAdapter.setNewData(courseDetails.getCourse());
        }
    }

    @Override
    public void showCourseEmpty() {
        // An empty-course answer sends the user to order editing.
        startActivity(new Intent(CourseDetailsActivity.this, EditOrderActivity.class));
    }

    @Override
    public void showLastWatched(LastWatchVideoBean.DataBean data) {
        Intent intent = new Intent(this, CurriculumVideoPlaying.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing player instance in this task. It
        // closes the activities above that instance and delivers this intent through onNewIntent
        // instead of stacking a new player.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The first row whose id equals the last watched course id supplies chapter and name; if
        // no row matches, those two extras are left out.
        for (int i = 0; i < courseSetmealAdapter.getData().size(); i++) {

            if ((data.getCourse_id()).equals(courseSetmealAdapter.getData().get(i).getId())) {
                intent.putExtra("chapter", courseSetmealAdapter.getData().get(i).getChapter());
                intent.putExtra("name", courseSetmealAdapter.getData().get(i).getName());
                break;
            }
        }
        intent.putExtra("buyStatus", buyStatus);
        // Each id string is parsed to int, so a non-numeric value throws NumberFormatException
        // before the launch.
        intent.putExtra("classroom_id", Integer.parseInt(data.getClassroom_id()));
        intent.putExtra("QuickPlay", true);
        intent.putExtra("course_id", Integer.parseInt(data.getCourse_id()));
        intent.putExtra("chapter_id", Integer.parseInt(data.getChapter_id()));
        intent.putExtra("item_id", Integer.parseInt(data.getItem_id()));


        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // CourseDetailsActivity_ViewBinding, rooted at the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base teardown; the presenter is created in initView,
        // so initView must have run for this call to succeed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
