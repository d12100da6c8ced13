/*
 * Animates its own layout height between 0 and a captured content height; contentView is the
 * layout itself. After construction, a posted runnable records the measured height, marks the
 * layout collapsed and runs a near-instant collapse, so it starts hidden. setExpanded sets the
 * flag and animates toward the matching height. Each animation waits half its duration and then
 * runs over the other half, and every frame writes the value into the layout params height.
 */
package com.dallanex.common.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ExpandLayout extends RelativeLayout {

    // 内容布局的高度
    public int contentHeight;
    // 是否已展开
    public boolean expanded;
    // 动画持续时间
    public long animationDuration;
    // 需要展开/隐藏的内容布局
    public View contentView;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        contentView = this;
        expanded = true;
        animationDuration = 300;
        scheduleMeasure();
    }

    public final void scheduleMeasure() {
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // A positive contentHeight means the height was already captured; a measured
                // height of 0 leaves it unset, and nothing animates.
                if (contentHeight <= 0) {
                    contentHeight = contentView.getMeasuredHeight();
                    expanded = false;
                    // A duration of 10 gives a 5 ms delay and a 5 ms run, so the collapse is
                    // almost immediate.
                    animateToggle(10);
                }
            }
        });
    }

    /**
     * 设置是否展开（默认：展开）
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Both expanding and collapsing animate over animationDuration.
        animateToggle(animationDuration);
    }

    /**
     * 设置动画持续时间
     */
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public final void animateToggle(long duration) {
        ValueAnimator animator;
        if (expanded) {
            animator = ValueAnimator.ofFloat(0, contentHeight);
        } else {
            animator = ValueAnimator.ofFloat(contentHeight, 0);
        }
        // With 300 it waits 150 ms and then animates over 150 ms; integer division turns 301 into
        // 150 and 150.
        animator.setDuration(duration / 2);
        animator.setStartDelay(duration / 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                setViewHeight(contentView, value.intValue());
            }
        });
        animator.start();
    }

    public static void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        // Requesting layout makes the parent re-measure with the new height on every frame.
        view.requestLayout();
    }
}
