/*
 * Plays a live or replay course video and runs a chat socket, a combo-purchase panel and
 * watch-time reporting around it. initView reads the intent, builds the tabs and player, starts
 * playback and requests the live detail and combo list over HTTP. In live mode a websocket
 * connects after layout, and a main-thread heartbeat pings it each interval or reconnects it; its
 * events feed the chat and notice fragments and the online count. Play-button states move
 * lastPlayTime and pauseTime, which reportWatchDuration turns into seconds. Selected combo lessons
 * are priced and sent to OrderPayActivity.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.app.wkzx.bean.AnncBean;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.HeartBeatBean;
import com.app.wkzx.bean.LiveChatBean;
import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.bean.LiveDetailComboBean;
import com.app.wkzx.bean.LiveSendBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamPresenter3;
import com.app.wkzx.presenter.ExamPresenterContract;
import com.app.wkzx.ui.adapter.LiveComboLessonListAdapter;
import com.app.wkzx.ui.custom_view.FloatView;
import com.app.wkzx.ui.fragment.LiveAnncFragment;
import com.app.wkzx.ui.fragment.LiveChatFragment;
import com.app.wkzx.ui.fragment.LiveListFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.video.AliyunVodPlayerView;
import com.app.wkzx.video.AutoPlayListener;
import com.app.wkzx.video.BrightnessUtils;
import com.app.wkzx.video.ControlView;
import com.app.wkzx.video.PlayerSettings;
import com.app.wkzx.video.PlaySpeed;
import com.app.wkzx.video.ScreenMode;
import com.app.wkzx.video.ScreenUtils;
import com.app.wkzx.video.ShowMoreDialog;
import com.app.wkzx.video.ShowMoreView;
import com.app.wkzx.view.EmptyView;
import com.app.wkzx.websocket.JWebSocketClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.google.gson.Gson;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

import java.math.BigDecimal;
import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the player above a three-page pager and is also the EmptyView handed to ExamPresenter3. A
 * playType of "回放" selects replay mode; any other value, or null, is treated as live.
 */
public class LivePlayActivity extends BaseActivity implements EmptyView {
    /**
     * Created in initView and released in onDestroy; onDestroy calls it without a null check, so
     * initView must have run first.
     */
    private ExamPresenterContract presenter;
    /**
     * Found in initView before setupTabsAndPlayer uses it, and set to null by releasePlayer, which
     * is why the lifecycle callbacks test it for null.
     */
    AliyunVodPlayerView playerView;

