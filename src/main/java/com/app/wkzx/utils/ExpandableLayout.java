/*
 * Measures its content at full natural height and then reports only the current share of it as its
 * own height. The first setExpansion call fixes the collapsed share, and expand and collapse then
 * animate between that share and 1.
 */
package com.app.wkzx.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows a share of its content's height: the share first set is the collapsed state, expanding
 * shows all of it. The toggle bar handed in by setExpandLin shows only while the content is taller
 * than the collapsed part.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * Until setExpansion runs, the content shows at full height.
     */
    private float expansion = 1f;
    private float collapsedExpansion = 0f;
    private boolean collapsedSet;
    private View expandLin;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandLin(View expandLin) {
        this.expandLin = expandLin;
    }

    public void setExpansion(float expansion) {
        // Only the first call is recorded as the collapsed share; later calls move the view
        // without changing what collapse returns to.
        if (!collapsedSet) {
            collapsedExpansion = expansion;
            collapsedSet = true;
        }
        this.expansion = expansion;
        requestLayout();
    }

    public boolean isExpanded() {
        return expansion >= 1f;
    }

    public void expand(boolean animate) {
        moveTo(1f, animate);
    }

    public void collapse(boolean animate) {
        moveTo(collapsedExpansion, animate);
    }

    private void moveTo(float target, boolean animate) {
        if (!animate) {
            expansion = target;
            requestLayout();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(expansion, target);
        animator.addUpdateListener(a -> {
            expansion = (float) a.getAnimatedValue();
            requestLayout();
        });
        // Set to the target before the animation runs, so isExpanded answers for the destination
        // at once; the listener then overwrites the value on each frame.
        expansion = target;
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED height lets the children take their natural height, which is the full
        // value used below.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = getMeasuredHeight();
        // For example, a full height of 400 px with expansion 0.25 reports 100 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(full * expansion));
        if (expandLin != null) {
            // Continuing that example, 100 < 400 shows the toggle; a collapsed share of 1 would
            // hide it.
            expandLin.setVisibility(Math.round(full * collapsedExpansion) < full ? VISIBLE : GONE);
        }
    }
}
