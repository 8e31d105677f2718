/*
 * One option row of a single-choice question: a checkbox beside the option's text. The constructor
 * inflates the row into this layout. It makes the checkbox and the text container report the same
 * selection, passing the shown text and the tag string stored on the checkbox. setChecked keeps
 * the checkbox and the container's selected state in step. setTopicText renders the option as rich
 * text with clickable images.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wkzx.R;
import com.app.wkzx.base.MainApplication;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

/**
 * 单选题选项的控件
 */
public class SingleChoiceLayout extends LinearLayout {

    private TextView topicView;
    private CheckBox checkbox;
    private LinearLayout topic;
    /**
     * Null until setOnSelectClickListener is called; clicks before then are ignored.
     */
    private OnSelectClickListener onSelectClickListener;

    public SingleChoiceLayout(Context context) {
        this(context, null);
    }

    public SingleChoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children to this layout and returns it, so
        // findViewById searches those children.
        View view = View.inflate(context, R.layout.single_choice_select_topic, this);
        topicView = view.findViewById(R.id.tv_Topic);
        checkbox = view.findViewById(R.id.checkbox);
        topic = view.findViewById(R.id.ll_Topic);
        // Clicking the checkbox toggles it by itself, while clicking the text row does not. Which
        // rows end up checked is left to the listener, for example through setChecked.
        checkbox.setOnClickListener((v) -> {
            if (onSelectClickListener != null) {
                onSelectClickListener.onOptionSelected(getTopicText(), getOptionTag());
            }
        });
        topic.setOnClickListener((v) -> {
            if (onSelectClickListener != null) {
                onSelectClickListener.onOptionSelected(getTopicText(), getOptionTag());
            }
        });
    }

    /**
     * 获取复选框控件
     * @return 复选框控件
     */
    public CheckBox getCheckbox() {
        return checkbox;
    }

    /**
     * 获取选项
     * @return 选项
     */
    public String getOptionTag() {
        // Returns null if setOptionTag was never called; a tag that is not a String would make
        // this cast throw ClassCastException.
        return (String) checkbox.getTag();
    }

    /**
     * 获取选项控件
     * @return 选项控件
     */
    public LinearLayout getTopic() {
        return topic;
    }

    /**
     * 获取选项内容
     * @return 选项内容
     */
    public String getTopicText() {
        // After setTopicText this is whatever text RichText placed in the view, not necessarily
        // the raw string passed in.
        return topicView.getText().toString();
    }

    /**
     * 设置选项选中情况
     * @param checked 选中情况
     */
    public void setChecked(boolean checked) {
        checkbox.setChecked(checked);
        // Marking the container selected as well keeps both views in step for drawables that
        // depend on the selected state.
        topic.setSelected(checked);
    }

    /**
     * 设置选项点击监听器
     * @param onSelectClickListener 选项点击监听器
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    /**
     * 设置复选框控件选项
     * @param optionTag 复选框控件选项
     */
    public void setOptionTag(String optionTag) {
        checkbox.setTag(optionTag);
    }

    /**
     * 设置选项内容
     * @param topicText 选项内容
     */
    public void setTopicText(String topicText) {
        // topicText must be non-null, since contains is called on it. Image clicks are enabled
        // only when the text contains "img". A click opens previewImages with all image urls and
        // the clicked index. With autoFix off, each image takes its bitmap size from onImageReady.
        topicView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //解析图片
        RichText.from(topicText).bind(this)
                .autoFix(false)
                .autoPlay(true)
                .clickable(topicText.contains("img"))
                .imageClick((imageUrls, clickIndex) -> MainApplication.getInstance().previewImages(topicView, clickIndex, imageUrls))   //图片点击监听
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int bitmapWidth, int bitmapHeight) {
                        // Example: a 300 by 120 bitmap gives the holder the size 300 by 120.
                        holder.setSize(bitmapWidth, bitmapHeight);
                    }
                })
                .into(topicView);
    }

    /**
     * 选项点击监听器
     */
    public interface OnSelectClickListener {
        /**
         * 选择某个选项点击的监听
         * @param optionText 选项的内容
         * @param tag 选项的标号
         */
        void onOptionSelected(String optionText, String tag);

    }
}
