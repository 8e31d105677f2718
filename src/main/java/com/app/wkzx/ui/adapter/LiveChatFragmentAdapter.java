/*
 * Shows live-room chat messages while keeping a full record of every message received. addChat
 * appends each message to allChats and also adds it to the adapter's displayed data, except that
 * when isMine is true it is shown only if the sender's user type is "manager" or its uid equals
 * that of AppUtils.user. getFilteredChats applies the same rule to allChats and returns a copy of
 * the matches. convert binds one row, giving manager messages a red name, a blue bubble and a
 * fixed icon, and a quoted reply block when a speak_user is attached.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveChatBean;
import com.app.wkzx.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveChatFragmentAdapter extends BaseQuickAdapter<LiveChatBean, BaseViewHolder> {

    /**
     * Only grows: getFilteredChats appends newly matching messages and nothing ever removes them,
     * so matches from earlier calls stay in it.
     */
    private List<LiveChatBean> filteredChats=new ArrayList<>();
    /**
     * Every chat passed to addChat, in arrival order, whether or not it was displayed.
     */
    private List<LiveChatBean> allChats=new ArrayList<>();


    /**
     * When isMine is false the message is always displayed; when true, only manager messages and
     * the current user's own messages are displayed.
     */
    public void addChat(@NonNull LiveChatBean chat,boolean isMine) {
        if(isMine) {
            //老师的问题所有人都可见   学员的问题自己可见
            if (chat.getUser().getUserType().equals("manager")||chat.getUser().getUid().equals(AppUtils.user.getUid())){
                super.addData(chat);
            }
        }else{
            super.addData(chat);
        }
        // Recorded after the display decision in both modes, so getAllChats and getFilteredChats
        // can rebuild either view later.
        allChats.add(chat);
    }
    public  LiveChatFragmentAdapter(int layoutResId, @Nullable List<LiveChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveChatBean item) {
        // The body text is the first element of values, so values must hold at least one element.
        helper.setText(R.id.tv_Chat_Content, item.getValues().get(0));
        String userType=item.getUser().getUserType();
        TextView tvName = helper.getView(R.id.tv_Chat_Name);
        TextView tvContent = helper.getView(R.id.tv_Chat_Content);
        LinearLayout ll_chat_answer = helper.getView(R.id.ll_chat_answer);
        Log.d(TAG, "convert: "+item.getUser().getNick());

        tvName.setText(item.getUser().getNick().trim());
        if(userType.equals("manager")) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.red));
            tvContent.setBackground(mContext.getDrawable(R.drawable.bg_blue1_radius_shape_4));
            Glide.with(mContext).load(R.mipmap.ic_manager_icon).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CircleCrop(),new CenterCrop())).into((ImageView) helper.getView(R.id.img_Head));
            LiveChatBean.UserBean reply = item.getSpeak_user();//回复
            // With a reply, the plain content is hidden and the block shows the replied-to user's
            // nick and values, with this message's text prefixed "回复：" in tv_manager_speak.
            if (reply != null) {
                ll_chat_answer.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_anwser_name, reply.getNick());
                helper.setText(R.id.tv_answer_content, reply.getValues());
                helper.setText(R.id.tv_manager_speak,"回复：" + item.getValues().get(0));
                helper.setGone(R.id.tv_Chat_Content, false);
            } else {
                helper.setGone(R.id.tv_Chat_Content, true);
                ll_chat_answer.setVisibility(View.GONE);
            }
        } else {
            // Rows are reused, so the reply block and the content visibility are reset here;
            // otherwise a manager row's layout would carry over to a student message.
            helper.setGone(R.id.tv_Chat_Content, true);
            ll_chat_answer.setVisibility(View.GONE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
            tvContent.setBackground(mContext.getDrawable(R.drawable.bg_white_radius_shape_4));
            Glide.with(mContext).load(item.getUser().getAvatar()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CircleCrop(),new CenterCrop())).into((ImageView) helper.getView(R.id.img_Head));
        }

    }

    /**
     * Returns a new list holding the same bean references, so callers can add or remove entries
     * without changing allChats.
     */
    public List<LiveChatBean> getAllChats() {
        List<LiveChatBean> list = new ArrayList<>();
        list.addAll(allChats);
        return list;
    }
    public List<LiveChatBean> getFilteredChats() {
        for (LiveChatBean chat:allChats){
            //老师的问题所有人都可见   学员的问题自己可见
            if (chat.getUser().getUserType().equals("manager")||chat.getUser().getUid().equals(AppUtils.user.getUid())){
                // Duplicates are detected with LiveChatBean's equals, so repeated calls do not add
                // the same message twice.
                if(!filteredChats.contains(chat)) {
                    filteredChats.add(chat);
                }
            }
        }
        List<LiveChatBean> list = new ArrayList<>();
        list.addAll(filteredChats);
        return list;
    }


    /**
     * Colours the text from index 0 up to and including the first full-width colon "：". For
     * "回复：abc" the colon is at index 2, so indices 0 to 3 ("回复：") are coloured.
     */
    public SpannableString colorizeLabel(String text) {
        SpannableString spannableString = new SpannableString(text);
        // Apply color span to the label part
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2B4A65")),
                0, text.indexOf("：") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
