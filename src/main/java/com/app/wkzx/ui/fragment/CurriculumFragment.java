/*
 * Shows a paged list of combo packages for one subject, with pull-to-refresh, load-more paging, an
 * optional header banner and a discount strip with a live countdown. Course results reach the view
 * callbacks below, which end the refresh or load-more state and append rows; pageNum and subjectId
 * are the request state they share. The discount request fills the strip and starts a one-second
 * Timer that hands each tick to the handler, which counts down the four time fields and writes
 * them into the bound text views. initView must run before refreshSubject, and onDestroyView stops
 * requests, bindings and the timer.
 */
package com.app.wkzx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.view.CurriculumView2;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseSearchRequests;
import com.app.wkzx.presenter.CurriculumListPresenter;
import com.app.wkzx.ui.activity.ComboDetailActivity;
import com.app.wkzx.ui.activity.CurriculumVideoPlaying;
import com.app.wkzx.ui.activity.WebActivity;
import com.app.wkzx.ui.adapter.CurriculumAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;
import com.app.wkzx.update.entity.DiscoutEntity;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.zikao.SpecializePopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CurriculumFragment extends BaseFragment implements CurriculumView2 {
    /**
     * Holds the one fragment that newInstance returns for the life of the process.
     */
    private static CurriculumFragment instance;
    Unbinder unbinder;
    @BindView(R.id.rv_Curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.n_ScrollView)
    NestedScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    @BindView(R.id.iv_dz_bg)
    ImageView ivDzBg;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMin;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.layout_dz)
    LinearLayout layouDz;

    private SpecializePopup specializePopup;
    /**
     * Page for the next course request; set to 1 on every fresh load and raised only by load-more.
     */
    private int pageNum = 1;
    private CurriculumAdapter adapter;
    private CourseSearchRequests presenter;
    /**
     * Subject used by every request; read from the arguments once, then changed only by
     * refreshSubject.
     */
    private String subjectId;
    /**
     * Timer and task of the running countdown; startCountdown cancels both before creating new
     * ones, so only one countdown ticks.
     */
    private Timer countDownTimer;
    TimerTask timerTask;


    /**
     * Countdown parts shown on screen. startCountdown overwrites them from the end time, and they
     * stay as they are if that time fails to parse.
     */
    private long days = 28;
    private long hours = 11;
    private long seconds = 56;
    private long minutes = 32;

    /**
     * 减一秒
     */
    private void decrementCountdown() {
        // Borrows down the chain: the per-second field wraps to 59 and takes one from the next
        // field, which wraps to 59, then hours wrap to 23 and take a day. For example, 1 day
        // 0:00:00 becomes 0 days 23:59:59. Once days would drop below zero, every part is set to
        // 0, which the handler treats as the end.
        minutes = minutes - 1;
        if (minutes < 0) {
            seconds = seconds - 1;
            minutes = 59;
            if (seconds < 0) {
                seconds = 59;
                hours = hours - 1;
                if (hours < 0) {
                    hours = 23;
                    days = days - 1;
                    if (days < 0) {
                        days = 0;
                        hours = 0;
                        seconds = 0;
                        minutes = 0;
                    }
                }
            }
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                decrementCountdown();
                tvDay.setText("" + days);
                tvHour.setText(formatTwoDigits(hours));
                // The fields are named the other way round: "minutes" counts the seconds (it
                // drops each tick) and "seconds" the minutes.
                tvSecond.setText(formatTwoDigits(minutes));
                tvMin.setText(formatTwoDigits(seconds));
                // After the clamp in decrementCountdown all four parts are zero, so the timer
                // stops once 0 00:00:00 has been shown.
                if (minutes == 0 && days == 0 && hours == 0 && seconds == 0) {
                    countDownTimer.cancel();
                }
            }

        }
    };

    /**
     * The subject id is stored only on the first call; later calls return the same instance and
     * ignore their argument, so a new subject has to go through refreshSubject.
     */
    public static CurriculumFragment newInstance(String subjectId) {
        if (instance == null) {
            instance = new CurriculumFragment();
            Bundle args = new Bundle();
            args.putString("subject_id", subjectId);
            instance.setArguments(args);
        }
        return instance;
    }

    /**
     * The request is tagged with the class's simple name, and onDestroyView cancels that tag. On
     * success the strip shows its image (only for a non-empty URL), the discount text and the
     * countdown. A response without data, or any exception while parsing or filling the views,
     * hides the strip. The error callback leaves the strip as it was.
     */
    private void loadDiscount(String subjectId) {
        OkGo.<String>get("https://api.courses.example/mv1/combo/discount").tag(CurriculumFragment.class.getSimpleName())
                .params("subject_id", subjectId)
                .execute(new DataCallback(getActivity()) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            DiscoutEntity entity = new Gson().fromJson(body, DiscoutEntity.class);
                            if (entity != null && entity.getData() != null) {
                                if (!TextUtils.isEmpty(entity.getData().getImg())) {
                                    Glide.with(getActivity()).load(entity.getData().getImg()).into(ivDzBg);
                                }
                                tvZk.setText(entity.getData().getDiscount());
                                startCountdown(entity.getData().getEnd_time());
                                layouDz.setVisibility(View.VISIBLE);
                            } else {
                                layouDz.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            layouDz.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDataError(String msg) {

                    }
                });

    }


    /**
     * Pads to two digits: 5 becomes "05", and 12 stays "12".
     */
    private String formatTwoDigits(long val) {
        return val >= 10 ? (val + "") : ("0" + val);
    }

    /**
     * 开始倒计时
     *
     * @param endTime 结束时间
     */
    private void startCountdown(String endTime) {
        // Parses the end time in the default time zone, then splits the remaining milliseconds by
        // truncating division, subtracting the larger parts each time. For example, 1 day 2 h 3
        // min 4 s = 93,784,000 ms gives day 1, hour 26 - 24 = 2, then 3 in the field named seconds
        // and 4 in the field named minutes, which matches how the handler displays them.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date nowDate = new java.util.Date(System.currentTimeMillis());
            Date endDate = simpleDateFormat.parse(endTime);
            // An end time less than a second away, or already past, gives parts that are zero or
            // negative, because division truncates toward zero. The first tick then borrows past
            // days, so everything clamps to 0 and the handler stops the timer.
            long diff = endDate.getTime() - nowDate.getTime();
            long day = diff / (1000 * 60 * 60 * 24);
            days = day;
            long hour = diff / (60 * 60 * 1000) - day * 24;
            hours = hour;
            long sec = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
            seconds = sec;
            long min = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - sec * 60;
            minutes = min;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cancelling the old timer and task stops repeated loads, such as refreshSubject, from
        // running two countdowns into the same fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        countDownTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick fires with no delay and then every 1000 ms, so the display starts one
        // second below the computed remainder.
        countDownTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.curriculum;
    }

    @Override
    protected void initView() {
        // The argument is read only while subjectId is unset, so a subject chosen by
        // refreshSubject survives the view being rebuilt.
        if (subjectId == null) {
            subjectId = getArguments().getString("subject_id");
        }
        pageNum = 1;
        presenter = new CurriculumListPresenter(this);
        adapter = new CurriculumAdapter(R.layout.recommended_item, null);
        ((SimpleItemAnimator) rvCurriculum.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCurriculum.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shows this view while it has no rows. Its button posts a sticky tab switch
        // to index 0, which a subscriber registered later still receives.
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgDefaultIcon = (ImageView) emptyView.findViewById(R.id.img_Icon);
        TextView tvDefaultTip = (TextView) emptyView.findViewById(R.id.tv_Tip);
        TextView tvDefaultButton = (TextView) emptyView.findViewById(R.id.tv_Button);
        imgDefaultIcon.setImageResource(R.mipmap.new_default_icon);
        tvDefaultTip.setText("暂无相关课程哦~");
        tvDefaultButton.setText("去首页看看");
        tvDefaultButton.setVisibility(View.VISIBLE);
        tvDefaultButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new TabSwitchEvent(0));
            }
        });
        adapter.setEmptyView(emptyView);
        rvCurriculum.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CurriculumVideoPlaying.class);
                // The cast expects rows added by showComboPackages; a tap opens the combo detail
                // for that row's combo id.
                ComboPackageBean.DataBean.ListBean listBean = (ComboPackageBean.DataBean.ListBean) CurriculumFragment.this.adapter.getData().get(position);
                startActivity(ComboDetailActivity.newIntent(getActivity(), listBean.getCombo_id()));
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it; showComboPackages appends the
                // result, and showEmpty ends paging.
                pageNum++;
                adapter.setEnableLoadMore(true);
                presenter.requestCourses(pageNum, 2, subjectId, getActivity());
            }
        }, rvCurriculum);
        pullDownRefreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull restarts at page 1 and clears the rows first, so the rows appended next
                // replace the old list.
                pageNum = 1;
                adapter.setNewData(null);
                presenter.requestCourses(pageNum, 2, subjectId, getActivity());
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Tests the nested scroll view rather than the given content, so a pull starts a
                // refresh only when that scroll view is at its top.
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, nScrollView, header);
            }
        });
        presenter.requestCourses(pageNum, 2, subjectId, getActivity());
        loadDiscount(subjectId);
    }

    /**
     * Needs initView to have run, because it uses adapter and presenter. It resets paging, clears
     * the rows and reloads both the list and the discount strip for the new subject.
     */
    public void refreshSubject(String subjectId) {
        this.subjectId = subjectId;
        pageNum = 1;
        adapter.setNewData(null);
        presenter.requestCourses(pageNum, 2, subjectId, getActivity());
        loadDiscount(subjectId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view that BaseFragment inflated; the Unbinder is kept
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending discount requests tagged in loadDiscount, so their callbacks do not
        // reach the unbound views.
        OkGo.getInstance().cancelTag(CurriculumFragment.class.getSimpleName());
        unbinder.unbind();
        presenter.onDestroy();
        // The countdown writes into the views just unbound: stop it and drop its pending ticks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeMessages(1);

    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void showEmpty() {
        // Ends load-more with the no-more-data footer while paging is on.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoading() {
        // Only finishes a running pull-to-refresh.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showPrice(String cover, String link) {
        // Reuses the first child of an existing header, so repeated calls update one banner
        // instead of stacking headers.
        final View headerView = adapter.getHeaderLayoutCount() == 0
                ? getLayoutInflater().inflate(R.layout.single_banner, null)
                : adapter.getHeaderLayout().getChildAt(0);
        ImageView img_Head = (ImageView) headerView.findViewById(R.id.img_Single_Banner);
        // Cross-fades the cover in, centre-cropped with corners rounded by 9 px.
        Glide.with(this).load(cover).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(9)))
                .into(img_Head);
        if (adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headerView);
        }
        // A null cover hides the image, but the header stays in the list.
        if (cover != null) {
            img_Head.setVisibility(View.VISIBLE);
        } else {
            img_Head.setVisibility(View.GONE);
        }
        img_Head.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // A tap opens the link in WebActivity only when a link was given.
                if (link != null) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", link);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showCurriculums(List<CurriculumBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void showComboPackages(List<ComboPackageBean.DataBean.ListBean> listBeans) {
        // Ends whichever state started this load, refresh or load-more, before appending the rows.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(listBeans);
    }
}
