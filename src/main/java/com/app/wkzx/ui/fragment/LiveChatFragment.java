/*
 * Shows the chat panel of a live class: a message list, an input box with a send button, and a
 * switch that limits incoming messages to managers and the current user. The host LivePlayActivity
 * pushes new messages, removals and mute state through the public methods, and each method moves
 * onto the UI thread before it touches the adapter or views. Outgoing text goes back to the
 * activity's sendMessage as JSON. initView creates the adapter, so it must run before messages
 * arrive.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.LiveChatBean;
import com.app.wkzx.bean.UserSendBean;
import com.app.wkzx.ui.activity.LivePlayActivity;
import com.app.wkzx.ui.adapter.LiveChatFragmentAdapter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.ToastUtils2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LiveChatFragment extends BaseFragment {

    /**
     * Creates one shared instance on first use; onDestroyView clears it, so the next call after
     * the view is destroyed builds a fresh fragment.
     */
    public static LiveChatFragment getInstance() {
        if (sInstance == null) {
            sInstance = new LiveChatFragment();
        }
        return sInstance;
    }

    @BindView(R.id.rv_Chat)
    RecyclerView rvChat;
    @BindView(R.id.et_Chat)
    EditText etChat;
    @BindView(R.id.img_Collect)
    ImageView imgCollect;
    @BindView(R.id.tv_Send)
    TextView tvSend;
    @BindView(R.id.ll_Send)
    LinearLayout llSend;
    @BindView(R.id.switch_teacher)
    Switch swTearche;

    /**
     * Set in onAttach; every method that posts to the UI thread goes through it, so they must not
     * run before attachment.
     */
    private LivePlayActivity livePlayActivity;
    protected LiveChatFragmentAdapter adapter;
    private static LiveChatFragment sInstance;
    /**
     * Last visible window height seen by the layout listener; 0 means not measured yet.
     */
    private int visibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public boolean teacherOnly;

    // 删除聊天消息
    public void removeChatMessage(String chatHistoryId) {
        if (adapter == null) {
            return;
        }
        // The list change and notifyDataSetChanged both run on the UI thread.
        livePlayActivity.runOnUiThread(() -> {
            // The loop does not stop at a match; with no match position stays -1, nothing is
            // removed, and the adapter is still refreshed.
            int position = -1;
            List<LiveChatBean> beans = adapter.getData();
            for (LiveChatBean bean : beans) {
                if (bean.getChat_history_id().equals(chatHistoryId)) {
                    position = beans.indexOf(bean);
                }
            }
            if (position >= 0) {
                beans.remove(position);
            }
            adapter.notifyDataSetChanged();
        });

    }

    // 添加聊天消息
    public void addChatMessages(List<LiveChatBean> chats) {

        livePlayActivity.runOnUiThread(() -> {
            // Only the first message is checked, so the whole batch is kept or dropped on its
            // result, and chats must not be empty or get(0) throws. In teacher-only mode the batch
            // passes when that user's type is "manager" or the uid equals the logged-in user's
            // uid.
            LiveChatBean liveChatBean = chats.get(0);
            if (teacherOnly) {
                if (liveChatBean.getUser().getUserType().equals("manager")
                        || liveChatBean.getUser().getUid().equals(AppUtils.user.getUid())) {
                    adapter.addData(chats);
                }
            } else {
                adapter.addData(chats);
            }
            // 已在列表底部时滚动到最新消息
            if (!rvChat.canScrollVertically(1)) {
                rvChat.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

    }

    // state 为 0 时聊天室禁言, 禁止输入
    public void updateInputState(int state) {
        livePlayActivity.runOnUiThread(() -> {
            // Any state other than 0 restores the normal hint; turning focus off keeps the
            // keyboard from opening on tap.
            if (state == 0) {
                etChat.setHint("当前聊天室被禁言");
                etChat.setFocusable(false);
                etChat.setFocusableInTouchMode(false);
            } else {
                etChat.setHint("请输入聊天内容...");
                etChat.setFocusable(true);
                etChat.setFocusableInTouchMode(true);
            }
        });
    }

    /**
     * Checked only on send; unlike updateInputState it leaves the input box usable and shows a
     * toast instead.
     */
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    protected void initView() {
        adapter = new LiveChatFragmentAdapter(R.layout.live_chat_item, null);
        rvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChat.setAdapter(adapter);
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button stays enabled only while there is text, and the cursor is kept
                // at the end after each edit, including the clear after sending.
                if (etChat.getText().length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
                etChat.setSelection(etChat.getText().length());
            }
        });

        tvSend.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                String s = etChat.getText().toString();

                // Text made only of whitespace is rejected.
                if (s.length() > 0 && s.trim().isEmpty()) {
                    ToastUtils2.show("不能发纯空格");
                    return;
                }

                if (muted) {
                    ToastUtils2.show("您已被禁言");
                    return;
                }
                // Sent as a "speak" event with the text as its single value plus the user's
                // channel id and sid; clearing the field then disables the button through the
                // watcher.
                UserSendBean send = new UserSendBean();
                List<String> values = new ArrayList<>();
                values.add(etChat.getText().toString());
                send.setEvent("speak");
                send.setChannelId(AppUtils.user.getChannelId());
                send.setValues(values);
                send.setSid(AppUtils.user.getSid());
                livePlayActivity.sendMessage(new Gson().toJson(send));
                etChat.setText("");
            }
        });


        // 播放类型是回放时, 隐藏聊天列表和发送区, 不让聊天
        if (livePlayActivity.playType != null && livePlayActivity.playType.equals("回放")) {
            rvChat.setVisibility(View.INVISIBLE);
            llSend.setVisibility(View.INVISIBLE);
        }

        //监听软键盘的弹出
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                //获取可视部分的高度
                int screenHeight = rect.height();
                // The first callback only records the baseline height. After that, a drop of more
                // than 200 pixels counts as the keyboard opening: from 1920 to 1100 is a drop of
                // 820, so the list jumps to its last item and 1100 becomes the baseline. A rise of
                // more than 200 resets the baseline without scrolling. Changes of 200 or less
                // leave it unchanged.
                if (visibleHeight == 0) {
                    visibleHeight = screenHeight;
                } else {
                    if (visibleHeight == screenHeight) {
                        //键盘没有改变
                        return;
                    } else {
                        if (visibleHeight - screenHeight > 200) {
                            // 键盘弹出
                            rvChat.scrollToPosition(adapter.getItemCount() - 1);
                            visibleHeight = screenHeight;
                            return;
                        }
                        if (screenHeight - visibleHeight > 200) {
                            // 键盘收起
                            visibleHeight = screenHeight;
                            return;
                        }
                    }
                }
            }
        };
        // The decor view outlives this fragment's view, so onDestroyView removes the listener.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        swTearche.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(adapter ==null ){
                    return;
                }
                // Only messages arriving later are filtered; messages already listed stay.
                teacherOnly = isChecked;
            }
        });
    }

    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LivePlayActivity, or this cast throws ClassCastException.
        livePlayActivity = (LivePlayActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super while the activity is still reachable; clearing sInstance makes
        // getInstance build a new fragment, and unbind nulls the bound views.
        if (globalLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroyView();
        sInstance = null;
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.live_chat;
    }
}
