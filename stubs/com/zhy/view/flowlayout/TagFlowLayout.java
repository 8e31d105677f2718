// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout filled from a
// TagAdapter. A tap toggles the tag's selected state (shown as the checked drawable state) and
// reports the selection to the OnSelectListener, then the tap to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    /**
     * The selection is kept only in this set and is not saved with the view's instance state, so
     * it is lost when the view is recreated. The library saves and restores the selected
     * positions.
     */
    private final Set<Integer> selectedView = new HashSet<>();
    private int selectedMax = -1;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // app:max_select, when the layout declares it
            selectedMax = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::changeAdapter);
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    private void changeAdapter() {
        removeAllViews();
        selectedView.clear();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = createTagView(i);
            TagView tagView = new TagView(getContext());
            // the tag shows the holder's checked state and leaves taps to it
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
            } else {
                tagView.setLayoutParams(generateDefaultLayoutParams());
            }
            tagView.addView(tag, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            addView(tagView);
            if (preChecked.contains(i)) {
                // A pre-checked tag only gets the checked drawable state here. The library's
                // TagAdapter also has onSelected and unSelected hooks that it calls for such tags
                // and on each toggle, and this stub's TagAdapter has neither.
                tagView.setChecked(true);
                selectedView.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(v -> {
                doSelect(tagView, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View createTagView(int position) {
        TagAdapter raw = adapter;
        return raw.getView(this, position, raw.getItem(position));
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (selectedMax == 1 && selectedView.size() == 1) {
                Integer previous = selectedView.iterator().next();
                ((TagView) getChildAt(previous)).setChecked(false);
                selectedView.remove(previous);
            } else if (selectedMax > 0 && selectedView.size() >= selectedMax) {
                return;
            }
            child.setChecked(true);
            selectedView.add(position);
        } else {
            child.setChecked(false);
            selectedView.remove(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }

    /** Holds one tag view and carries its checked state into the drawable state of the tag. */
    private static final class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
