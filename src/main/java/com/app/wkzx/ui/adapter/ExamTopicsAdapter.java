/*
 * Renders a paper's topics in a RecyclerView and binds each one by its item type: single choice,
 * multiple choice, true/false, fill-in-the-blank, short answer or material. Each bind method
 * renders the title, right answer and analysis through RichText or a WebView, and rebuilds or
 * reuses the option rows. It then restores the answer already stored on the topic and shows or
 * hides the analysis and answer-sheet panels from the topic's flags. Answers are written back into
 * the Topic object and passed to the TopicActionListener with the topic id, and choice clicks also
 * call notifyItemChanged so the next bind redraws the checks and the result. Every handler calls
 * the listener directly, so setListener has to be called before topics are clicked, and material
 * topics forward their nested MaterialAdapter callbacks to that same listener.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.wkzx.R;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.bean.AllPaperTitleBean.Topic;
import com.app.wkzx.ui.custom_view.MultipleChoiceLayout;
import com.app.wkzx.ui.custom_view.SingleChoiceLayout;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;
import com.zzhoujay.richtext.ImageHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamTopicsAdapter extends BaseMultiItemQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    /**
     * Receives every answer and feedback request from the list. onSubmit gets the answer as a
     * string: the option key for single choice, the sorted keys joined with no separator for
     * multiple choice, "1" or "0" for true/false, or the typed text for blanks and short answers.
     * It also gets the topic id as text and a materialParentId, which is empty for top-level
     * topics; only material sub-topics forward a value for it from MaterialAdapter.
     */
    public interface TopicActionListener {
        void onSubmit(String answer, String topicId,String materialParentId);
        void onFeedback(String topicId);
    }

    /**
     * 题目作答与反馈的回调
     */
    private TopicActionListener listener;

    /**
     * Each item type maps to a layout, and convert uses the same type to pick the bind method.
     * Types 0 and 2 share the single-choice layout, and types 3 and 4 share the filling layout.
     * RecyclerView recycles holders per view type, so a reused true/false holder was built by the
     * true/false binding and never by the single-choice one.
     */
    public ExamTopicsAdapter(List<AllPaperTitleBean.Topic> data) {
        super(data);
        //根据不同的 itemType绑定不同的item样式
        addItemType(0, R.layout.topic_single_choice);
        addItemType(1, R.layout.topic_multiple_choice);
        addItemType(2, R.layout.topic_single_choice);
        addItemType(3, R.layout.topic_filling);
        addItemType(4, R.layout.topic_filling);
        addItemType(5, R.layout.topic_material);
    }


    /**
     * 拼装选项
     */
    private String joinAnswers(List<String> answers) {
        // Concatenates the keys with no separator, so ["A", "C"] becomes "AC" and an empty list
        // gives "". The multiple-choice code sorts the list before calling this, so the result can
        // be compared directly with topic.getAnswer() when that is stored in the same sorted,
        // joined form.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
            builder.append(answers.get(i));
        }
        return builder.toString();
    }
    /**
     * 绑定材料题
     */
    private void bindMaterialTopic(@NonNull BaseViewHolder holder, Topic item) {
        // Material topics show the shared passage and its description in two WebViews and their
        // sub-questions in a nested list. This binding reads none of the topic's own answer
        // fields.
        WebView webView = holder.getView(R.id.web_Title);
        String html = item.getMaterial().getTitle();
        // Concatenating with "" always yields a String object, even when the title is null, so the
        // StringBuffer constructor below receives a value.
        html = html+"";
        StringBuffer stringBuffer = new StringBuffer(html);
        // Only the first occurrence of "img" gets the style, inserted right after those three
        // characters. For example, "<img src='a.png'>" becomes "<img style= "width:100% "
        // src='a.png'>". Other images get their width only from the script injected once the page
        // finishes loading.
        int index = stringBuffer.indexOf("img");

        if (index != -1) {
            stringBuffer.insert(index + 3, " style= \"width:100% \"   ");
        }
        // setupWebView runs before loadDataWithBaseURL so that the JavaScript bridge and the
        // WebViewClient that injects the click script are in place when this page finishes
        // loading.
        setupWebView(webView);
        webView.loadDataWithBaseURL(null, stringBuffer.toString(), "text/html", "utf-8", null);

        WebView descWeb = holder.getView(R.id.web_Title_Desc);
        setupWebView(descWeb);
        // The description is loaded without the width insert, so its images are sized only by the
        // injected script.
        descWeb.loadDataWithBaseURL(null, item.getMaterial().getTitle_desc(), "text/html", "utf-8", null);
        RecyclerView recyclerView = holder.getView(R.id.rv_Material);
        // Nested scrolling is off so the inner list moves with the outer RecyclerView instead of
        // scrolling on its own. Change animations are off so rebinding a sub-question redraws it
        // without the change animation.
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new adapter and layout manager are created on every bind, so the inner list always
        // shows the current item's sub-questions and never those of the topic this holder showed
        // before.
        MaterialAdapter materialAdapter = new MaterialAdapter(item.getMaterial().getMaterialTopicBean());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(materialAdapter);
        // The sub-adapter's callbacks are forwarded unchanged, including materialParentId, so the
        // screen's listener receives sub-question answers the same way as top-level ones.
        materialAdapter.setListener(new MaterialAdapter.OnAnswerListener() {
            @Override
            public void onSubmit(String answer, String topicId,String materialParentId) {
                listener.onSubmit(answer, topicId,materialParentId);
            }

            @Override
            public void onFeedback(String topicId) {
                listener.onFeedback(topicId);
            }
        });
    }
    /**
     * 绑定多选题
     */
    private void bindMultipleChoiceTopic(@NonNull BaseViewHolder holder, Topic topic) {
        // For choice topics the right answer is plain text, while the analysis and the title go
        // through RichText so their HTML and images render.
        holder.setText(R.id.tv_RightAnswers, topic.getAnswer());
        TextView tvAnalysis = holder.getView(R.id.tv_Analysis);
        // With autoFix(false), image sizing is left to the fix callback, which sets each image's
        // size from the maxSize and viewWidth it receives. A tap on an image passes the view, the
        // tapped position and this text's image URLs to the application's previewImages.
        RichText
                .from(topic.getAnalysis())
                .bind(mContext)
                .autoPlay(true)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(tvAnalysis, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(tvAnalysis);


        // The title is prefixed with a bold HTML type label before rendering. Unlike the analysis,
        // it is rendered without autoPlay.
        TextView title = holder.getView(R.id.tv_Issue);
        RichText
                .from("<b><font color='black' size='50'>【多选题】</font></b>" + topic.getTitle())
                .bind(mContext)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(title, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(title);


        // Option rows are reused across recycled holders. An empty layout gets one
        // MultipleChoiceLayout per map key. A reused layout is trimmed or padded to the key count,
        // and then every row is retagged, so no row keeps the previous topic's key or text.
        LinearLayout linearLayout = holder.getView(R.id.ll_Choice);
        if (linearLayout.getChildCount() == 0) {
            for (String key :
                    topic.getMap().keySet()) {
                MultipleChoiceLayout action = new MultipleChoiceLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = DisplayUtils.dp2px(28.0F);
                action.setLayoutParams(params);
                action.setOptionTag(key);
                action.setTopicText(key + ". " + topic.getMap().get(key));
                linearLayout.addView(action);
            }
        } else {
            // For example, a recycled holder with 5 rows bound to a topic with 3 keys loops twice,
            // removing the last child each time. With 2 rows and 4 keys, the else branch adds 2
            // blank rows, which the retag loop below then fills.
            if (linearLayout.getChildCount() > topic.getMap().size()) {
                for (int i = linearLayout.getChildCount(); i > topic.getMap().size(); i--) {
                    linearLayout.removeViews(linearLayout.getChildCount() - 1, 1);
                }
            } else if (linearLayout.getChildCount() < topic.getMap().size()) {
                for (int i = linearLayout.getChildCount(); i < topic.getMap().size(); i++) {
                    MultipleChoiceLayout action = new MultipleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = DisplayUtils.dp2px(28.0F);
                    action.setLayoutParams(params);
                    linearLayout.addView(action);
                }
            }
            // Keys are assigned in the map's iteration order, the same order used when the layout
            // was first filled, so the row at index i always pairs with the i-th key.
            int index = 0;
            for (String key :
                    topic.getMap().keySet()) {
                ((MultipleChoiceLayout) linearLayout.getChildAt(index)).setOptionTag(key);
                ((MultipleChoiceLayout) linearLayout.getChildAt(index)).setTopicText(key + ". " + topic.getMap().get(key));
                index++;
            }
        }

        // Check state is rebuilt from the topic on every bind. A row is checked exactly when its
        // tag is in selectAnswerList, and every row is cleared when the list is null or empty. The
        // inner loop may set false several times before a matching entry sets true and breaks out.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (topic.getSelectAnswerList() == null || topic.getSelectAnswerList().size() <= 0) {
                ((MultipleChoiceLayout) linearLayout.getChildAt(i)).setChecked(false);
            } else {
                for (int j = 0; j < topic.getSelectAnswerList().size(); j++) {
                    if (((MultipleChoiceLayout) linearLayout.getChildAt(i)).getOptionTag().equals(topic.getSelectAnswerList().get(j))) {
                        ((MultipleChoiceLayout) linearLayout.getChildAt(i)).setChecked(true);
                        break;
                    }
                    ((MultipleChoiceLayout) linearLayout.getChildAt(i)).setChecked(false);
                }
            }
        }

        // A locked topic only turns off clicks on each row's text and checkbox. Otherwise every
        // row gets a fresh select listener that captures this topic and this holder.
        if (topic.isNotClickAnswer()) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ((MultipleChoiceLayout) linearLayout.getChildAt(i)).getTopic().setClickable(false);
                ((MultipleChoiceLayout) linearLayout.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ((MultipleChoiceLayout) linearLayout.getChildAt(i)).setOnSelectClickListener(new MultipleChoiceLayout.OnSelectClickListener() {
                    @Override
                    public void onSelect(String topicText, String key, boolean check) {
                        // The list is created lazily on the first click, so add and remove always
                        // have a list to work on.
                        if (topic.getSelectAnswerList() == null) {
                            ArrayList<String> selectAnswers = new ArrayList<>();
                            topic.setSelectAnswerList(selectAnswers);
                        }
                        if (check) {
                            topic.getSelectAnswerList().add(key);
                        } else {
                            topic.getSelectAnswerList().remove(key);
                        }
                        // Sorting makes the joined answer independent of click order. Clicking C
                        // and then A gives [A, C] and submits "AC", the same as clicking A and
                        // then C.
                        Collections.sort(topic.getSelectAnswerList());
                        // Each toggle submits at once, with an empty materialParentId because this
                        // topic is not inside a material.
                        listener.onSubmit(joinAnswers(topic.getSelectAnswerList()), String.valueOf(topic.getId()),"");
                        // Rebinding this position redraws the checks and, when the answer is
                        // shown, the result colours from the updated list.
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                });
            }
        }

        // When the answer is shown, tv_Tip always gets empty text. The result is shown by its
        // background drawable and by the colour of tv_MyAnswer. An unanswered topic shows an empty
        // answer in the color_e60012 colour.
        if (topic.isShowAnswer()) {
            holder.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);

            if (topic.getSelectAnswerList() == null || topic.getSelectAnswerList().size() == 0) {
                holder.setText(R.id.tv_Tip, "");
                holder.setText(R.id.tv_MyAnswer, "");
                holder.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
            } else {
                holder.setText(R.id.tv_MyAnswer, joinAnswers(topic.getSelectAnswerList()));
                // The check is an exact string match of the joined keys against getAnswer(), so
                // selected [A, C] counts as correct only when the answer is stored as "AC".
                if (joinAnswers(topic.getSelectAnswerList()).equals(topic.getAnswer())) {
                    holder.setText(R.id.tv_Tip, "");
                    holder.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));
                    holder.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_528afd));
                } else {
                    holder.setText(R.id.tv_Tip, "");
                    holder.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                    holder.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                }
            }
        } else {
            holder.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

        // The answer sheet's visibility follows isShowAnswerContrast separately from isShowAnswer,
        // so either panel can appear without the other.
        if (topic.isShowAnswerContrast()) {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

        // The tip row is made visible on every bind. The feedback click sends only the topic id to
        // the listener.
        holder.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                listener.onFeedback(String.valueOf(topic.getId()));
            }
        });
    }

    /**
     * 用于设置Web的基本配置和点击图片放大功能
     */
    private void setupWebView(WebView webView) {
        // JavaScript has to be enabled both for the script injected after loading and for the page
        // to call the Java bridge.
        webView.getSettings().setJavaScriptEnabled(true); // 启用JS
        // The bridge is registered under the name imagelistner, which is the exact name the
        // injected script calls, so renaming one requires renaming the other.
        webView.addJavascriptInterface(new JsImageBridge(webView), "imagelistner");// 注册图片点击js接口
        // The client captures the passed WebView and reinjects the click script each time a page
        // in it finishes loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectImageClickScript(webView); // 页面加载完成后注入图片点击js
            }
        });
    }

    /**
     * 绑定简答题
     */
    private void bindShortAnswerTopic(@NonNull BaseViewHolder holder, Topic topic) {
        // Unlike the choice types, the short-answer right answer is rendered through RichText, so
        // it can contain HTML and images.
        TextView tvAnswer = holder.getView(R.id.tv_RightAnswers);
        RichText.from(topic.getAnswer())
                .bind(mContext)
                .autoPlay(true)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(tvAnswer, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(tvAnswer);
        // A null or empty analysis clears the view with plain text instead of being handed to
        // RichText.
        if (topic.getAnalysis() != null && !topic.getAnalysis().equals("")) {
            TextView tv_Analysis = holder.getView(R.id.tv_Analysis);
            RichText.from(topic.getAnalysis())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(tv_Analysis, position, urls))
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                            holder.setSize(maxSize, viewWidth);
                        }
                    })
                    .into(tv_Analysis);
        } else {
            holder.setText(R.id.tv_Analysis, "");
        }

        TextView title = holder.getView(R.id.tv_Issue);
        RichText.from("<b><font color='black' size='50'>【简答题】</font></b>" + topic.getTitle())
                .bind(mContext)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(title, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(title);
        // The order matters here: setAnswerWatcher is first called with null, then the topic's
        // stored answer is written into the field, and then the watcher that copies edits back
        // into this topic is attached.
        MaterialAdapter.setAnswerWatcher(holder.getView(R.id.et_Answer), null);
        holder.setText(R.id.et_Answer, topic.getSelectAnswer());
        MaterialAdapter.setAnswerWatcher(holder.getView(R.id.et_Answer), new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the whole field into selectAnswer, so it always holds the full
                // current text. Nothing is submitted until tv_Submit is pressed.
                topic.setSelectAnswer(((EditText) holder.getView(R.id.et_Answer)).getText().toString());
            }
        });

        if (topic.isShowAnswer()) {
            holder.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

        if (topic.isShowAnswerContrast()) {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

        // A locked topic hides the input field; the submit and feedback handlers below are still
        // attached.
        if (topic.isNotClickAnswer()) {
            holder.getView(R.id.et_Answer).setVisibility(View.GONE);
        }

        // Submit sends whatever selectAnswer holds at the moment of the click. That is the typed
        // text, or the stored answer if the field was not edited.
        holder.getView(R.id.tv_Submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                listener.onSubmit(topic.getSelectAnswer(), String.valueOf(topic.getId()),"");
            }
        });

        holder.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                listener.onFeedback(String.valueOf(topic.getId()));
            }
        });
    }

    /**
     * 绑定单选题
     */
    private void bindSingleChoiceTopic(@NonNull BaseViewHolder holder, Topic topic) {
        // Single choice keeps one key in selectAnswer instead of a list, and the right answer is
        // shown as plain text.
        holder.setText(R.id.tv_RightAnswers, topic.getAnswer());
        TextView analysis = holder.getView(R.id.tv_Analysis);
        RichText.from(topic.getAnalysis())
                .bind(mContext)
                .autoPlay(true)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(analysis, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(analysis);

        TextView title = holder.getView(R.id.tv_Issue);
        RichText.from("<b><font color='black' size='50'>【单选题】</font></b>" + topic.getTitle())
                .bind(mContext)
                .autoPlay(true)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(title, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(title);

        // Rows are reconciled in the same way as in the multiple-choice binding, but with
        // SingleChoiceLayout: built per key when empty, otherwise trimmed or padded to the key
        // count and then retagged in key order.
        LinearLayout linearLayout = holder.getView(R.id.ll_Choice);
        if (linearLayout.getChildCount() == 0) {
            for (String key :
                    topic.getMap().keySet()) {
                SingleChoiceLayout action = new SingleChoiceLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = DisplayUtils.dp2px(28.0F);
                action.setLayoutParams(params);
                action.setOptionTag(key);
                action.setTopicText(key + ". " + topic.getMap().get(key));
                linearLayout.addView(action);
            }
        } else {
            if (linearLayout.getChildCount() > topic.getMap().size()) {
                for (int i = linearLayout.getChildCount(); i > topic.getMap().size(); i--) {
                    linearLayout.removeViews(linearLayout.getChildCount() - 1, 1);
                }
            } else if (linearLayout.getChildCount() < topic.getMap().size()) {
                for (int i = linearLayout.getChildCount(); i < topic.getMap().size(); i++) {
                    SingleChoiceLayout action = new SingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = DisplayUtils.dp2px(28.0F);
                    action.setLayoutParams(params);
                    linearLayout.addView(action);
                }
            }
            int index = 0;
            for (String key :
                    topic.getMap().keySet()) {
                ((SingleChoiceLayout) linearLayout.getChildAt(index)).setOptionTag(key);
                ((SingleChoiceLayout) linearLayout.getChildAt(index)).setTopicText(key + ". " + topic.getMap().get(key));
                index++;
            }
        }

        // A row is checked only when selectAnswer equals its tag. With a null answer every row is
        // cleared, so a recycled holder never shows the previous topic's check.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (topic.getSelectAnswer() != null && topic.getSelectAnswer().equals(((SingleChoiceLayout) linearLayout.getChildAt(i)).getOptionTag())) {
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).setChecked(true);
            } else {
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).setChecked(false);
            }

        }

        if (topic.isNotClickAnswer()) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).getTopic().setClickable(false);
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                    @Override
                    public void onOptionSelected(String topicText, String key) {
                        // The tapped row is found by matching its displayed text, and on a match
                        // the callback's key becomes the answer. For example, tapping the row
                        // showing "B. 3" stores "B".
                        for (int i = 0; i < linearLayout.getChildCount(); i++) {
                            if (((SingleChoiceLayout) linearLayout.getChildAt(i)).getTopicText().equals(topicText)) {
                                topic.setSelectAnswer(key);
                            }
                        }
                        // The choice is submitted at once and the item is rebound, which moves the
                        // check to the new row and refreshes the result panel.
                        listener.onSubmit(topic.getSelectAnswer(), String.valueOf(topic.getId()),"");
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                });
            }
        }

        if (topic.isShowAnswer()) {
            holder.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
            // A null answer shows an empty answer in the color_e60012 colour. Otherwise the stored
            // key is compared directly with getAnswer(), for example "B" against "B".
            if (topic.getSelectAnswer() == null) {
                holder.setText(R.id.tv_Tip, "");
                holder.setText(R.id.tv_MyAnswer, "");
                holder.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
            } else {
                holder.setText(R.id.tv_MyAnswer, topic.getSelectAnswer());
                if (topic.getSelectAnswer().equals(topic.getAnswer())) {
                    holder.setText(R.id.tv_Tip, "");
                    holder.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));
                    holder.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_528afd));
                } else {
                    holder.setText(R.id.tv_Tip, "");
                    holder.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                    holder.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                }
            }

        } else {
            holder.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

        if (topic.isShowAnswerContrast()) {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

        holder.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                listener.onFeedback(String.valueOf(topic.getId()));
            }
        });
    }

    /**
     * 注入js函数监听
     */
    private void injectImageClickScript(WebView webView) {
        // The script walks every img element, limits its width to the container, keeps its aspect
        // ratio with auto height, and adds a click handler that sends the image's src to the
        // bridge's openImage. It runs through a javascript: URL after the page finishes loading,
        // so only images present at that moment get handlers.
        webView.loadUrl("javascript:(function(){" +
                "    var objs = document.getElementsByTagName(\"img\"); " +
                "    for(var i=0;i<objs.length;i++){" +
                "        var img = objs[i]; " +
                "        img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "        img.onclick=function(){ " +
                "          window.imagelistner.openImage(this.src);  " +
                "        }" +
                "    }" +
                "})()");
    }

    /**
     * js通信接口
     */
    class JsImageBridge {

        /**
         * The WebView this bridge was registered on, passed to previewImages as the view the
         * preview opens from.
         */
        private android.webkit.WebView webView;

        public JsImageBridge(WebView webView) {
            this.webView = webView;
        }

        /**
         * Exposed to page scripts by the annotation. It wraps the single tapped URL in a list and
         * previews it at position 0, so a tap shows only that image and not the page's other
         * images.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            ToastUtils3.debug("" + img);
            List<String> urls = new ArrayList<>();
            urls.add(img);
            com.app.wkzx.base.MainApplication.getInstance().previewImages(webView, 0, urls);

        }
    }

    /**
     * 绑定填空题
     */
    private void bindFillInBlankTopic(@NonNull BaseViewHolder holder, Topic topic) {
        // Fill-in-the-blank binds like short answer except for the title label, and its analysis
        // goes to RichText without the empty check.
        TextView tvRightAnswer = holder.getView(R.id.tv_RightAnswers);
        RichText.from(topic.getAnswer())
                .bind(mContext)
                .autoPlay(true)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(tvRightAnswer, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(tvRightAnswer);
        TextView tvAnalysis = holder.getView(R.id.tv_Analysis);
        RichText.from(topic.getAnalysis())
                .bind(mContext)
                .autoPlay(true)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(tvAnalysis, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(tvAnalysis);

        TextView title = holder.getView(R.id.tv_Issue);
        RichText.from("<b><font color='black' size='50'>【填空题】</font></b>" + topic.getTitle())
                .bind(mContext)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(title, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(title);
        // The watcher is reset around setText in the same order as for short answers: null first,
        // then the stored answer, then a watcher that copies edits back into this topic.
        MaterialAdapter.setAnswerWatcher(holder.getView(R.id.et_Answer), null);
        holder.setText(R.id.et_Answer, topic.getSelectAnswer());
        MaterialAdapter.setAnswerWatcher(holder.getView(R.id.et_Answer), new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                topic.setSelectAnswer(((EditText) holder.getView(R.id.et_Answer)).getText().toString());
            }
        });

        if (topic.isShowAnswer()) {
            holder.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

        if (topic.isShowAnswerContrast()) {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

        // A locked topic hides the input field, and the submit button below still sends the
        // current selectAnswer.
        if (topic.isNotClickAnswer()) {
            holder.getView(R.id.et_Answer).setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_Submit).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                listener.onSubmit(topic.getSelectAnswer(), String.valueOf(topic.getId()),"");
            }
        });

        holder.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                listener.onFeedback(String.valueOf(topic.getId()));
            }
        });
    }

    /**
     * 绑定判断题
     */
    private void bindTrueFalseTopic(@NonNull BaseViewHolder holder, Topic topic) {
        // The right answer is shown only as an icon on tv_RightAnswers: "1" shows
        // green_correct_icon and any other value shows green_error_icon. setBounds with the
        // drawable's minimum size is needed because setCompoundDrawables draws a drawable only
        // within bounds that have been set.
        if (topic.getAnswer().equals("1")) {
            Drawable left = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            TextView tv = holder.getView(R.id.tv_RightAnswers);
            tv.setCompoundDrawables(left, null, null, null);
        } else {
            Drawable left = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            TextView tv = holder.getView(R.id.tv_RightAnswers);
            tv.setCompoundDrawables(left, null, null, null);
        }
        TextView tvAnalysis = holder.getView(R.id.tv_Analysis);
        RichText.from(topic.getAnalysis())
                .bind(mContext)
                .autoPlay(true)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(tvAnalysis, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(tvAnalysis);

        TextView title = holder.getView(R.id.tv_Issue);
        RichText.from("<b><font color='black' size='50'>【判断题】</font></b>" + topic.getTitle())
                .bind(mContext)
                .autoFix(false)
                .imageClick((urls, position) -> com.app.wkzx.base.MainApplication.getInstance().previewImages(title, position, urls))
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder holder, int maxSize, int viewWidth) {
                        holder.setSize(maxSize, viewWidth);
                    }
                })
                .into(title);

        // A true/false item always has two rows with empty text. They are created once per holder,
        // with top margins set directly in pixels (25 and 34). A reused holder already has both
        // rows and only has their texts cleared.
        LinearLayout linearLayout = holder.getView(R.id.ll_Choice);
        if (linearLayout.getChildCount() == 0) {
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    SingleChoiceLayout action = new SingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 25;
                    action.setLayoutParams(params);
                    action.setTopicText("");
                    linearLayout.addView(action);
                } else {
                    SingleChoiceLayout action = new SingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 34;
                    action.setLayoutParams(params);
                    action.setTopicText("");
                    linearLayout.addView(action);
                }
            }
        } else {
            ((SingleChoiceLayout) linearLayout.getChildAt(0)).setTopicText("");
            ((SingleChoiceLayout) linearLayout.getChildAt(1)).setTopicText("");
        }

        // Row 0 stands for "1" and row 1 for any other value. A stored "1" checks row 0, any other
        // non-null value checks row 1, and null clears both rows.
        if (topic.getSelectAnswer() != null) {
            if (topic.getSelectAnswer().equals("1")) {
                ((SingleChoiceLayout) linearLayout.getChildAt(0)).setChecked(true);
                ((SingleChoiceLayout) linearLayout.getChildAt(1)).setChecked(false);
            } else {
                ((SingleChoiceLayout) linearLayout.getChildAt(1)).setChecked(true);
                ((SingleChoiceLayout) linearLayout.getChildAt(0)).setChecked(false);
            }
        } else {
            ((SingleChoiceLayout) linearLayout.getChildAt(0)).setTopicText("");
            ((SingleChoiceLayout) linearLayout.getChildAt(0)).setChecked(false);
            ((SingleChoiceLayout) linearLayout.getChildAt(1)).setTopicText("");
            ((SingleChoiceLayout) linearLayout.getChildAt(1)).setChecked(false);
        }

        // When clicks are allowed, each row's listener sets the value fixed by its position,
        // submits it, and rebinds the item so the checks move.
        if (topic.isNotClickAnswer()) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).getTopic().setClickable(false);
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                // Both options carry the same (empty) text, so the option is told by its place: the
                // first answers "1" (true), the second "0", as the binding above checks them.
                final String answer = i == 0 ? "1" : "0";
                ((SingleChoiceLayout) linearLayout.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                    @Override
                    public void onOptionSelected(String topicText, String key) {
                        topic.setSelectAnswer(answer);
                        listener.onSubmit(topic.getSelectAnswer(), String.valueOf(topic.getId()),"");
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                });
            }
        }

        // With the answer shown, tv_MyAnswer also carries only an icon, picked from both the
        // chosen value and whether it matches. For example, choosing "0" when the answer is "1"
        // shows red_error_icon, and choosing "1" when the answer is "1" shows green_correct_icon.
        if (topic.isShowAnswer()) {
            holder.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
            // An unanswered topic gets an empty answer, the color_e60012 colour and the error tip
            // background.
            if (topic.getSelectAnswer() == null) {
                holder.setText(R.id.tv_Tip, "");
                holder.setText(R.id.tv_MyAnswer, "");
                holder.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                holder.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
            } else {
                if (topic.getSelectAnswer().equals("0")) {
                    if(topic.getSelectAnswer().equals(topic.getAnswer())) {
                        holder.setText(R.id.tv_MyAnswer, "");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        TextView tv = holder.getView(R.id.tv_MyAnswer);
                        tv.setCompoundDrawables(left, null, null, null);
                    }else {
                        holder.setText(R.id.tv_MyAnswer, "");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.red_error_icon);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        TextView tv = holder.getView(R.id.tv_MyAnswer);
                        tv.setCompoundDrawables(left, null, null, null);
                    }
                }else {
                    if(topic.getSelectAnswer().equals(topic.getAnswer())) {
                        holder.setText(R.id.tv_MyAnswer, "");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        TextView tv = holder.getView(R.id.tv_MyAnswer);
                        tv.setCompoundDrawables(left, null, null, null);
                    }else {
                        holder.setText(R.id.tv_MyAnswer, "");
                        Drawable left = mContext.getResources().getDrawable(R.mipmap.red_correct_icon);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        TextView tv = holder.getView(R.id.tv_MyAnswer);
                        tv.setCompoundDrawables(left, null, null, null);
                    }
                }
                // The tip background is chosen separately from the icon, with the same exact match
                // of the chosen value against getAnswer().
                if (topic.getSelectAnswer().equals(topic.getAnswer())) {
                    holder.setText(R.id.tv_Tip, "");
                    holder.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));
                } else {
                    holder.setText(R.id.tv_Tip, "");
                    holder.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                }
            }

        } else {
            holder.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }

        if (topic.isShowAnswerContrast()) {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }

        holder.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                listener.onFeedback(String.valueOf(topic.getId()));
            }
        });

    }


    /**
     * 设置题目作答与反馈的回调
     */
    public void setListener(TopicActionListener listener) {
        // Replaces the listener for every handler, including those already attached to bound rows,
        // because the handlers read this field when they are clicked rather than copying it at
        // bind time.
        this.listener = listener;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, Topic item) {
        // initCacheDir is called before every bind, so RichText's cache directory is set from
        // mContext before any of the bind methods render.
        RichText.initCacheDir(mContext);
        // The holder's view type, registered in the constructor, decides the bind method. A type
        // outside 0 to 5 matches no case, so nothing is bound for it.
        switch (holder.getItemViewType()) {
            case 0:
                bindSingleChoiceTopic(holder, item);
                break;
            case 1:
                bindMultipleChoiceTopic(holder, item);
                break;
            case 2:
                bindTrueFalseTopic(holder, item);
                break;
            case 3:
                bindFillInBlankTopic(holder, item);
                break;
            case 4:
                bindShortAnswerTopic(holder, item);
                break;
            case 5:
                bindMaterialTopic(holder, item);
                break;
        }
    }
}
