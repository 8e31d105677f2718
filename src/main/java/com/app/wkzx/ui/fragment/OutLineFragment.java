/*
 * Shows the live sessions of the hosting LiveActivity and decides what a tap on one of them opens.
 * A tap first checks a login flag and copies the matching teacher's channel number onto the user.
 * A session without a vid then asks LiveUrlPresenter for play URLs, whose reply comes back through
 * showLiveUrl to openLivePlayer; a session with a vid opens recorded playback directly.
 * openLivePlayer chooses among the order page, a replay, an FLV stream and the type "2" config
 * path, using fields of the reply, the host's isFree flag and the currentLive and liveName saved
 * at tap time. Those two fields must be set before the request, because the reply reads them. A
 * timer started by setLiveList advances every item's current time by one minute each minute until
 * the view is destroyed.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.live.LivePlayHelper;
import com.app.wkzx.presenter.LessonPresenter;
import com.app.wkzx.presenter.LiveUrlPresenter;
import com.app.wkzx.ui.activity.LiveActivity;
import com.app.wkzx.ui.activity.LivePlayActivity;
import com.app.wkzx.ui.activity.LoginActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.adapter.OutLineAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.update.ui.DownloadVideoPlayActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.LiveUrlView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class OutLineFragment extends BaseFragment implements LiveUrlView {
    @BindView(R.id.rv_OutLine)
    RecyclerView rvOutLine;
    public OutLineAdapter adapter;
    public LessonPresenter presenter;
    Unbinder unbinder;
    /**
     * Set only in onAttach, and only when the host is a LiveActivity. Nearly every path below
     * reads its liveDetail, classroomId or isFree.
     */
    public LiveActivity liveActivity;
    /**
     * Name of the last tapped session, passed later as the player title when the URL reply
     * arrives.
     */
    public String liveName;
    /**
     * Ticks every 60 s once setLiveList has run; cancelled and nulled in onDestroyView.
     */
    public Timer refreshTimer;
    // 🔴 当前点击的直播对象，用于判断直播类型
    private LiveDetailBean.DataBean.LiveBean currentLive;

    @Override
    protected int getLayoutResID() {
        return R.layout.outline;
    }

    @Override
    protected void initView() {
        // LiveUrlPresenter reports back through this fragment's LiveUrlView callbacks, and the
        // success path ends in showLiveUrl.
        presenter = new LiveUrlPresenter(this);
        // Starts with no data; rows appear only once setLiveList supplies them.
        adapter = new OutLineAdapter(R.layout.out_line_item, null);
        rvOutLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOutLine.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onLiveItemClicked(position);
            }
        });
    }

    /**
     * Does the same lookup as a tap but always requests the URL, with no login-flag check and no
     * vid branch. currentLive and liveName are set before loadLesson because openLivePlayer reads
     * them when the reply arrives.
     */
    public void requestLiveUrl(int position) {
        if (adapter != null && presenter != null) {
            currentLive = ((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position));
            liveName = ((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position)).getLive_name();
            // Linear search over the teachers: the first one whose id equals the session's
            // teacher_id supplies the user's channel id. If none matches, the previously set
            // channel id stays.
            for (int i = 0; i < liveActivity.liveDetail.getTeacherLive().size(); i++) {
                if (((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position)).getTeacher_id().equals(liveActivity.liveDetail.getTeacherLive().get(i).getId())) {
                    AppUtils.user.setChannelId(liveActivity.liveDetail.getTeacherLive().get(i).getFrequency_no());
                    break;
                }
            }
            presenter.loadLesson(((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position)).getLive_id(), liveActivity.classroomId, getActivity(), ((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position)).getLiveStatus());
        }
    }

    /**
     * Entry point for a row tap. The position indexes the adapter's current data, so it must refer
     * to a row of the list last passed to setLiveList.
     */
    protected void onLiveItemClicked(int position) {
        // While AppUtils.unusedFlagB is set, a tap opens LoginActivity with tokenExpire set to
        // true instead of playing anything.
        if (!AppUtils.unusedFlagB) {
            liveName = ((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position)).getLive_name();
            for (int i = 0; i < liveActivity.liveDetail.getTeacherLive().size(); i++) {
                if (((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position)).getTeacher_id().equals(liveActivity.liveDetail.getTeacherLive().get(i).getId())) {
                    AppUtils.user.setChannelId(liveActivity.liveDetail.getTeacherLive().get(i).getFrequency_no());
                    break;
                }
            }
            LiveDetailBean.DataBean.LiveBean liveBean = ((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position));
            // 🔴 保存当前点击的直播对象，用于后续判断直播类型
            currentLive = ((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position));
            // An empty vid means the session has no stored video, so its URLs are fetched and the
            // choice is made in openLivePlayer.
            if (StringUtils.isEmpty(liveBean.getVid())) {
                presenter.loadLesson(((LiveDetailBean.DataBean.LiveBean) adapter.getData().get(position)).getLive_id(), liveActivity.classroomId, getActivity(), liveBean.getLiveStatus());
            } else {
                // With a vid, playback opens only when the device clock is past end_time and
                // is_playback is not "0". Otherwise the tap does nothing. For example, an end_time
                // of 20:00, a tap at 20:05 and an is_playback of "1" open the video player.
                if (System.currentTimeMillis() > AppUtils.parseTimeMillis(liveBean.getEnd_time()) && !liveBean.getIs_playback().equals("0")) {
                    // The live entry is copied into a course-chapter bean so that
                    // DownloadVideoPlayActivity can play it like a recorded lesson, with the
                    // classroom and drag permission carried over.
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = new CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean();
                    listBean.setVid(liveBean.getVid());
                    listBean.setName(liveBean.getLive_name());
                    listBean.setId(liveBean.getLive_id());
                    listBean.setClassroom_id(liveActivity.classroomId);
                    listBean.setIs_allow_drag(liveBean.getIs_allow_drag());
                    DownloadVideoPlayActivity.start(getActivity(), listBean, null);
                }
            }
        } else {
            Intent intent=new Intent(getActivity(),LoginActivity.class);
            intent.putExtra("tokenExpire",true);
            startActivity(intent);
        }
    }

    /**
     * Shows the given list and starts the minute timer. The same list instance is kept by the task
     * and edited in place on every tick.
     */
    public void setLiveList(List<LiveDetailBean.DataBean.LiveBean> liveBeans) {
        adapter.setNewData(liveBeans);
        refreshTimer = new Timer();
        // The first tick comes 60 s after this call and then every 60 s on the Timer's own thread,
        // which is why the body hops to the UI thread.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With no LiveActivity attached, the tick is skipped.
                if (liveActivity == null) return;
                // The items and the adapter are only touched on the main thread.
                liveActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick adds 60000 ms, so after 5 ticks a value is 5 minutes ahead of
                        // the one first received.
                        for (int i = 0; i < liveBeans.size(); i++) {
                            ((LiveDetailBean.DataBean.LiveBean) liveBeans.get(i)).setCurrent_time(AppUtils.formatTimeMillis(AppUtils.parseTimeMillis(((LiveDetailBean.DataBean.LiveBean) liveBeans.get(i)).getCurrent_time()) + 60000L));
                        }
                        // Passing the same list again makes the adapter redraw the rows with their
                        // advanced times.
                        adapter.setNewData(liveBeans);
                    }
                });
            }
        }, 60000, 60000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills rvOutLine from the view inflated by the base class. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order matters: bindings are cleared and the presenter is released before the timer is
        // stopped, so no later tick edits rows of a destroyed view.
        unbinder.unbind();
        presenter.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        fragmentRef = null;
    }



    @Override
    public void showLoading() {
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void hideLoading() {
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLiveUrl(LiveUrlBean.DataBean dataBean) {
        openLivePlayer(dataBean);
    }

    public OutLineFragment fragmentRef;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host, liveActivity stays null and each timer tick returns at once.
        if (context instanceof LiveActivity) {
            liveActivity = (LiveActivity) context;
        }
    }

    /**
     * Decision order: isFree "1" skips the purchase check, while otherwise an is_buy of 0 opens
     * the order page. Next, a live_status of 0 prefers a non-empty playback URL. Without one, the
     * status text must be null or differ from both listed strings. Type "2" then goes to
     * startBlwLive, and any other type opens the FLV stream. A nonzero live_status goes straight
     * to the type check.
     */
    protected void openLivePlayer(LiveUrlBean.DataBean liveUrl) {
        // Defaults to an empty string when there is no LiveActivity host, so the classroom_id
        // extra is never null.
        String classroom_id = "";
        if (liveActivity != null) {
            classroom_id = liveActivity.classroomId;
        }
        if (liveActivity.isFree.equals("1")) {
            //免费
            if (liveUrl.getLive_status() == 0) {
                // Whenever live_status is 0, a non-empty playback URL wins over the live stream,
                // and the intent carries the tag extra with the playback URL.
                if (liveUrl.getPlay_back_url() != null && !liveUrl.getPlay_back_url().equals("")) {
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", liveUrl.getPlay_back_url());
                    intent.putExtra("online_num", liveUrl.getOnline_num());
                    intent.putExtra("tag", "回放");
                    intent.putExtra("title", liveName);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("live_id", liveUrl.getLive_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    // With no playback URL, the player opens only when the status text is null or
                    // matches neither listed string. A match leaves the tap without effect.
                    if (liveUrl.getLive_status_str() == null || (!liveUrl.getLive_status_str().equals("未开始") && !liveUrl.getLive_status_str().equals("已结束"))) {
                        LiveDetailBean.DataBean.LiveBean l = currentLive;
                        // Type "2" sessions use the config-based player instead; the return skips
                        // the FLV intent below.
                        if (l != null && l.getType().equals("2")) {
                            startBlwLive(currentLive.getBlw_channel_id(), currentLive.getLive_id(), liveActivity.classroomId);
                            return;
                        }
                        // Only the live_status 0 paths add coverUrl, taken from the host's
                        // liveDetail image.
                        Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                        intent.putExtra("play_url", liveUrl.getPlay_flv_url());
                        intent.putExtra("online_num", liveUrl.getOnline_num());
                        intent.putExtra("title", liveName);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("classroom_id", classroom_id);
                        intent.putExtra("live_id", liveUrl.getLive_id());
                        intent.putExtra("coverUrl", liveActivity.liveDetail.getImg());
                        startActivity(intent);
                    }
                }
            } else {
                // 🔴 使用currentLive判断直播类型
                LiveDetailBean.DataBean.LiveBean l = currentLive;
                // A nonzero live_status skips the playback-URL and status-text checks and goes
                // straight to the type choice.
                if (l != null && l.getType().equals("2")) {
                    startBlwLive(currentLive.getBlw_channel_id(), currentLive.getLive_id(), liveActivity.classroomId);
                } else {
                    //当前活动直播
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", liveUrl.getPlay_flv_url());
                    intent.putExtra("online_num", liveUrl.getOnline_num());
                    intent.putExtra("title", liveName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("live_id", liveUrl.getLive_id());
                    startActivity(intent);
                }
            }
        } else {
            // An unbought paid course opens OrderPayActivity with a one-item goods list for this
            // classroom. Integer.parseInt throws NumberFormatException if classroomId is not
            // numeric.
            if (liveUrl.getIs_buy() == 0) {
                //去购买
                GoodListBean goodListBean = new GoodListBean();
                List<GoodListBean.GoodsListBean> goods_list = new ArrayList<>();
                GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                goodsListBean.setClassroom_id(Integer.parseInt(liveActivity.classroomId));
                goods_list.add(goodsListBean);
                goodListBean.setGoods_list(goods_list);
                Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                // For example, a classroomId of "12" yields a goods_list holding one entry whose
                // classroom_id is 12, serialised by Gson into the extra.
                String s = new Gson().toJson(goodListBean);
                intent.putExtra("goods_list", s);
                startActivity(intent);
            } else if (liveUrl.getLive_status() == 0) {
                if (liveUrl.getPlay_back_url() != null && !liveUrl.getPlay_back_url().equals("")) {
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", liveUrl.getPlay_back_url());
                    intent.putExtra("online_num", liveUrl.getOnline_num());
                    intent.putExtra("tag", "回放");
                    intent.putExtra("title", liveName);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("live_id", liveUrl.getLive_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    if (liveUrl.getLive_status_str() == null || (!liveUrl.getLive_status_str().equals("未开始") && !liveUrl.getLive_status_str().equals("已结束"))) {
                        LiveDetailBean.DataBean.LiveBean l = currentLive;
                        if (l != null && l.getType().equals("2")) {
                            startBlwLive(currentLive.getBlw_channel_id(), currentLive.getLive_id(), liveActivity.classroomId);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                        intent.putExtra("play_url", liveUrl.getPlay_flv_url());
                        intent.putExtra("online_num", liveUrl.getOnline_num());
                        intent.putExtra("title", liveName);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("classroom_id", classroom_id);
                        intent.putExtra("live_id", liveUrl.getLive_id());
                        intent.putExtra("coverUrl", liveActivity.liveDetail.getImg());
                        startActivity(intent);
                    }
                }
            } else {
                // 🔴 使用currentLive判断直播类型
                LiveDetailBean.DataBean.LiveBean l = currentLive;
                // Same type "2" test as the free branch, so bought and free courses reach the same
                // players.
                if (l != null && l.getType().equals("2")) {
                    startBlwLive(currentLive.getBlw_channel_id(), currentLive.getLive_id(), liveActivity.classroomId);
                } else {
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", liveUrl.getPlay_flv_url());
                    intent.putExtra("online_num", liveUrl.getOnline_num());
                    intent.putExtra("title", liveName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("live_id", liveUrl.getLive_id());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Fetches the channel config and reads appSecret from its data field. It passes that, with
     * out_id as the channel id, to LivePlayHelper.checkPlayStatus. Parse failures and request
     * errors are shown as a toast.
     */
    private void startBlwLive(String out_id, String live_id, String classId) {
        String url = "https://api.courses.example/mv1/live-course/app-blw-live-config";
        // DataCallback is built with liveActivity. The parsed reply is handled in onDataSuccess,
        // and failures are shown in onDataError.
        OkGo.<String>get(url).execute(new DataCallback(liveActivity) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // org.json's getString returns the JSON text even when data is a nested
                    // object, so parsing it again handles both a nested object and a JSON-encoded
                    // string.
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    // getString throws when appSecret is absent, so that case reaches the catch
                    // and its toast rather than the null check below.
                    String appSecret = data.getString("appSecret");
                    if (appSecret != null) {
                        // Note the argument order, which differs from this method's own
                        // parameters: activity, channel id, secret, classroom id, live id.
                        LivePlayHelper.checkPlayStatus(liveActivity, out_id, appSecret, classId, live_id);
                    }
                } catch (Exception e) {
                    ToastUtils2.show("直播配置获取失败");
                }
            }

            @Override
            public void onDataError(String msg) {
                ToastUtils2.show(msg);
            }
        });
    }

}
