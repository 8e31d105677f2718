/*
 * Builds one option row of a multiple-choice question from an inflated layout: a rich-text topic,
 * a check box and the row container around them. Tapping the box or the row changes the checked
 * state and then reports the topic text, the option tag and the new state to the listener, if one
 * is set. The tag stored on the box identifies the option. setChecked lets callers set the state
 * without firing the listener.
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

public class MultipleChoiceLayout extends LinearLayout {
    private TextView topicView;
    private CheckBox optionCheckBox;
    private LinearLayout topicLayout;

    /**
     * Optional; both click handlers check it for null, so taps made before it is set change only
     * the visual state.
     */
    private OnSelectClickListener selectListener;

    public interface OnSelectClickListener {
        void onSelect(String text, String optionTag, boolean isChecked);
    }

    public MultipleChoiceLayout(Context context) {
        this(context, null);
    }

    public MultipleChoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.multiple_choice_select_topic, this);
        topicView = (TextView) view.findViewById(R.id.tv_Topic);
        optionCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        topicLayout = (LinearLayout) view.findViewById(R.id.ll_Topic);
        optionCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state here.
                if (selectListener != null) {
                    selectListener.onSelect(getTopicText(), getOptionTag(), optionCheckBox.isChecked());
                }

            }
        });
        topicLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row toggles the box by hand. Checking or unchecking also sets the
                // row's selected state to match, as setChecked does.
                if (optionCheckBox.isChecked()) {
                    optionCheckBox.setChecked(false);
                    topicLayout.setSelected(false);
                } else {
                    optionCheckBox.setChecked(true);
                    topicLayout.setSelected(true);
                }
                if (selectListener != null) {
                    selectListener.onSelect(getTopicText(), getOptionTag(), optionCheckBox.isChecked());
                }

            }
        });


    }


    public CheckBox getCheckbox() {
        return optionCheckBox;
    }

    /**
     * Returns null if setOptionTag was never called; a tag that is not a String would fail the
     * cast.
     */
    public String getOptionTag() {
        return (String) optionCheckBox.getTag();
    }

    public LinearLayout getTopic() {
        return topicLayout;
    }

    public String getTopicText() {
        return topicView.getText().toString();
    }

    public void setChecked(boolean checked) {
        optionCheckBox.setChecked(checked);
        topicLayout.setSelected(checked);
    }

    public void setOnSelectClickListener(OnSelectClickListener selectClickListener) {
        this.selectListener = selectClickListener;
    }

    public void setOptionTag(String tag) {
        optionCheckBox.setTag(tag);
    }

    /**
     * text must not be null, because contains is called on it below.
     */
    public void setTopicText(String text) {
        //处理图片填充
        topicView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Images become clickable only when the text contains "img"; a click opens the app's image
        // preview at index i of the image list.
        RichText.from(text).bind(this).autoFix(false).autoPlay(true).clickable(text.contains("img")).imageClick((list, i) -> {
            MainApplication.getInstance().previewImages(topicView, i, list);
        }).fix(new SimpleImageFixCallback() {
            @Override
            public void onImageReady(ImageHolder imageHolder, int i, int i1) {
                // Sets the holder to the two sizes passed in, since automatic fixing is turned off
                // above.
                imageHolder.setSize(i, i1);
            }
        }).into(topicView);
    }
}
