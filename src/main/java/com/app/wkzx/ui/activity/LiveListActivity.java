/*
 * Shows a paged list of live classrooms filtered by subject and by a free, paid or all flag, and
 * sends a tapped item to a live page, a sign-in page or a play-URL request. initView reads the
 * filters from the intent, sets up the adapter and asks the presenter for subjects. showSubjects
 * swaps the intent's subject for its parent subject and requests page 1, while showLiveSubjects
 * and showNoMore append pages and end paging. Both dropdowns reset paging, clear the list and
 * reload. The position field links a click to the later asynchronous buy-status callback.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.BuyStatusBean;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CoursePlayerPresenter;
import com.app.wkzx.presenter.CurriculumPresenter2;
import com.app.wkzx.ui.adapter.DropDownListAdapter;
import com.app.wkzx.ui.adapter.LiveListActivityAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.ToastUtils3;
import com.app.wkzx.view.LiveSubjectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity implements LiveSubjectView {
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;

    private CoursePlayerPresenter presenter;
    private LiveListActivityAdapter adapter;

    /**
     * One-based page number; load-more increments it and every filter change resets it to 1.
     */
    private int pageNum = 1;
    /**
     * 1 means free, 0 paid and -1 all; -1 is also the default when the intent carries no value.
     */
    private int isFree;
    /**
     * Starts as the intent's subject id, may be replaced by the parent id in showSubjects, and is
     * replaced again by a dropdown choice.
     */
    private String subjectId;

    /**
     * Adapter index of the last tapped item; checkBuyStatus's callback and openLiveActivity read
     * it when they run, not when the tap happened.
     */
    private int position;
    /**
     * Top-level subjects for the subject dropdown; showSubjects appends to it and never clears it.
     */
    private List<CourseSubjectBean> subjects = new ArrayList<>();

    /**
     * Marks paging as finished so the footer shows its end state and stops asking for more, but
     * only while load-more is enabled.
     */
    @Override
    public void showNoMore() {
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Ends the footer's loading state before appending; filter changes clear the data first, so
     * page 1 then starts a fresh list.
     */
    @Override
    public void showLiveSubjects(List<LiveListBean.DataBean.ListBean> rows) {
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(rows);
    }

    /**
     * Adds every top-level subject to the dropdown list and looks for the current subjectId among
     * each subject's children. On a match it shows the parent's name and uses the parent's id.
     * Example: intent id "12", child 12 with parent_id 3, and subject 3 present, so the label
     * becomes subject 3's name and subjectId becomes "3".
     */
    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeans) {
        for (int i = 0; i < subjectBeans.size(); i++) {
            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
            courseSubjectBean.setId(subjectBeans.get(i).getId());
            courseSubjectBean.setName(subjectBeans.get(i).getName());
            subjects.add(courseSubjectBean);
            for (int j = 0; j < subjectBeans.get(i).getList().size(); j++) {
                if (subjectId.equals(String.valueOf(subjectBeans.get(i).getList().get(j).getId()))) {
                    for (int k = 0; k < subjectBeans.size(); k++) {
                        if (subjectBeans.get(i).getList().get(j).getParent_id() == subjectBeans.get(k).getId()) {
                            tvSubjectName.setText(subjectBeans.get(k).getName());
                            subjectId = String.valueOf(subjectBeans.get(k).getId());
                            break;
                        }
                    }
                    // Stops scanning this subject's children after the first match; the outer loop
                    // still goes on, so all top-level subjects are added.
                    break;
                }
            }
        }
        // The first list request waits for the subjects so that it uses the resolved parent id.
        presenter.loadCourseProgress(pageNum, isFree, subjectId, this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.live_list;
    }

    @Override
    public void initView() {
        // The presenter reports back through this activity's LiveSubjectView methods.
        presenter = new CurriculumPresenter2(this);
        Intent intent = getIntent();
        isFree = intent.getIntExtra("is_free", -1);
        subjectId = intent.getStringExtra("subject_id");
        if (isFree == 1) {
            tvType.setText("免费");
        } else if (isFree == 0) {
            tvType.setText("付费");
        } else {
            tvType.setText("全部");
        }
        // Starts with no rows; showLiveSubjects fills it.
        adapter = new LiveListActivityAdapter(R.layout.my_live_item, null);
        // Empty-state view with the second tip line hidden, shown while the adapter has no rows.
        View inflate = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView ivDefaultImg = inflate.findViewById(R.id.iv_default_img);
        TextView tvDefaultTips = inflate.findViewById(R.id.tv_default_tips_1);
        TextView tvDefaultTips2 = inflate.findViewById(R.id.tv_default_tips_2);
        tvDefaultTips2.setVisibility(View.GONE);
        ivDefaultImg.setImageResource(R.mipmap.live_default_icon);
        tvDefaultTips.setText("暂无直播信息");
        adapter.setEmptyView(inflate);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_Study:
                    // Saved for the buy-status callback, which reads the item only after the
                    // network reply.
                    this.position = position;
                    // Items with is_free "0" check purchase status first; all other items go
                    // straight to the live entry logic below.
                    if (this.adapter.getItem(position).getIs_free().equals("0")) {
                        checkBuyStatus(Integer.parseInt(this.adapter.getItem(position).getId()));//查看购买状态
                    } else {
                        // Uses the last entry of the item's live list as the current session; a
                        // null or empty list makes the tap do nothing.
                        List<LiveListBean.DataBean.ListBean.LiveBean> lives = this.adapter.getItem(position).getLive();
                        LiveListBean.DataBean.ListBean.LiveBean liveBean;
                        if (lives != null && lives.size() > 0) {
                            liveBean = lives.get(lives.size() - 1);
                            // Inside the session's window, a set unusedFlagB sends the user to the
                            // sign-in page instead. Outside the window, or when the flag is clear,
                            // LiveActivity opens with the last live_id and the classroom id.
                            if (AppUtils.isInTimeRange(this.adapter.getItem(position).getCurrent_time(), liveBean.getStart_time(), liveBean.getEnd_time())) {
                                if (AppUtils.unusedFlagB) {
                                    Intent intent1 = new Intent(mContext, LoGoSignInActivity.class);
                                    startActivity(intent1);
                                } else {
                                    Intent intent1 = new Intent(mContext, LiveActivity.class);
                                    intent1.putExtra("live_id", lives.get(lives.size() - 1).getLive_id());
                                    intent1.putExtra("classroom_id", this.adapter.getItem(position).getId());
                                    // SINGLE_TOP reuses a LiveActivity that is already on top
                                    // instead of stacking another copy.
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent1);
                                }

                            } else {
                                Intent intent1 = new Intent(mContext, LiveActivity.class);
                                intent1.putExtra("live_id", lives.get(lives.size() - 1).getLive_id());
                                intent1.putExtra("classroom_id", this.adapter.getItem(position).getId());
                                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent1);
                            }
                        }
                    }
                    break;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, so the request asks for the next
                // page.
                pageNum += 1;

                adapter.setEnableLoadMore(true);
                presenter.loadCourseProgress(pageNum, isFree, subjectId, LiveListActivity.this);
            }
        }, rvLive);
        // Loads the subject dropdown; showSubjects then requests the first page with the intent's filters.
        presenter.loadCoursePlayer(LiveListActivity.this);
    }

    /**
     * Asks the server for the classroom's buy status with package_type "3". Status 0 opens
     * LiveActivity. Any other status, inside the item's min_time to max_time window, goes to
     * sign-in when unusedFlagB is set and otherwise requests a play URL for the last live. Outside
     * the window, LiveActivity opens. Parse errors are only printed.
     */
    private void checkBuyStatus(int classroom_id) {
        OkGo.<String>get("https://api.course.example/mv1/class-room/buy-status")
                .tag(mContext.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("package_type", "3")
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson helper = new Gson();
                        try {
                            if (helper.fromJson(s, BuyStatusBean.class).getData().getBuy_status() == 0) {
                                openLiveActivity();
                            } else {
                                // Reads the item at the saved position at reply time, using the
                                // item's own current_time as "now".
                                if (AppUtils.isInTimeRange(adapter.getItem(position).getCurrent_time(), adapter.getItem(position).getMin_time(), adapter.getItem(position).getMax_time())) {//直播时间
                                    if (AppUtils.unusedFlagB) {
                                        Intent intent1 = new Intent(mContext, LoGoSignInActivity.class);
                                        startActivity(intent1);
                                    } else {
                                        List<LiveListBean.DataBean.ListBean.LiveBean> lives = adapter.getItem(position).getLive();
                                        requestPlayUrl(lives.get(lives.size() - 1).getLive_id(), adapter.getItem(position).getId());
                                    }
                                } else {
                                    openLiveActivity();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        // Server or network errors are shown to the user as a toast.
                        ToastUtils3.show(s);
                    }
                });
    }

    /**
     * Fetches the play URL for one live and classroom. It then writes the requested live_id into
     * the reply and stores frequency_no as the channel id on AppUtils.user. Last, it starts
     * LivePlayActivity with the FLV URL, online count and both ids. Failures while parsing are
     * only printed.
     */
    private void requestPlayUrl(String live_id, String classroom_id) {
        OkGo.<String>get("https://api.course.example/mv1/live-course/play-url")
                .tag(mContext.getClass().getSimpleName())
                .params("live_id", live_id)
                .params("classroom_id", classroom_id)
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            LiveUrlBean bean = new Gson().fromJson(s, LiveUrlBean.class);
                            // Overwrites the reply's live_id with the id this request was made
                            // for, so the extra below always matches the request.
                            bean.getData().setLive_id(live_id);
                            LiveUrlBean.DataBean dataBean = bean.getData();
                            AppUtils.user.setChannelId(dataBean.getFrequency_no());
                            Intent intent = new Intent(mContext, LivePlayActivity.class);
                            intent.putExtra("play_url", dataBean.getPlay_flv_url());
                            intent.putExtra("online_num", dataBean.getOnline_num());
                            intent.putExtra("live_id", dataBean.getLive_id());
                            intent.putExtra("classroom_id", classroom_id);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        ToastUtils3.show(s);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the binding class.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectDropdown(subjects);
                break;
            case R.id.tv_Type:
                // The dropdown's order is all, free, paid; showTypeDropdown maps the chosen text,
                // not its index, to isFree.
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("免费");
                list.add("付费");
                showTypeDropdown(list);
                break;
        }
    }

    /**
     * Popup anchored under the subject label, one third of the screen wide. Picking a subject
     * updates the label and subjectId, resets paging, clears the list and requests page 1.
     */
    private void showSubjectDropdown(List<CourseSubjectBean> subjects) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mPopWindow = new PopupWindow(popupView, DisplayUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.measure(0, 0);
        // Focusable so the popup takes input focus while it is shown.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView rv = popupView.findViewById(R.id.recycle_droplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjects);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSubjectName.setText(subjects.get(position).getName());
                subjectId = String.valueOf(subjects.get(position).getId());
                pageNum = 1;
                // Refers to the activity's list adapter; the callback's parameter named adapter is
                // the dropdown's.
                LiveListActivity.this.adapter.setNewData(null);
                presenter.loadCourseProgress(pageNum, isFree, subjectId, LiveListActivity.this);
                mPopWindow.dismiss();
            }
        });
    }

    private void showTypeDropdown(List<String> list) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Width is twice the type label's measured width, so it depends on the label having been
        // laid out.
        PopupWindow mPopWindow = new PopupWindow(popupView, tvType.getMeasuredWidth() * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.measure(0, 0);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvType, 0, 0);
        RecyclerView rv = popupView.findViewById(R.id.recycle_droplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter adapter = new DropDownListAdapter(R.layout.item_dropdown_list, list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvType.setText(list.get(position));
                // Maps the label text back to the flag: choosing the paid label gives isFree 0,
                // free gives 1 and anything else gives -1.
                if (list.get(position).equals("免费")) {
                    isFree = 1;
                } else if (list.get(position).equals("付费")) {
                    isFree = 0;
                } else {
                    isFree = -1;
                }
                pageNum = 1;
                LiveListActivity.this.adapter.setNewData(null);
                presenter.loadCourseProgress(pageNum, isFree, subjectId, LiveListActivity.this);
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Opens LiveActivity for the last live of the item at position; the item's live list must be
     * non-empty, because size() - 1 indexes from its end.
     */
    private void openLiveActivity() {
        List<LiveListBean.DataBean.ListBean.LiveBean> lives = adapter.getItem(position).getLive();
        Intent intent = new Intent(mContext, LiveActivity.class);
        intent.putExtra("live_id", lives.get(lives.size() - 1).getLive_id());
        intent.putExtra("classroom_id", adapter.getItem(position).getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the activity's teardown on to the presenter after the base class's own teardown.
        presenter.onDestroy();
    }
}