    @BindView(R.id.img_Back)
    ImageView imgBack;

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.tv_Title)
    TextView tvTitle;

    @BindView(R.id.vp_Chat)
    ViewPager vpChat;

    /**
     * Filled by loadLiveDetail when its response parses, and stays null until then or if parsing
     * fails.
     */
    public LiveDetailBean.DataBean liveDetail;

    /**
     * Created lazily by connectWebSocket and set to null by closeWebSocket. The heartbeat tests it
     * for null to decide between creating a client and reusing one.
     */
    private JWebSocketClient webSocketClient;
    /**
     * Its order matches the order of fragments, and its length is the tab count that
     * updateTabStyle loops over.
     */
    private final String[] tabTitles = {"讨论提问", "直播目录", "官方公告"};
    LiveListFragment listFragment;
    /**
     * Holds chat, live list and notice pages in that order. The chat and notice pages are the
     * shared instances that the socket handler also updates.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the "tag" extra; "回放" turns on replay mode in startPlay, prepareSource, playVideo,
     * initView and onConfigurationChanged.
     */
    public String playType;
    /**
     * Keeps the most recent dialog from showMoreDialog so the orientation listener can dismiss it
     * when the player returns to Small mode.
     */
    private ShowMoreDialog moreDialog;

    @BindView(R.id.tv_Online_Number)
    TextView tvOnlineNumber;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @BindView(R.id.v_mask)
    View v_mask;

    /**
     * Epoch milliseconds when the current watch span began, or 0 when no span is open. It is set
     * by auto-play start or play-state 4, shifted forward by resumed pauses, and cleared by a
     * report of 10 s or more.
     */
    private long lastPlayTime;

    /**
     * Time in epoch milliseconds of the pause that kept a short open span, or 0 when there is none.
     */
    private long pauseTime;

    private boolean hasStarted;

    /**
     * Created during construction on the main thread, so it is bound to the main looper and the
     * heartbeat runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Delay in milliseconds between heartbeat runs. The "init" event overwrites it; because it is
     * static, that value carries over to later instances in the same process.
     */
    private static long interval = 10000;

    /**
     * From the "online_num" extra, default 0. It is added to every server-reported online count
     * before display.
     */
    private int onlineBase;

    /**
     * Heartbeat that reposts itself every interval. With no client it creates one; with a closed
     * client it reconnects; otherwise it sends a ping.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            if (webSocketClient != null) {
                if (webSocketClient.isClosed()) {
                    // reconnectWebSocket removes pending posts of this runnable first, and the
                    // repost below comes after that call, so the heartbeat keeps exactly one
                    // pending post.
                    reconnectWebSocket();
                } else {
                    HeartBeatBean heartBeatBean = new HeartBeatBean();
                    heartBeatBean.setCode("ping");
                    heartBeatBean.setEvent("heartbeat");
                    sendMessage(new Gson().toJson(heartBeatBean));
                }
            } else {
                connectWebSocket();
            }
            handler.postDelayed(this, interval);
        }
    };

    /**
     * Sums list price and current price over the selected lessons and returns them formatted with
     * two decimals, as (original, now). For example, prices "99.9" and "0.1" sum to 100.0, which
     * gives "100.00". A null or empty list gives ("0.00", "0.00").
     */
    private Pair<String, String> calculatePrice(ArrayList<ComboDetailBean.DataBean.ClassRoomBean> selectedLessonList) {
        List<ComboDetailBean.DataBean.ClassRoomBean> mSelectedLessonList = new ArrayList<>();
        if (selectedLessonList != null && !selectedLessonList.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : selectedLessonList) {
                mSelectedLessonList.add(classRoomBean);
            }
        }
        double originPrice = 0;
        double nowPrice = 0;
        for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : mSelectedLessonList) {
            // Prices arrive as strings and are parsed with Double.valueOf, so each value must be
            // numeric text.
            originPrice += Double.valueOf(classRoomBean.getPrice());
            nowPrice += Double.valueOf(classRoomBean.getNow_price());
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // Wrapping the double in BigDecimal passes its exact binary value to the formatter, which
        // then rounds it to two places.
        String originPriceStr = df.format(new BigDecimal(originPrice));
        String nowPriceStr = df.format(new BigDecimal(nowPrice));
        return new Pair<>(originPriceStr, nowPriceStr);

    }

    /**
     * Wires the pager to the tab strip, sets up the player's screen-on, brightness and more-menu
     * hooks, and keeps tab styling in step with both taps and swipes.
     */
    private void setupTabsAndPlayer() {
        listFragment = new LiveListFragment();
        fragments.add(LiveChatFragment.getInstance());
        fragments.add(listFragment);
        fragments.add(LiveAnncFragment.getInstance());
        tablayout.setViewPager(vpChat, tabTitles, this, fragments);
        // A limit equal to the tab count keeps all three pages alive, so the chat and notice
        // fragments are not destroyed while socket events update them.
        vpChat.setOffscreenPageLimit(tabTitles.length);
        playerView.setKeepScreenOn(true);

        // Starts the player with the current system brightness, so the more-menu slider opens at
        // that value.
        playerView.setScreenBrightness(BrightnessUtils.getBrightness(this));
        playerView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void onShowMoreClick() {
                showMoreDialog();
            }
        });
        playerView.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean isLandscape, ScreenMode currentMode) {
                // Dismisses the settings dialog only on the return to Small mode, so it does not
                // stay open over the portrait layout.
                if (moreDialog != null && currentMode == ScreenMode.Small) {
                    moreDialog.dismiss();
                }
            }
        });


        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both the tab listener and the pager listener restyle the titles, so a tap and a
                // swipe leave the same look.
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    String liveId;

    public String classroomId;

    private ImageView recommendIcon;

    /**
     * Creates the draggable recommend icon that toggles the combo panel. It must run before
     * loadLiveCombo, which hides or shows this icon.
     */
    private void setupRecommendIcon() {
        recommendIcon = new ImageView(this);
        recommendIcon.setImageResource(R.mipmap.ic_recommand_icon);
        recommendIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel and the icon are kept mutually exclusive: opening the panel hides the
                // icon, and the close buttons in onViewClicked reverse this.
                if (comboSelectLayout.getVisibility() == View.VISIBLE) {
                    comboSelectLayout.setVisibility(View.GONE);
                    recommendIcon.setVisibility(View.VISIBLE);
                } else {
                    comboSelectLayout.setVisibility(View.VISIBLE);
                    recommendIcon.setVisibility(View.GONE);
                }
            }
        });
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // Uses the display size in pixels as the reference for the icon's default corner position.
        defaultDisplay.getSize(point);
        int x = point.x;
        int y = point.y;
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int l = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        recommendIcon.measure(w, h);
        int measuredHeight = recommendIcon.getMeasuredHeight();
        int measuredWidth = recommendIcon.getMeasuredWidth();
        int measuredHeightRg = DisplayUtils.dp2px(80);
        // Places the icon 70 dp in from the right edge and 150 dp up from the bottom. If dp2px
        // gives 210 for 70 and 240 for 80, a 1080×2340 screen puts it at left 870, top 1890.
        int toTop = y - DisplayUtils.dp2px(70) - measuredHeightRg;
        int toLeft = x - DisplayUtils.dp2px(70);
        Log.e("FloatIcon", "x" + x);
        Log.e("FloatIcon", "y" + y);
        Log.e("FloatIcon", "measuredHeight" + measuredHeight);
        Log.e("FloatIcon", "measuredWidth" + measuredWidth);
        Log.e("FloatIcon", "measuredHeightRg" + measuredHeightRg);
        Log.e("FloatIcon", "toTop" + toTop);
        Log.e("FloatIcon", "toLeft" + toLeft);
        // The builder attaches the icon to this activity at the computed position; setSize(150)
        // and setDraggable(true) are passed as given.
        new FloatView.FloatViewBuilder().setActivity(this)
                .setDefaultLeft(toLeft)
                .setDefaultTop(toTop)
                .setDraggable(true)
                .setSize(150)
                .setView(recommendIcon).build();

    }

    /**
     * Replay mode hides the tabs and goes full screen. Live mode connects the chat socket once the
     * tab pages are laid out (the chat and notice fragments must be attached before its first
     * messages arrive) and schedules the first heartbeat one interval later.
     */
    private void startPlay(String playUrl, String coverUrl) {
        // Requests the combo list for both modes. When liveId is empty, this only hides the
        // recommend icon.
        loadLiveCombo();
        prepareSource(playUrl, coverUrl);

        if (playType != null && playType.equals("回放")) {

            tablayout.setVisibility(View.INVISIBLE);

            playerView.changeScreenMode(ScreenMode.Full, false);

        } else {
            // Posting to vpChat defers the first connect until the pager has been laid out.
            vpChat.post(this::connectWebSocket);
            handler.postDelayed(runnable, interval);

        }
    }

    /**
     * Loads the URL into the player and installs the play-state hooks that track watch time.
     * Replay mode waits for a user tap, while live mode starts at once.
     */
    private void prepareSource(String playUrl, String coverUrl) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        if (playType != null && playType.equals("回放")) {
            playerView.setAutoPlay(false);
        } else {
            playerView.setAutoPlay(true);
        }
        if (coverUrl != null) {
            playerView.setCoverUri(coverUrl);
        }
        playerView.setLocalSource(urlSource);
        playerView.setOnAutoPlayListener(new AutoPlayListener() {
            @Override
            public void onAutoPlayStarted() {
                Log.i("auto", "onAutoPlayStarted");
                // Auto-play start opens the first span, which the play-button handler and
                // reportWatchDuration then read.
                lastPlayTime = System.currentTimeMillis();
            }
        });

        playerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
            @Override
            public void onPlayBtnClick(int playerState) {

                Log.i("playerState", "playerState" + playerState);

                // State 3 closes the current span through reportWatchDuration(). State 4 opens a
                // new one, or resumes a short span kept at the pause.
                if (playerState == 3) {
                    reportWatchDuration();
                    // After the report, a span under 10 s is still open (lastPlayTime non-zero).
                    // The pause time is then recorded once so the paused gap can be skipped later.
                    if (lastPlayTime != 0 && pauseTime == 0) {
                        pauseTime = System.currentTimeMillis();
                    }
                }
                if (playerState == 4) {
                    if (lastPlayTime != 0 && pauseTime != 0) {
                        // Moves the start forward by the paused gap so it does not count. For
                        // example, start 1,000,000, pause 1,005,000 and resume 1,020,000 give a
                        // new start of 1,015,000. A report at 1,030,000 then sends 15 s.
                        lastPlayTime += System.currentTimeMillis() - pauseTime;
                    } else {
                        lastPlayTime = System.currentTimeMillis();
                    }
                    pauseTime = 0;
                }
            }
        });

    }

    /**
     * Loads a URL without a cover and without the watch-time hooks, applying the back-button,
     * gestures and screen mode for the current playType. It is reached through playWithUrl and
     * startPlayback.
     */
    private void playVideo(String playUrl, String coverUrl) {
        if (playType != null && playType.equals("回放")) {
            playerView.showBackButton();
            playerView.enableQuickSeek();
            playerView.enableTouchGestures();
            playerView.showControlBar();

            playerView.setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    // This dialog's confirm switches to Small mode, and onConfigurationChanged
                    // then finishes the activity in replay mode.
                    showExitDialog("直播回放还未结束，确定离开？");
                }
            });
        } else {
            playerView.hideBackButton();
        }

        // Calls for the combo list again on each new video, so the recommend panel follows the
        // current liveId.
        loadLiveCombo();



        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);

        if (playType != null && playType.equals("回放")) {

            tablayout.setVisibility(View.INVISIBLE);

            playerView.setAutoPlay(false);

            playerView.changeScreenMode(ScreenMode.Full, false);

        } else {
            playerView.setAutoPlay(true);

        }
        playerView.setLocalSource(urlSource);


    }

    /**
     * Creates the client and connects it on a background thread the first time; later calls reuse
     * the same client through reconnectWebSocket.
     */
    private void connectWebSocket() {
        URI uri = URI.create("wss://chat.example/");
        if (webSocketClient == null) {
            // Java-WebSocket delivers these callbacks on its own thread, which is why the
            // online-count updates below go through runOnUiThread.
            webSocketClient = new JWebSocketClient(uri) {

                @Override
                public void onMessage(String message) {
                    Log.e("JWebSocketClientService", "收到的消息：" + message);
                    try {
                        // Each message is a JSON object whose "event" field picks the branch.
                        // Events with no matching case are ignored.
                        JSONObject jsonObjMsg = new JSONObject(message);
                        JSONObject jsonObjMsg2;
                        String event = jsonObjMsg.optString("event");
                        switch (event) {
                            case "heartbeat":
                                String uid = jsonObjMsg.optString("uid");
                                // The heartbeat reply carries the user's uid, which is stored in
                                // the shared user object.
                                AppUtils.user.setUid(uid);

                                break;
                            case "init":
                                // optLong returns 0 when "pingInterval" is absent, and that value
                                // becomes the heartbeat delay from the next post onward.
                                interval = jsonObjMsg.optLong("pingInterval");

                                String sid = jsonObjMsg.optString("sid");
                                AppUtils.user.setSid(sid);

                                // The reply to "init" is a login message with the stored channel,
                                // nick, avatar and user id and the type "student". The server's
                                // "login" event answers it.
                                LiveSendBean liveSendBean = new LiveSendBean();
                                LiveSendBean.ValuesBean valuesBean = new LiveSendBean.ValuesBean();
                                liveSendBean.setAuthorization("");
                                liveSendBean.setEvent("login");
                                liveSendBean.setChannelId(AppUtils.user.getChannelId());
                                liveSendBean.setType("student");

                                valuesBean.setNick(AppUtils.user.getNickname());
                                valuesBean.setAvatar(AppUtils.user.getAvatar());
                                valuesBean.setUserId(AppUtils.user.getUser_id());
                                liveSendBean.setValues(valuesBean);
                                LivePlayActivity.this.sendMessage(new Gson().toJson(liveSendBean));

                                break;
                            case "login":
                                // getJSONObject, getString and getInt throw JSONException when
                                // "user" or a field is missing. The catch below then skips the
                                // rest of this case.
                                String uidLogin = jsonObjMsg.getJSONObject("user").getString("uid");

                                boolean isForbiddenLogin =  jsonObjMsg.getJSONObject("user").getInt("is_forbidden_chat") == 1;
                                //将自己的uid赋值给单例对象，方便后面进行比较
                                AppUtils.user.setUid(uidLogin);

                                //更新聊天框的禁言状态
                                LiveChatFragment.getInstance().setMuted(isForbiddenLogin);

                                // The "switch" value decides whether the chat input is open.
                                // optInt gives 0 when the key is absent.
                                LiveChatFragment.getInstance().updateInputState(jsonObjMsg.optInt("switch"));

                                // The whole login message is parsed again with Gson to pull out
                                // the current notice list for the notice page.
                                AnncBean anncBean = new Gson().fromJson(message, AnncBean.class);
                                LiveAnncFragment.getInstance().setMessages(anncBean.getPlacardList());

                                runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        // The shown count adds onlineBase to the server count. For
                                        // example, 120 online plus a base of 30 shows "（150人）".
                                        tvOnlineNumber.setText("（" + (jsonObjMsg.optInt("onlineUserNumber") + onlineBase) + "人）");
                                    }
                                });
                                break;
                            case "logout":
                                runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        // A logout event can arrive after the views are gone, so
                                        // the update is skipped when the field is null.
                                        if (tvOnlineNumber == null) {
                                            return;
                                        }
                                        tvOnlineNumber.setText("（" + (jsonObjMsg.optInt("onlineUserNumber") + onlineBase) + "人）");
                                    }
                                });
                                break;
                            case "speak":

                                List<LiveChatBean> data = new ArrayList<>();
                                // Each "speak" event carries one chat line, wrapped in a one-item
                                // list for addChatMessages.
                                data.add(new Gson().fromJson(message, LiveChatBean.class));
                                LiveChatFragment.getInstance().addChatMessages(data);

                                break;
                            case "closeRoom":
                                LiveChatFragment.getInstance().updateInputState(jsonObjMsg.optInt("switch"));

                                break;
                            case "updatePlacard": //新增公告
                                // A new notice has its id and text under "content", copied into a
                                // bean for refreshMessage.
                                jsonObjMsg2 = jsonObjMsg.getJSONObject("content");
                                AnncBean.AnncDataBean mAnncDataBean = new AnncBean.AnncDataBean();
                                mAnncDataBean.setId(jsonObjMsg2.optString("id"));
                                mAnncDataBean.setContent(jsonObjMsg2.optString("content"));
                                LiveAnncFragment.getInstance().refreshMessage(mAnncDataBean);
                                break;
                            case "destroyPlacard": //删除公告
                                // For a deleted notice, the whole message is mapped onto the
                                // notice bean, so its fields must sit at the top level.
                                AnncBean.AnncDataBean dataBean = new Gson().fromJson(message, AnncBean.AnncDataBean.class);
                                LiveAnncFragment.getInstance().removeMessage(dataBean);
                                break;
                            case "ban": //禁言
                                String userId = jsonObjMsg.optString("user_id");
                                // A ban applies only when its user_id equals the local user's id;
                                // bans for other users are ignored here.
                                if (userId.equals(AppUtils.user.getUser_id())) {
                                    LiveChatFragment.getInstance().setMuted(jsonObjMsg.optInt("is_forbidden_chat") == 1);
                                }
                                break;
                            case "destroyChatHistory": //撤回
                                String chatHistoryId = jsonObjMsg.optString("chat_history_id");
                                LiveChatFragment.getInstance().removeChatMessage(chatHistoryId);
                                break;
                            case "error":
                                ToastUtils2.show(jsonObjMsg.optString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    super.onOpen(handshakedata);
                    Log.e("JWebSocketClientService", "websocket连接成功");
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    ToastUtils2.show("服务器连接错误");

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                }


            };

            // Called only right after the client is built; connectBlocking runs on a separate
            // thread so the UI thread never waits on the handshake.
            startWebSocketConnect();
        } else {
            reconnectWebSocket();
        }
    }

    private List<LiveDetailComboBean.DataBean.ComboBean> comboList;

    /**
     * Turns the selected lessons into a goods list of classroom ids and opens the payment screen
     * with it as JSON. An empty selection shows a toast instead.
     */
    private void goToOrderPay(List<ComboDetailBean.DataBean.ClassRoomBean> selectedLessonList) {
        if (selectedLessonList != null && !selectedLessonList.isEmpty()) {
            GoodListBean goodListBean = new GoodListBean();
            List<GoodListBean.GoodsListBean> mGoodsList = new ArrayList<>();

            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : selectedLessonList) {
                GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                // Integer.valueOf needs the lesson id to be numeric text.
                goodsListBean.setClassroom_id(Integer.valueOf(classRoomBean.getId()));
                mGoodsList.add(goodsListBean);
                // Every pass sets the same list object, so the bean ends up holding all the ids
                // added so far.
                goodListBean.setGoods_list(mGoodsList);
            }

            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("goods_list", new Gson().toJson(goodListBean));
            startActivity(intent);
        } else {
            Toast.makeText(this, "请选择套餐", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels pending heartbeat posts and runs reconnectBlocking on a new thread. When called from
     * the heartbeat itself, the runnable reposts itself right after this call.
     */
    private void reconnectWebSocket() {
        handler.removeCallbacks(runnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    // Copying the field means a null assignment by closeWebSocket after this point
                    // does not change which client this thread uses.
                    JWebSocketClient client = webSocketClient;
                    if (client == null) {
                        return;
                    }
                    Log.e("JWebSocketClientService", "开启重连");
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void playWithUrl(String url, int duration) {
        // The URL is passed as both the source and the cover argument, and duration is not used.
        this.playVideo(url, url);
    }

    /**
     * Confirm dismisses the dialog and switches the player to Small. In replay mode
     * the activity is then finished by onConfigurationChanged() when the mode is Small.
     */
    public void showExitDialog(String msg) {

        // Builds a two-button dialog from a custom layout. Only the confirm button leaves
        // playback.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_Content = view.findViewById(R.id.tv_Content);
        tv_Content.setTextColor(ContextCompat.getColor(this, R.color.txt_666666));
        tv_Content.setText(msg);
        TextView tv_Cancel = view.findViewById(R.id.tv_Cancel);
        TextView tv_Confirm = view.findViewById(R.id.tv_Confirm);
        tv_Confirm.setText("确定");
        tv_Confirm.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tv_Cancel.setText("取消");
        builder.setView(view);

        final Dialog dialog = builder.create();
        // Not cancelable, so back and outside taps do nothing; only the two buttons close it.
        dialog.setCancelable(false);
        // An empty BitmapDrawable replaces the dialog's default window background, leaving the
        // custom layout's own look.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        //取消
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        tv_Confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Changing to Small triggers onConfigurationChanged, which finishes the activity
                // in replay mode.
                playerView.changeScreenMode(ScreenMode.Small, false);
            }
        });
    }

    /**
     * Marks one row as selected and redraws the whole list so the old selection clears.
     */
    private void selectLessonItem(int position, LiveComboLessonListAdapter lessonListAdapter) {
        lessonListAdapter.setSelectedPosition(position);
        lessonListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the combo list and preselects the first entry, loading its lesson detail. Each call
     * builds a new adapter, so the old selection is not kept. It returns early when comboList is
     * null or empty.
     */
    public void setupLessonRecycler() {
        if (comboList == null || comboList.isEmpty()) {
            return;
        }

        RecyclerView mRvLesson;
        mRvLesson = findViewById(R.id.rv_lesson_live);
        LiveComboLessonListAdapter lessonListAdapter = new LiveComboLessonListAdapter(R.layout.item_live_recommand_lensson, null);
        mRvLesson.setAdapter(lessonListAdapter);
        mRvLesson.setLayoutManager(new LinearLayoutManager(this));
        lessonListAdapter.setNewData(comboList);
        selectLessonItem(0, lessonListAdapter);
        // The first combo's detail is requested right away, so the price panel is filled before
        // any tap.
        loadComboDetail(lessonListAdapter.getData().get(0).getCombo_id());
        lessonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectLessonItem(position, lessonListAdapter);
                loadComboDetail(lessonListAdapter.getData().get(position).getCombo_id());
            }
        });

    }

    /**
     * Reports the seconds watched since lastPlayTime, up to now or to the pause that kept a short
     * span. Spans under 10 s are not sent and
     * lastPlayTime is kept, so they add into the next report. For example, lastPlayTime 1,000,000
     * and now 1,045,500 gives 45.
     */
    public void reportWatchDuration() {
        if (lastPlayTime == 0) {
            return;
        }

        // When the span was kept open at a pause, the pause time ends it, so time after the pause
        // is not counted.
        long endTime = pauseTime != 0 ? pauseTime : System.currentTimeMillis();
        // Integer division drops the remainder. For example, 45,500 ms becomes 45.
        int duration = (int) ((endTime - lastPlayTime) / 1000);
        if (duration < 10) {
            return;
        }
        // Both fields are cleared before the request is sent, so a failed request is not sent
        // again and the next span starts fresh.
        lastPlayTime = 0;
        pauseTime = 0;

        try {
            com.lzy.okgo.request.base.Request p = com.lzy.okgo.OkGo.<String>post("https://api.example/mv1/flow/calc-flow");
            p.params("duration", duration);
            // Only the ids that were present in the intent are added to the request.
            p.params("type", "3");
            if (classroomId != null) {
                p.params("classroom_id", classroomId);
            }
            if (liveId != null) {
                p.params("live_id", liveId);
            }
            p.execute(new DataCallback(this) {
                @Override
                public void onDataSuccess(String json) {

                }

                @Override
                public void onDataError(String msg) {

                }
            });


        } catch (Exception e) {

        }

    }

    /**
     * Styles the selected title 18 sp, bold, in the subject color, and the others 16 sp, normal,
     * in black. The loop covers every index in tabTitles.
     */
    private void updateTabStyle(int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void setLiveDetail(LiveDetailBean.DataBean dataBean) {
        this.liveDetail = dataBean;
    }

    /**
     * Back goes through onBackPressed. Both close buttons hide the combo panel and bring the
     * recommend icon back.
     */
    @OnClick({R.id.img_Back, R.id.iv_close_select_bottom, R.id.iv_close_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.iv_close_select:
            case R.id.iv_close_select_bottom:
                comboSelectLayout.setVisibility(View.GONE);
                recommendIcon.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 网络监听
     *
     * @param netWorkState 网络类型
     */
    @Override
    public void onNetChange(int netWorkState) {
        super.onNetChange(netWorkState);
        // Only state 0 shows a toast; all other states only go to the base class.
        if (netWorkState == 0) {
            ToastUtils2.show("当前正在使用手机移动网络流量");
        }
    }

    /**
     * 设置当前亮度  设置当前screenBrightness范围为[0.0f，1.0f]，方法为（1/255）* （转换之前的亮度值：0~255）
     *
     * @param progress 亮度值  0~255
     */
    private void setScreenBrightness(int progress) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a slider value of 128 gives 128 / 255 ≈ 0.502.
        params.screenBrightness = progress / 255f;
        window.setAttributes(params);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.live_play;
    }


    /**
     * Order matters here. setupRecommendIcon must come before startPlay, because loadLiveCombo
     * touches the icon, and liveId and playerView must be read before startPlay and
     * setupTabsAndPlayer use them.
     */
    @Override
    public void initView() {
        setupRecommendIcon();
        Intent intent = getIntent();
        playerView = findViewById(R.id.ali_PlayVideo);
        playType = intent.getStringExtra("tag");
        String playUrl = intent.getStringExtra("play_url");
        String coverUrl = intent.getStringExtra("coverUrl");
        String title = intent.getStringExtra("title");
        liveId = intent.getStringExtra("live_id");
        classroomId = intent.getStringExtra("classroom_id");
        // getIntExtra defaults to 0, so without this extra the displayed count is the server count
        // alone.
        onlineBase = intent.getIntExtra("online_num", 0);

        presenter = new ExamPresenter3(this);

        setupTabsAndPlayer();

        startPlay(playUrl, coverUrl);

        // Styles the first tab by hand, because the listeners only fire on a later change.
        updateTabStyle(0);

        // The detail request uses classroomId, which may be null when the extra is missing.
        loadLiveDetail(classroomId);
        if (playType != null && playType.equals("回放")) {
            playerView.showBackButton();
            playerView.enableQuickSeek();
            playerView.enableTouchGestures();
            playerView.showControlBar();

            playerView.setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    showExitDialog("直播回放还未结束，确定离开？");
                }
            });
        } else {
            playerView.hideBackButton();
        }
        // Assigned last; the click handlers that use it only run after initView has finished.
        comboSelectLayout = findViewById(R.id.layout_select_live_combo);
    }

    private ViewGroup comboSelectLayout;

    @Override
    public void setStatusBar() {
        // The status bar is black and full-screen mode is cleared for the portrait start;
        // updateOrientationLayout changes this later when the device turns.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Builds a new settings dialog on each call with the player's current speed, volume and
     * brightness, and wires its controls straight to the player.
     */
    private void showMoreDialog() {
        moreDialog = new ShowMoreDialog(this);

        PlayerSettings options = new PlayerSettings();

        options.setSpeed(playerView.getCurrentSpeed());
        options.setVolume((int) playerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(this, options);
        moreDialog.setContentView(showMoreView);
        moreDialog.show();

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangeListener() {
            @Override
            public void onSpeedChanged(RadioGroup radioGroup, int checkedId) {
                // Each radio id maps to one PlaySpeed; an id that matches none leaves the speed
                // unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    playerView.changeSpeed(PlaySpeed.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    playerView.changeSpeed(PlaySpeed.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    playerView.changeSpeed(PlaySpeed.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    playerView.changeSpeed(PlaySpeed.Twice);
                }
            }
        });

        if (playerView != null) {
            showMoreView.setBrightness(playerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving the slider sets both the window brightness and the player's own
                // brightness value, so they stay in step.
                setScreenBrightness(progress);
                if (playerView != null) {
                    playerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        if (playerView != null) {
            showMoreView.setVoiceVolume(playerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress is scaled to a 0–1 volume. For example, 50 gives 0.5.
                playerView.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateOrientationLayout();
        // In replay mode, a change that leaves the player in Small mode ends the activity. This is
        // how the exit dialog's confirm closes the screen.
        if (playType != null && playType.equals("回放")) {
            if (playerView.getScreenMode() == ScreenMode.Small) {
                finish();
            }
        }
    }

    /**
     * Portrait gives a 16:9 player below the header, and landscape gives a full-window player with
     * the header hidden. It runs on each configuration change and in onResume.
     */
    private void updateOrientationLayout() {
        if (playerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                // The height is width × 9 / 16, truncated. For example, a 1080 px width gives 607.
                params.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0f / 16);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_head.setVisibility(View.VISIBLE);
                playerView.hideBackButton();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape sets full-screen and shows the player's back button, while portrait
                // clears full-screen and hides it.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rl_head.setVisibility(View.GONE);
                playerView.showBackButton();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    private TagFlowLayout comboFlowLayout;

    /**
     * Fills the lesson tags for one combo, shows live price totals as tags are toggled, and sends
     * the selected lessons to payment.
     */
    private void initComboView(List<ComboDetailBean.DataBean.ClassRoomBean> classRoom) {
        comboFlowLayout = findViewById(R.id.fl_flowlayout);
        TextView mTvPayOrder = findViewById(R.id.tv_pay_order);
        TextView mTvCountPrice;
        TextView mTvOldPrice;
        mTvCountPrice = findViewById(R.id.tv_count_price);
        mTvOldPrice = findViewById(R.id.tv_old_price);

        TagAdapter<ComboDetailBean.DataBean.ClassRoomBean> mTagAdapter = new TagAdapter<ComboDetailBean.DataBean.ClassRoomBean>(classRoom) {
            @Override
            public View getView(FlowLayout parent, int position, ComboDetailBean.DataBean.ClassRoomBean classRoomBean) {
                // Each tag is an inflated CheckBox labelled with the lesson's sub name.
                CheckBox mCheckBox = (CheckBox) getLayoutInflater().inflate(R.layout.layout_pay_live_classroom_textview, comboFlowLayout, false);
                mCheckBox.setText(classRoomBean.getSub_name());
                return mCheckBox;
            }
        };

        // The default-locale pattern reformats the two-decimal strings from calculatePrice, which
        // can drop trailing zeros and add grouping.
        DecimalFormat df = new DecimalFormat();

        comboFlowLayout.setAdapter(mTagAdapter);

        comboFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                /** 待结算的列表 */
                ArrayList<ComboDetailBean.DataBean.ClassRoomBean> preNormalizationList = new ArrayList<>();

                // Selected positions index into the classRoom list that the adapter was built
                // from.
                for (Integer selectedPos : selectPosSet) {
                    preNormalizationList.add(classRoom.get(selectedPos));
                }
                Pair<String, String> calculatePair = calculatePrice(preNormalizationList);//0:Origin-Price;1:Now-Price
                String originalPriceStr = calculatePair.first;
                String nowPriceStr = calculatePair.second;
                mTvCountPrice.setText("¥" + df.format(new BigDecimal(nowPriceStr)));
                mTvOldPrice.setText("¥" + df.format(new BigDecimal(originalPriceStr)));
                // The original total is always drawn struck through, both after each selection and
                // at the initial zero state below.
                mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });

        // The totals start at zero, matching an empty selection, until the first tag is toggled.
        mTvCountPrice.setText("¥" + df.format(new BigDecimal(0)));
        mTvOldPrice.setText("¥" + df.format(new BigDecimal(0)));
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mTvPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay button reads the selection again at click time instead of relying on the
                // last selection callback.
                Set<Integer> selectPosSet = comboFlowLayout.getSelectedList();

                ArrayList<ComboDetailBean.DataBean.ClassRoomBean> selectedLessonList = new ArrayList<>();

                for (Integer selectedPos : selectPosSet) {
                    selectedLessonList.add(classRoom.get(selectedPos));
                }
                goToOrderPay(selectedLessonList);
            }
        });
    }

    /**
     * Requests one combo's lessons and rebuilds the tag panel from them. Parse errors and request
     * errors are dropped, which leaves the previous panel as it was.
     */
    public void loadComboDetail(String comboId) {
        com.lzy.okgo.request.GetRequest p = com.lzy.okgo.OkGo.<String>get("https://api.example/mv1/combo/new-view")
                .tag(LivePlayActivity.class.getSimpleName()).params("id", comboId);
        p.execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String json) {
                /** 将json字符串解析成javabean */
                Gson jsonUtil = new Gson();
                try {
                    ComboDetailBean comboDetailBean = jsonUtil.fromJson(json, ComboDetailBean.class);
                    initComboView(comboDetailBean.getData().getClassRoom());
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onDataError(String msg) {

            }
        });
    }

    /**
     * Shows the recommend icon only when at least one combo exists.
     */
    private void updateComboIconVisibility(List<LiveDetailComboBean.DataBean.ComboBean> comboList) {
        if (comboList == null || comboList.isEmpty()) {
            recommendIcon.setVisibility(View.GONE);
        } else {
            recommendIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the live course's combos, then updates the icon and the lesson list. When liveId is
     * empty, no request is made and the icon stays hidden.
     */
    public void loadLiveCombo() {
        if (TextUtils.isEmpty(liveId)) {
            recommendIcon.setVisibility(View.GONE);
            return;
        }
        com.lzy.okgo.request.GetRequest p = com.lzy.okgo.OkGo.<String>get("https://api.example/mv1/live-course/view")
                .tag(LivePlayActivity.class.getSimpleName()).params("id", liveId);
        p.execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String json) {
                /** 将json字符串解析成javabean */
                try {
                    LiveDetailComboBean bean = new Gson().fromJson(json, LiveDetailComboBean.class);
                    updateComboIconVisibility(bean.getData().getComboList());
                    // The field must be set before setupLessonRecycler, which reads it rather than
                    // taking a parameter.
                    comboList = bean.getData().getComboList();
                    setupLessonRecycler();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onDataError(String msg) {

            }
        });
    }

    /**
     * Requests the classroom's live detail by the given id, stores it, and hands its live list to
     * the catalogue page.
     */
    public void loadLiveDetail(String content) {
        com.lzy.okgo.request.GetRequest p = com.lzy.okgo.OkGo.<String>get("https://api.example/mv1/class-room/live-detail")
                .tag(LivePlayActivity.class.getSimpleName()).params("id", content);
        p.execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String json) {
                /** 将json字符串解析成javabean */

                try {
                    LiveDetailBean bean = new Gson().fromJson(json, LiveDetailBean.class);
                    setLiveDetail(bean.getData());

                    // The catalogue page exists once setupTabsAndPlayer has run, which initView
                    // does before this request.
                    if (listFragment != null) {
                        listFragment.setLiveList(bean.getData().getLive());
                    }
                } catch (Exception ignored) {

                }


            }

            @Override
            public void onDataError(String msg) {

            }
        });
    }


    /**
     * Stops the heartbeat before closing the socket; otherwise a pending run would find no client
     * and connect a new one. It also frees the player and sets it to null.
     */
    private void releasePlayer() {
        handler.removeCallbacks(runnable);
        closeWebSocket();
        if (playerView != null) {
            playerView.pause();
            playerView.onDestroy();
            playerView.removeAllViews();
            playerView = null;
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * The finally block sets the field to null even if close throws, so a later connect starts
     * with a new client.
     */
    private void closeWebSocket() {
        try {
            if (null != webSocketClient) {
                webSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            webSocketClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate lets the base class set the layout from getLayoutResID
        // first, so the bound views exist before initView uses them.
        ButterKnife.bind(this);
    }

    /**
     * Drops the message when there is no client. When the state is not ReadyState.OPEN it also shows a
     * toast. Nothing is queued for later.
     */
    public void sendMessage(String msg) {
        if (webSocketClient == null) {
            return;
        }
        if (!webSocketClient.getReadyState().equals(ReadyState.OPEN)) {
            ToastUtils2.show("服务器已断开，请稍后再试");
            return;
        }
        if (null != webSocketClient) {
            Log.e("JWebSocketClientService", "发送的消息：" + msg);
            webSocketClient.send(msg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here in both modes means a replay has to be resumed by hand after the screen
        // comes back.
        if (playerView != null) {
            playerView.pause();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the orientation layout in case the device turned while the screen was in the
        // background.
        updateOrientationLayout();

    }


    @Override
    protected void onStart() {
        super.onStart();
        if (playerView != null) {
            // The player is resumed in onStart, matching its onStop call in onStop.
            playerView.onResume();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.onStop();
            // Reports any open span of 10 s or more when the screen stops; a shorter span stays
            // open for the next report.
            reportWatchDuration();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the presenter is released, then the heartbeat, socket
        // and player.
        presenter.onDestroy();

        releasePlayer();//释放播放器资源
    }

    /**
     * Runs connectBlocking() on its own thread. InterruptedException is only printed, so a failed
     * connect leaves recovery to the heartbeat.
     */
    private void startWebSocketConnect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    //阻塞式连接，放在子线程中执行
                    webSocketClient.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Sets playType before playVideo so the replay checks there use the new name.
     */
    public void startPlayback(String url, int duration, String name) {
        playType = name;
        playVideo(url, url);

    }
}
