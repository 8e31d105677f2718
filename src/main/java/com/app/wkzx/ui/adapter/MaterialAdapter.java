/*
 * Renders the questions of a paper in a RecyclerView and hands the user's answers back to the host
 * screen through OnAnswerListener. convert picks a branch by view type and does four things in
 * that branch. It renders the title, the analysis and sometimes the correct answer as HTML with
 * RichText, and tapping an image opens a preview. It builds or reuses the option rows and sets
 * their checks from the answer stored on the item. It wires the input so that a tap writes the
 * answer into the item, calls onSubmit and then notifyItemChanged, which makes convert run again
 * and redraw from the item. Text questions keep the answer in the item through a TextWatcher that
 * setAnswerWatcher swaps on each bind, and they submit only when tv_Submit is tapped.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.base.MainApplication;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.ui.custom_view.MultipleChoiceLayout;
import com.app.wkzx.ui.custom_view.SingleChoiceLayout;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.SafeClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each MaterialTopic is both the row data and the store for the user's answer. selectAnswer holds
 * the single-choice, true/false and text answers, and selectAnswerList holds the multiple-choice
 * answer. convert reads these on every bind, so changing the item and then calling
 * notifyItemChanged is how the screen is refreshed.
 */
public class MaterialAdapter extends BaseMultiItemQuickAdapter<AllPaperTitleBean.Topic.Material.MaterialTopic, BaseViewHolder> {

    /**
     * Set through setListener. Every tap, submit and feedback callback calls it without a null
     * check, so the host must set it before the user can interact with a row.
     */
    private OnAnswerListener listener;

    /**
     * Type 0 is single choice, 1 is multiple choice, 2 is true/false, 3 is fill in the blank and 4
     * is short answer. Types 0 and 2 share the single-choice layout, and types 3 and 4 share the
     * filling layout. convert handles only these five types. Because RecyclerView keeps a separate
     * recycle pool for each view type, a type 2 holder never receives option rows built by a type
     * 0 bind, even though both use the same layout.
     */
    public MaterialAdapter(List<AllPaperTitleBean.Topic.Material.MaterialTopic> data) {
        super(data);
        addItemType(0, R.layout.topic_single_choice);
        addItemType(1, R.layout.topic_multiple_choice);
        addItemType(2, R.layout.topic_single_choice);
        addItemType(3, R.layout.topic_filling);
        addItemType(4, R.layout.topic_filling);
    }

