// Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library.ExpandableTextView):
// a TextView that shows a long text cut to a few lines with an "展开" hint, and the whole text with
// a "收起" hint once tapped; taps toggle between the two and tell the OnExpandListener.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import android.widget.TextView;

public class ExpandableTextView extends TextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    /**
     * Fixed at two lines here, as are the ellipsis, hint texts and hint color below; the library's
     * view takes such settings from its XML attributes, which this stub never reads.
     */
    private static final int MAX_LINES_ON_SHRINK = 2;
    private static final String ELLIPSIS = "...";
    private static final String HINT_EXPAND = " 展开";
    private static final String HINT_SHRINK = " 收起";
    private static final int HINT_COLOR = Color.parseColor("#FF3F7FC5");

    private CharSequence origText = "";
    private int expandState = STATE_SHRINK;
    private int futureTextViewWidth;
    private boolean overflows;
    private OnExpandListener onExpandListener;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> toggle());
    }

    public void setExpandListener(OnExpandListener listener) {
        onExpandListener = listener;
    }

    public int getExpandState() {
        return expandState;
    }

    /** Shows text in the given state, laid out for a view of that width (0: this view's width). */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        this.origText = text == null ? "" : text;
        this.futureTextViewWidth = futureTextViewWidth;
        this.expandState = expandState == STATE_EXPAND ? STATE_EXPAND : STATE_SHRINK;
        render();
    }

    private void toggle() {
        if (!overflows) {
            return;
        }
        expandState = expandState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        render();
        if (onExpandListener != null) {
            if (expandState == STATE_EXPAND) {
                onExpandListener.onExpand(this);
            } else {
                onExpandListener.onShrink(this);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && futureTextViewWidth <= 0) {
            post(this::render);
        }
    }

    private void render() {
        int width = (futureTextViewWidth > 0 ? futureTextViewWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            overflows = false;
            setText(origText);
            return;
        }
        // Lines are found by this class's own measureText loop in lineStarts, not by a text Layout
        // as in the library, so the breaks can differ from the ones TextView draws.
        List<Integer> lineStarts = lineStarts(origText, width, MAX_LINES_ON_SHRINK);
        overflows = lineStarts.size() > MAX_LINES_ON_SHRINK;
        if (!overflows) {
            setText(origText);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String hint;
        if (expandState == STATE_EXPAND) {
            text.append(origText);
            hint = HINT_SHRINK;
        } else {
            int lastStart = lineStarts.get(MAX_LINES_ON_SHRINK - 1);
            int lastEnd = lineStarts.get(MAX_LINES_ON_SHRINK);
            float room = width - getPaint().measureText(ELLIPSIS + HINT_EXPAND);
            CharSequence last = origText.subSequence(lastStart, lastEnd);
            int end = last.length();
            while (end > 0 && getPaint().measureText(last, 0, end) > room) {
                end--;
            }
            text.append(origText.subSequence(0, lastStart));
            text.append(TextUtils.substring(last, 0, end).replace("\n", ""));
            text.append(ELLIPSIS);
            hint = HINT_EXPAND;
        }
        int start = text.length();
        text.append(hint);
        text.setSpan(new ForegroundColorSpan(HINT_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    /**
     * Start offsets of the lines of text wrapped at width (at a space when a line has one), up to
     * the start of line maxLines + 1: more than maxLines entries means the text needs more lines.
     */
    private List<Integer> lineStarts(CharSequence text, int width, int maxLines) {
        List<Integer> starts = new ArrayList<>();
        starts.add(0);
        int start = 0;
        int n = text.length();
        while (start < n && starts.size() <= maxLines) {
            int end = start;
            int lastSpace = -1;
            while (end < n && text.charAt(end) != '\n' && getPaint().measureText(text, start, end + 1) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            if (end >= n) {
                break;
            }
            int next;
            if (text.charAt(end) == '\n') {
                next = end + 1;
            } else if (lastSpace > start) {
                next = lastSpace + 1;
            } else {
                next = Math.max(end, start + 1);
            }
            starts.add(next);
            start = next;
        }
        return starts;
    }
}
