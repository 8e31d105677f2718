/*
 * Shows a classroom's live sessions in a list and sends a tapped row to one of three players.
 * initView builds the adapter and presenter. setLiveList fills the list and starts a one-minute
 * LiveTimerTask that moves each row's current_time forward and redraws. onLiveItemClicked picks
 * the route: the presenter's loadLesson for type "1" rows, a BLW config request for other rows
 * without a vid, or DownloadVideoPlayActivity for ended rows that have a vid. openLivePlayer turns
 * a URL bean into replay or live play on the host LivePlayActivity.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.live.LivePlayHelper;
import com.app.wkzx.presenter.LiveUrlPresenter;
import com.app.wkzx.ui.activity.LivePlayActivity;
import com.app.wkzx.ui.activity.LoginActivity;
import com.app.wkzx.ui.adapter.LiveListAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.update.ui.DownloadVideoPlayActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

public class LiveListFragment extends OutLineFragment {
    /**
     * Set in onAttach only when the host is a LivePlayActivity and left null otherwise; the click
     * handler and LiveTimerTask both read it.
     */
    LivePlayActivity playActivity;
    /**
     * Public so the timer's UI runnable can call setNewData on it.
     */
    public LiveListAdapter liveAdapter;

    /**
     * 获取 appSecret 后进入 BLW 直播
     */
    private void startBlwLive(String blwChannelId, String liveId, String classroomId) {
        // On success the appSecret from the response's data object goes to
        // LivePlayHelper.checkPlayStatus with the row's channel, classroom and live ids.
        com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/live-course/app-blw-live-config")
                .execute(new DataCallback(playActivity) {
                    @Override
                    public void onDataError(String msg) {
                        ToastUtils2.show(msg);
                    }

                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            JSONObject root = new JSONObject(json);
                            // data is read as a string and parsed again, so any parse error ends
                            // in the catch and the failure toast.
                            JSONObject data = new JSONObject(root.getString("data"));
                            // A missing appSecret throws here and is caught below, so nothing
                            // starts and a message is shown.
                            final String appSecret = data.getString("appSecret");
                            if (appSecret != null) {
                                LivePlayHelper.checkPlayStatus(playActivity, blwChannelId, appSecret, classroomId, liveId);
                            }
                        } catch (Exception e) {
                            ToastUtils2.show("获取直播配置失败");
                        }
                    }
                });

    }

    @Override
    protected void openLivePlayer(LiveUrlBean.DataBean data) {
        // getActivity can return null or another activity; only a LivePlayActivity host gets
        // anything played.
        final FragmentActivity activity = getActivity();
        if (activity instanceof LivePlayActivity) {
            LivePlayActivity livePlayActivity = (LivePlayActivity) activity;
            // For live_status 0 a non-empty playback URL wins and plays as a replay; without one
            // the status string decides. Any other live_status plays the FLV URL directly.
            if (data.getLive_status() == 0) {
                if (data.getPlay_back_url() != null && !data.getPlay_back_url().equals("")) {
                    livePlayActivity.startPlayback(data.getPlay_back_url(), data.getOnline_num(), "回放");
                } else {
                    if (data.getLive_status_str().equals("未开始") || data.getLive_status_str().equals("已结束")) {

                    } else if (data.getLive_status_str().equals("暂无回放")) {
                    } else {
                        livePlayActivity.playWithUrl(data.getPlay_flv_url(), data.getOnline_num());
                    }
                }
            } else {
                livePlayActivity.playWithUrl(data.getPlay_flv_url(), data.getOnline_num());
            }
        }
    }

    @Override
    protected void onLiveItemClicked(int position) {
        // While AppUtils.unusedFlagB is set, a tap opens LoginActivity with tokenExpire true and
        // nothing plays.
        if (!AppUtils.unusedFlagB) {
            final LiveDetailBean.DataBean.LiveBean bean = liveAdapter.getData().get(position);
            liveName = liveAdapter.getData().get(position).getLive_name();
            // Matches the row's teacher_id against liveDetail's teacher ids and stores that
            // teacher's frequency_no as the user's channel id. The first match wins, and with no
            // match the earlier channel id stays.
            for (int i = 0; i < playActivity.liveDetail.getTeacherLive().size(); i++) {
                if (liveAdapter.getData().get(position).getTeacher_id().equals(playActivity.liveDetail.getTeacherLive().get(i).getId())) {
                    AppUtils.user.setChannelId(playActivity.liveDetail.getTeacherLive().get(i).getFrequency_no());
                    break;
                }
            }
            // Rows without a vid load through the presenter when type is "1" and go to BLW otherwise.
            if (StringUtils.isEmpty(bean.getVid())) {
                if (bean.getType().equals("1")) {
                    // The inherited presenter gets the live id, the classroom id, the host
                    // activity and the row's live status.
                    presenter.loadLesson(liveAdapter.getData().get(position).getLive_id(), playActivity.classroomId, getActivity(), bean.getLiveStatus());
                } else {
                    startBlwLive(bean.getBlw_channel_id(), bean.getLive_id(), playActivity.classroomId);
                }
            } else {
                // Rows with a vid open the recorded player only once now is past end_time and
                // is_playback is not "0". Otherwise the click does nothing.
                if (System.currentTimeMillis() > AppUtils.parseTimeMillis(bean.getEnd_time()) && !bean.getIs_playback().equals("0")) {
                    // Example: a row ending at 10:00, tapped at 10:01 with is_playback "1",
                    // reaches here. The bean carries vid, name, the live id as id, the classroom
                    // id and the drag flag, and is passed with a null third argument.
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean dataBean = new CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean();
                dataBean.setVid(bean.getVid());
                dataBean.setName(bean.getLive_name());
                dataBean.setId(bean.getLive_id());
                dataBean.setClassroom_id(playActivity.classroomId);
                dataBean.setIs_allow_drag(bean.getIs_allow_drag());
                DownloadVideoPlayActivity.start(getActivity(), dataBean, null);
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("tokenExpire", true);
            startActivity(intent);
        }
    }

    @Override
    public void setLiveList(List<LiveDetailBean.DataBean.LiveBean> list) {
        // The same list object goes to the timer task, which edits its rows in place.
        liveAdapter.setNewData(list);

        refreshTimer = new Timer();
        // The first tick comes after 60000 ms and then one every 60000 ms. Each tick adds one
        // minute to every row's current_time. The inherited refreshTimer is reassigned on each
        // call.
        refreshTimer.schedule(new LiveTimerTask(this, list), 60000L, 60000L);
    }

    @Override
    protected void initView() {
        presenter = new LiveUrlPresenter(this);
        liveAdapter = new LiveListAdapter(R.layout.item_live_list, null);
        rvOutLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOutLine.setAdapter(liveAdapter);
        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Whole-row taps pass the adapter position to onLiveItemClicked.
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onLiveItemClicked(position);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves playActivity null, and LiveTimerTask checks for that before it
        // redraws.
        if (context instanceof LivePlayActivity) {
            playActivity = (LivePlayActivity) context;
        }
    }
}
