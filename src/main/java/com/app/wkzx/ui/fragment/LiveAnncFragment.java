/*
 * Chat and announcement pane for LivePlayActivity. The activity pushes messages in through
 * setMessages, refreshMessage and removeMessage, and the send bar passes typed text back through
 * the activity's sendMessage as a JSON speak event. getInstance hands out one shared instance,
 * which onDestroyView drops. The fragment must be attached to a LivePlayActivity. A global-layout
 * listener on the window tracks keyboard-driven height changes.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.AnncBean;
import com.app.wkzx.bean.UserSendBean;
import com.app.wkzx.ui.activity.LivePlayActivity;
import com.app.wkzx.ui.adapter.AnncChatFragmentAdapter;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LiveAnncFragment extends BaseFragment {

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
    protected AnncChatFragmentAdapter chatAdapter;
    private LivePlayActivity playActivity;
    Unbinder unbinder;
    /**
     * Shared instance returned by getInstance; it is reset in onDestroyView, so the next call
     * creates a new fragment.
     */
    private static LiveAnncFragment instance;
    /**
     * A value of 0 means no height has been recorded yet; the first layout pass only stores it.
     */
    private int lastWindowHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static LiveAnncFragment getInstance() {
        if (instance == null) {
            instance = new LiveAnncFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.live_annc;
    }

    /**
     * Replaces all adapter data on the UI thread. It scrolls to the last item only if the list
     * could not scroll further down, so the view follows new messages only when the user was
     * already at the bottom. It needs onAttach and initView to have run first.
     */
    public void setMessages(final List<AnncBean.AnncDataBean> data) {

        playActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.setNewData(data);
                if (!(rvChat.canScrollVertically(1))) {
                    rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * Moves a message to the end: remove drops the first equal element, then add appends it. For
     * example, [a, b, c] with b gives [a, c, b], and a message not yet present is simply appended.
     */
    public void refreshMessage(final AnncBean.AnncDataBean data){
        if (null == playActivity || null == chatAdapter){
            return;
        }
        playActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<AnncBean.AnncDataBean> list = chatAdapter.getData();
                list.remove(data);
                list.add(data);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Removes the first element equal to data from the adapter's list, then posts a full redraw to
     * the UI thread.
     */
    public void removeMessage(AnncBean.AnncDataBean data){
        if (null == playActivity || null == chatAdapter){
            return;
        }
        chatAdapter.getData().remove(data);
        playActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        chatAdapter = new AnncChatFragmentAdapter(R.layout.live_annc_item, null);
        rvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChat.setAdapter(chatAdapter);
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only for non-empty text, and the cursor is moved to the end
                // after every edit.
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
                // Builds a speak event holding the user's channel id and sid and a one-element
                // values list with the typed text. Clearing the field afterwards triggers
                // afterTextChanged, which disables send again.
                UserSendBean userSend = new UserSendBean();
                List<String> everyOption = new ArrayList<>();
                everyOption.add(etChat.getText().toString());
                userSend.setEvent("speak");
                userSend.setChannelId(AppUtils.user.getChannelId());
                userSend.setValues(everyOption);
                userSend.setSid(AppUtils.user.getSid());
                playActivity.sendMessage(new Gson().toJson(userSend));
                etChat.setText("");
            }
        });
        // When the activity's playType equals the fixed literal, the chat list and send bar are
        // hidden; INVISIBLE keeps their layout space.
        String s = playActivity.playType;
        if (s != null) {
            if (s.equals("回放")) {
                rvChat.setVisibility(View.INVISIBLE);
                llSend.setVisibility(View.INVISIBLE);
            }
        }
        // Scroll to the newest message when the visible window shrinks (soft keyboard shown)
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                final int windowHeight = rect.height();
                if(lastWindowHeight == 0){
                    lastWindowHeight = windowHeight;
                    return;
                } else if (lastWindowHeight == windowHeight){
                    return;
                }
                // Only changes of more than 200 px count, and smaller ones leave the baseline as
                // it is. For example, a baseline of 1800 and a new height of 1000 drop by 800, so
                // the list scrolls and the baseline becomes 1000; a later height of 1900 only
                // resets the baseline to 1900.
                if(lastWindowHeight - windowHeight > 200) {

                    rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                    lastWindowHeight = windowHeight;
                } else if (windowHeight - lastWindowHeight > 200) {
                    lastWindowHeight = windowHeight;

                }
            }
        };
        // The listener is registered on the activity's decor view, which outlives this fragment's
        // view, so onDestroyView removes it.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a LivePlayActivity.
        playActivity = (LivePlayActivity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        instance = null;
        if (layoutListener != null) {
            // Removal needs the same listener object that was added in initView.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        unbinder.unbind();
    }

}