    public void setListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllPaperTitleBean.Topic.Material.MaterialTopic item) {
        // This runs on every bind, before any RichText.from call, so the library has a cache
        // directory for the images it downloads.
        RichText.initCacheDir(mContext);

        // The view type comes from the item's own type value, which is the number registered in
        // the constructor.
        switch (helper.getItemViewType()) {
            // single choice
            case 0:
                // The correct answer is shown as plain text, for example "B". It is compared with
                // the user's option tag further down.
                helper.setText(R.id.tv_RightAnswers, item.getAnswer());
                TextView tvAnalysis1 = helper.getView(R.id.tv_Analysis);
                // The analysis HTML goes into tv_Analysis. Automatic fixing is turned off, and the
                // fix callback sizes each image to the width and height it reports. Tapping an
                // image passes all image URLs and the tapped index to the app-wide previewer.
                RichText.from(item.getAnalysis())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvAnalysis1, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvAnalysis1);
                TextView tvIssue1 = helper.getView(R.id.tv_Issue);
                // The title gets a bold prefix, 【单选题】, which marks a single-choice question, and
                // is then rendered as HTML the same way as the analysis.
                RichText.from("<b><font color='black' size='50'>【单选题】</font></b>" + item.getTitle())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvIssue1, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvIssue1);
                // A recycled holder may still hold rows from an earlier bind of another
                // single-choice question. In that case the rows are adjusted and relabelled
                // instead of rebuilt.
                LinearLayout llChoice1 = helper.getView(R.id.ll_Choice);
                // First bind: one SingleChoiceLayout row per map entry, with a 28dp gap above it.
                // The key becomes the option tag, and the label reads "key. value". For example,
                // key "A" with value "Paris" gives tag "A" and label "A. Paris".
                if (llChoice1.getChildCount() == 0) {
                    // Row order follows the map's key iteration order. The relabel loop below
                    // walks the same order, so row i always matches key i.
                    for (Object key : item.getMap().keySet()) {
                        SingleChoiceLayout layout = new SingleChoiceLayout(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = DisplayUtils.dp2px(28);
                        layout.setLayoutParams(params);
                        layout.setOptionTag((String) key);
                        layout.setTopicText(key + ". " + item.getMap().get(key));
                        llChoice1.addView(layout);
                    }
                } else {
                    // reuse the existing option views, trimming or adding to match the option count
                    if (llChoice1.getChildCount() > item.getMap().size()) {
                        // Rows are removed from the end one at a time until the count matches. For
                        // example, 5 rows and 4 options removes the last row once.
                        int count = llChoice1.getChildCount();
                        while (count > item.getMap().size()) {
                            llChoice1.removeViews(llChoice1.getChildCount() - 1, 1);
                            count--;
                        }
                    } else if (llChoice1.getChildCount() < item.getMap().size()) {
                        // The new rows are added blank, with no tag or label. The loop that
                        // follows gives every row its tag and label.
                        int count = llChoice1.getChildCount();
                        while (count < item.getMap().size()) {
                            SingleChoiceLayout layout = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.topMargin = DisplayUtils.dp2px(28);
                            layout.setLayoutParams(params);
                            llChoice1.addView(layout);
                            count++;
                        }
                    }
                    // Every row is relabelled here, not only the new ones, because the kept rows
                    // still carry the previous question's tags and text.
                    int i = 0;
                    for (Object key : item.getMap().keySet()) {
                        ((SingleChoiceLayout) llChoice1.getChildAt(i)).setOptionTag((String) key);
                        ((SingleChoiceLayout) llChoice1.getChildAt(i)).setTopicText(key + ". " + item.getMap().get(key));
                        i++;
                    }

                }
                // The check state depends only on the item. A row is checked when its tag equals
                // selectAnswer, and a null answer leaves every row unchecked. This clears checks
                // left over from a recycled row.
                for (int i = 0; i < llChoice1.getChildCount(); i++) {
                    if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(((SingleChoiceLayout) llChoice1.getChildAt(i)).getOptionTag())) {
                        ((SingleChoiceLayout) llChoice1.getChildAt(i)).setChecked(true);
                    } else {
                        ((SingleChoiceLayout) llChoice1.getChildAt(i)).setChecked(false);
                    }
                }
                // When answering is locked, both the checkbox and the label are made unclickable.
                // Otherwise a new listener that captures this bind's item and holder is attached
                // to each row.
                if (item.isNotClickAnswer()) {
                    for (int i = 0; i < llChoice1.getChildCount(); i++) {
                        ((SingleChoiceLayout) llChoice1.getChildAt(i)).getCheckbox().setClickable(false);
                        ((SingleChoiceLayout) llChoice1.getChildAt(i)).getTopic().setClickable(false);
                    }
                } else {
                    for (int i = 0; i < llChoice1.getChildCount(); i++) {
                        ((SingleChoiceLayout) llChoice1.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onOptionSelected(String topic, String option) {
                                // The answer is stored only if the tapped label matches one of
                                // this list's row labels. The stored value is the option tag, such
                                // as "B", not the label text.
                                for (int i = 0; i < llChoice1.getChildCount(); i++) {
                                    if (((SingleChoiceLayout) llChoice1.getChildAt(i)).getTopicText().equals(topic)) {
                                        item.setSelectAnswer(option);
                                    }
                                }
                                // The single tag is submitted along with the question id and the
                                // item id. notifyItemChanged then makes convert run again for this
                                // position, so the checks are redrawn from the new selectAnswer.
                                listener.onSubmit(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
                    }
                }
                // When answers are shown, the analysis block appears along with a verdict. The
                // verdict is an exact string match between the chosen tag and the answer, so "B"
                // against "B" shows 回答正确 ("answered correctly") in color_528afd. Any other chosen
                // tag shows 回答错误 ("answered wrongly") in color_e60012.
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                    if (item.getSelectAnswer() != null) {
                        helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                        if (item.getSelectAnswer().equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "回答正确");
                            helper.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_528afd));
                        } else {
                            helper.setText(R.id.tv_Tip, "回答错误");
                            helper.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                        }
                    } else {
                        // A question left unanswered counts as wrong. The user's answer field then
                        // shows 未作答 ("not answered").
                        helper.setText(R.id.tv_Tip, "回答错误");
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        helper.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                    }
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                // The answer-sheet block, which holds the correct answer and the user's answer,
                // has its own flag. This lets it be shown or hidden separately from the analysis.
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                // SafeClickListener wraps the feedback tap. Only the question id is reported, not
                // the item id.
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        listener.onFeedback(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // multiple choice
            case 1:
                // The multiple-choice branch follows the same steps as single choice. The
                // differences are that the rows are MultipleChoiceLayout and the answer is a list
                // of tags.
                helper.setText(R.id.tv_RightAnswers, item.getAnswer());
                TextView tvAnalysis2 = helper.getView(R.id.tv_Analysis);
                RichText.from(item.getAnalysis())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvAnalysis2, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvAnalysis2);
                TextView tvIssue2 = helper.getView(R.id.tv_Issue);
                // The title prefix 【多选题】 marks a multiple-choice question.
                RichText.from("<b><font color='black' size='50'>【多选题】</font></b>" + item.getTitle())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvIssue2, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvIssue2);
                // Rows are reused, trimmed or added exactly as in the single-choice branch. The
                // recycle pool for view type 1 only ever holds MultipleChoiceLayout rows, so the
                // casts below hold.
                LinearLayout llChoice2 = helper.getView(R.id.ll_Choice);
                if (llChoice2.getChildCount() == 0) {
                    for (Object key : item.getMap().keySet()) {
                        MultipleChoiceLayout layout = new MultipleChoiceLayout(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = DisplayUtils.dp2px(28);
                        layout.setLayoutParams(params);
                        layout.setOptionTag((String) key);
                        layout.setTopicText(key + ". " + item.getMap().get(key));
                        llChoice2.addView(layout);
                    }
                } else {
                    // reuse the existing option views, trimming or adding to match the option count
                    if (llChoice2.getChildCount() > item.getMap().size()) {
                        // Rows are removed from the end until the row count equals the number of
                        // options.
                        int count = llChoice2.getChildCount();
                        while (count > item.getMap().size()) {
                            llChoice2.removeViews(llChoice2.getChildCount() - 1, 1);
                            count--;
                        }
                    } else if (llChoice2.getChildCount() < item.getMap().size()) {
                        int count = llChoice2.getChildCount();
                        // Blank rows are appended here. The relabel loop after this fills in their
                        // tags and labels.
                        while (count < item.getMap().size()) {
                            MultipleChoiceLayout layout = new MultipleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.topMargin = DisplayUtils.dp2px(28);
                            layout.setLayoutParams(params);
                            llChoice2.addView(layout);
                            count++;
                        }
                    }
                    // Row i gets key i in the map's iteration order, which overwrites whatever a
                    // recycled row carried before.
                    int i = 0;
                    for (Object key : item.getMap().keySet()) {
                        ((MultipleChoiceLayout) llChoice2.getChildAt(i)).setOptionTag((String) key);
                        ((MultipleChoiceLayout) llChoice2.getChildAt(i)).setTopicText(key + ". " + item.getMap().get(key));
                        i++;
                    }

                }
                // A row is checked when its tag appears anywhere in selectAnswerList. With the
                // list ["A","C"], row "C" is unchecked at j=0, then checked at j=1 and the loop
                // breaks, so it ends checked. Row "B" is unchecked at every j. A null or empty
                // list unchecks every row.
                for (int i = 0; i < llChoice2.getChildCount(); i++) {
                    if (item.getSelectAnswerList() != null && item.getSelectAnswerList().size() > 0) {
                        for (int j = 0; j < item.getSelectAnswerList().size(); j++) {
                            if (((MultipleChoiceLayout) llChoice2.getChildAt(i)).getOptionTag().equals(item.getSelectAnswerList().get(j))) {
                                ((MultipleChoiceLayout) llChoice2.getChildAt(i)).setChecked(true);
                                break;
                            } else {
                                ((MultipleChoiceLayout) llChoice2.getChildAt(i)).setChecked(false);
                            }
                        }
                    } else {
                        ((MultipleChoiceLayout) llChoice2.getChildAt(i)).setChecked(false);
                    }

                }
                if (item.isNotClickAnswer()) {
                    for (int i = 0; i < llChoice2.getChildCount(); i++) {
                        ((MultipleChoiceLayout) llChoice2.getChildAt(i)).getCheckbox().setClickable(false);
                        ((MultipleChoiceLayout) llChoice2.getChildAt(i)).getTopic().setClickable(false);
                    }
                } else {
                    for (int i = 0; i < llChoice2.getChildCount(); i++) {
                        ((MultipleChoiceLayout) llChoice2.getChildAt(i)).setOnSelectClickListener(new MultipleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onSelect(String topic, String option, boolean isSelected) {
                                // The list is created on the first tap because an item starts with
                                // no selections.
                                if (item.getSelectAnswerList() == null) {
                                    ArrayList<String> list = new ArrayList<>();
                                    item.setSelectAnswerList(list);
                                }
                                // Selecting adds the tag and deselecting removes it. The list
                                // therefore always reflects the current set of checked rows.
                                if (isSelected) {
                                    item.getSelectAnswerList().add(option);
                                } else {
                                    item.getSelectAnswerList().remove(option);
                                }
                                // Sorting makes the answer independent of tap order. Tapping C and
                                // then A gives ["A","C"], which joins to "AC". That string can
                                // then be compared directly with a correct answer written in the
                                // same form.
                                Collections.sort(item.getSelectAnswerList());
                                // The whole current selection is submitted as one concatenated
                                // string on every change, not only the tag that was just tapped.
                                listener.onSubmit(joinAnswers(item.getSelectAnswerList()), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
                    }
                }
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                    // No selections at all counts as wrong, and 未作答 ("not answered") is shown.
                    if (item.getSelectAnswerList() == null || item.getSelectAnswerList().size() == 0) {
                        helper.setText(R.id.tv_Tip, "回答错误");
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        helper.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                    } else {
                        helper.setText(R.id.tv_MyAnswer, joinAnswers(item.getSelectAnswerList()));
                        // The verdict is an exact match of the sorted, concatenated tags against
                        // the answer string. Answer "AC" matches only the selection {A, C}.
                        // Selecting A alone shows "A" in the error color.
                        if (joinAnswers(item.getSelectAnswerList()).equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "回答正确");
                            helper.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_528afd));
                        } else {
                            helper.setText(R.id.tv_Tip, "回答错误");
                            helper.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                // The answer sheet again follows its own flag, independent of isShowAnswer.
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        listener.onFeedback(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // true / false
            case 2:
                // An answer of "1" means the statement is true, so tv_RightAnswers shows the
                // correct icon. Any other value shows the error icon. The answer is drawn as an
                // icon only, with no text.
                if (item.getAnswer().equals("1")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                    // setCompoundDrawables draws a drawable at its bounds. Without this call the
                    // icon would have empty bounds and draw at zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(drawable, null, null, null);
                }
                TextView tvAnalysis3 = helper.getView(R.id.tv_Analysis);
                RichText.from(item.getAnalysis())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvAnalysis3, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvAnalysis3);

                TextView tvIssue3 = helper.getView(R.id.tv_Issue);
                // The title prefix 【判断题】 marks a true/false question.
                RichText.from("<b><font color='black' size='50'>【判断题】</font></b>" + item.getTitle())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvIssue3, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvIssue3);
                // A true/false question always has exactly two rows. Row 0 reads 正确 ("correct")
                // and row 1 reads 错误 ("wrong"). Their top margins are 25 and 34 raw pixels, not
                // dp. These rows get no option tag, so the answer is taken from the label text. On
                // reuse, the two rows that already exist are relabelled in place.
                LinearLayout llChoice3 = helper.getView(R.id.ll_Choice);
                if (llChoice3.getChildCount() == 0) {
                    for (int i = 0; i < 2; i++) {
                        if (i == 0) {
                            SingleChoiceLayout layout = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.topMargin = 25;
                            layout.setLayoutParams(params);
                            layout.setTopicText("正确");
                            llChoice3.addView(layout);
                        } else {
                            SingleChoiceLayout layout = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.topMargin = 34;
                            layout.setLayoutParams(params);
                            layout.setTopicText("错误");
                            llChoice3.addView(layout);
                        }
                    }
                } else {
                    ((SingleChoiceLayout) llChoice3.getChildAt(0)).setTopicText("正确");
                    ((SingleChoiceLayout) llChoice3.getChildAt(1)).setTopicText("错误");
                }
                // A stored "1" checks row 0, any other non-null value checks row 1, and null
                // unchecks both rows.
                if (item.getSelectAnswer() != null) {
                    if (item.getSelectAnswer().equals("1")) {
                        ((SingleChoiceLayout) llChoice3.getChildAt(0)).setChecked(true);
                        ((SingleChoiceLayout) llChoice3.getChildAt(1)).setChecked(false);
                    } else {
                        ((SingleChoiceLayout) llChoice3.getChildAt(1)).setChecked(true);
                        ((SingleChoiceLayout) llChoice3.getChildAt(0)).setChecked(false);
                    }
                } else {
                    ((SingleChoiceLayout) llChoice3.getChildAt(0)).setTopicText("正确");
                    ((SingleChoiceLayout) llChoice3.getChildAt(0)).setChecked(false);
                    ((SingleChoiceLayout) llChoice3.getChildAt(1)).setTopicText("错误");
                    ((SingleChoiceLayout) llChoice3.getChildAt(1)).setChecked(false);
                }
                if (item.isNotClickAnswer()) {
                    for (int i = 0; i < llChoice3.getChildCount(); i++) {
                        ((SingleChoiceLayout) llChoice3.getChildAt(i)).getTopic().setClickable(false);
                        ((SingleChoiceLayout) llChoice3.getChildAt(i)).getCheckbox().setClickable(false);
                    }
                } else {
                    for (int i = 0; i < llChoice3.getChildCount(); i++) {
                        ((SingleChoiceLayout) llChoice3.getChildAt(i)).setOnSelectClickListener(new SingleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onOptionSelected(String topic, String option) {
                                // The tapped label is turned into the stored code: 正确 ("correct")
                                // becomes "1" and anything else becomes "0". That code is what
                                // gets submitted and what is compared with the answer.
                                if (topic.equals("正确")) {
                                    item.setSelectAnswer("1");
                                } else {
                                    item.setSelectAnswer("0");
                                }
                                listener.onSubmit(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
                    }
                }
                // Unanswered shows 未作答 ("not answered") and the error tip background. It also
                // clears any icon left on tv_MyAnswer by an earlier bind of a recycled view.
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                    if (item.getSelectAnswer() == null) {
                        helper.setText(R.id.tv_Tip, "回答错误");
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        helper.setTextColor(R.id.tv_MyAnswer, DisplayUtils.getColor2(R.color.color_e60012));
                        ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(null, null, null, null);
                        helper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                    } else {
                        // The icon shows what the user chose and whether it was right. A choice of
                        // "0" shows the error icon and a choice of "1" shows the correct icon,
                        // drawn green when it matches the answer and red when it does not. For
                        // example, answer "1" with choice "0" gives red_error_icon. The text is
                        // cleared so that only the icon shows.
                        if (item.getSelectAnswer().equals("0")) {
                            if (item.getSelectAnswer().equals(item.getAnswer())) {
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            } else {
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.red_error_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            }
                        } else {
                            if (item.getSelectAnswer().equals(item.getAnswer())) {
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            } else {
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.red_correct_icon);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(drawable, null, null, null);
                            }
                        }
                        // Unlike the choice branches, the tip's background shape also changes with
                        // the verdict, not only its text.
                        if (item.getSelectAnswer().equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "回答正确");
                            helper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_correct_answer_tip_style));
                        } else {
                            helper.setText(R.id.tv_Tip, "回答错误");
                            helper.getView(R.id.tv_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_exam_error_answer_tip_style));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        listener.onFeedback(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // fill in the blank
            case 3:
                // For text questions the correct answer may contain HTML or images. It is rendered
                // with RichText instead of plain setText.
                TextView tvRightAnswers4 = helper.getView(R.id.tv_RightAnswers);
                RichText.from(item.getAnswer())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvRightAnswers4, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvRightAnswers4);
                TextView tvAnalysis4 = helper.getView(R.id.tv_Analysis);
                RichText.from(item.getAnalysis())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvAnalysis4, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvAnalysis4);
                TextView tvIssue4 = helper.getView(R.id.tv_Issue);
                // The title prefix 【填空题】 marks a fill-in-the-blank question.
                RichText.from("<b><font color='black' size='50'>【填空题】</font></b>" + item.getTitle())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvIssue4, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvIssue4);

                // The old watcher is detached before setText, and this order matters. The old
                // watcher captured the item from an earlier bind, so leaving it attached would
                // make this setText write this item's text into that earlier item.
                setAnswerWatcher(helper.getView(R.id.et_Answer), null);
                helper.setText(R.id.et_Answer, item.getSelectAnswer());
                // After the stored answer is shown, a new watcher copies every edit into this
                // item's selectAnswer. Nothing is sent to the listener until tv_Submit is tapped.
                setAnswerWatcher(helper.getView(R.id.et_Answer), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The text is read from the holder's EditText at the moment of the edit,
                        // so the item always holds the field's full current text.
                        item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());
                    }
                });

                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                // The answer sheet is always visible for text questions. Only the analysis block
                // depends on isShowAnswer.
                helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                // When answering is locked, the input is hidden completely instead of being made
                // unclickable.
                if (item.isNotClickAnswer()) {
                    helper.getView(R.id.et_Answer).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.tv_Submit).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        // Submits whatever selectAnswer holds at tap time. That is the last text
                        // the watcher copied, or the previously stored value if the field was
                        // never edited during this bind.
                        listener.onSubmit(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                    }
                });
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        listener.onFeedback(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
            // short answer
            case 4:
                // The short-answer branch works like fill in the blank. In addition, it
                // substitutes placeholder text when there is no analysis.
                TextView tvRightAnswers5 = helper.getView(R.id.tv_RightAnswers);
                RichText.from(item.getAnswer())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvRightAnswers5, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvRightAnswers5);
                // A null or empty analysis is shown as plain text, 暂无解析 ("no analysis yet"),
                // instead of being passed to RichText.
                if (item.getAnalysis() != null && !item.getAnalysis().equals("")) {
                    TextView tvAnalysis5 = helper.getView(R.id.tv_Analysis);
                    RichText.from(item.getAnalysis())
                        .bind(mContext)
                        .autoPlay(true)
                        .autoFix(false)
                        .imageClick((imageUrls, position) -> {
                            MainApplication.getInstance().previewImages(tvAnalysis5, position, imageUrls);
                        })
                        .fix(new SimpleImageFixCallback() {
                            @Override
                            public void onImageReady(ImageHolder holder, int width, int height) {
                                holder.setSize(width, height);
                            }
                        })
                        .into(tvAnalysis5);
                } else {
                    helper.setText(R.id.tv_Analysis, "暂无解析");
                }
                TextView tvIssue5 = helper.getView(R.id.tv_Issue);
                // The title prefix 【简答题】 marks a short-answer question.
                RichText.from("<b><font color='black' size='50'>【简答题】</font></b>" + item.getTitle())
                    .bind(mContext)
                    .autoPlay(true)
                    .autoFix(false)
                    .imageClick((imageUrls, position) -> {
                        MainApplication.getInstance().previewImages(tvIssue5, position, imageUrls);
                    })
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            holder.setSize(width, height);
                        }
                    })
                    .into(tvIssue5);
                // As in the fill-in-the-blank branch, the previous watcher is detached before the
                // stored answer is written in. This keeps an earlier item from receiving this
                // item's text.
                setAnswerWatcher(helper.getView(R.id.et_Answer), null);
                helper.setText(R.id.et_Answer, item.getSelectAnswer());
                setAnswerWatcher(helper.getView(R.id.et_Answer), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());
                    }
                });
                if (item.isShowAnswer()) {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
                // Locked questions hide the input field. The stored answer and the analysis are
                // still shown according to their flags.
                if (item.isNotClickAnswer()) {
                    helper.getView(R.id.et_Answer).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.tv_Submit).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        listener.onSubmit(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()), String.valueOf(item.getId()));
                    }
                });
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        listener.onFeedback(String.valueOf(item.getQuestion_id()));
                    }
                });
                break;
        }
    }

    /**
     * This is the host's hook into the adapter. Every onSubmit call passes the answer in the same
     * form that is stored on the item, together with the item's question_id and id as strings.
     */
    public interface OnAnswerListener {

        /**
         * The answer is a single option tag, concatenated sorted tags, "1" or "0", or free text,
         * depending on the question type. The two ids come from getQuestion_id and getId, in that
         * order.
         */
        void onSubmit(String answer, String paperQuestionId, String paperQuestionAnswerId);

        /**
         * Only the question id is passed.
         */
        void onFeedback(String questionId);
    }

    // replaces the answer watcher attached to the field on an earlier bind
    static void setAnswerWatcher(EditText editText, TextWatcher watcher) {
        // The watcher is kept in a view tag keyed by R.id.et_Answer, so each EditText remembers
        // the one watcher this adapter last attached. instanceof is false for a null tag, so the
        // first bind removes nothing.
        Object old = editText.getTag(R.id.et_Answer);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // Passing null clears both the tag and the listener. convert relies on this to set text
        // without triggering any watcher.
        editText.setTag(R.id.et_Answer, watcher);
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    // concatenates the selected option tags into one answer string
    private String joinAnswers(List<String> selectAnswerList) {
        // The tags are joined with no separator, so ["A","C"] gives "AC" and an empty list gives
        // "". Both callers pass a non-null list: one right after creating it if needed, the other
        // only after checking it is non-empty.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectAnswerList.size(); i++) {
            stringBuilder.append(selectAnswerList.get(i));
        }
        return stringBuilder.toString();
    }
}
