/*
 * Banner page indicator: a FrameLayout holding one centered horizontal row of dot ImageViews.
 * onInflate rebuilds the row for a page count, shows nothing for fewer than two pages and selects
 * the first dot. onPointChange then swaps drawables so only the dot at the current position uses
 * the selected resource. The one-argument overload reuses the count stored by onInflate, and get
 * returns this view itself.
 */
package com.dallanex.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tech.android.ui.banner.indicator.Indicator;
import com.tech.android.base.uikit.utils.DisplayUtil;
import com.dallanex.common.R;

public class PageGridIndicator extends FrameLayout implements Indicator<FrameLayout> {

    public int defaultIndicatorRes = R.drawable.common_page_grid_indi_def;
    public int selectedIndicatorRes = R.drawable.common_page_grid_indi_sel;
    public int dotSize;
    public int dotMargin;
    public int pageCount = 0;

    public PageGridIndicator(@NonNull Context context) {
        this(context, null);
    }

    public PageGridIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageGridIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }

    public final void initDimens() {
        // Converted from dp to pixels with the context's resources: a 2dp margin on each side of a
        // dot and a 12dp size.
        dotMargin = DisplayUtil.INSTANCE.dp2px(2f, this.getContext().getResources());
        dotSize = DisplayUtil.INSTANCE.dp2px(12f, this.getContext().getResources());
    }

    @Override
    public FrameLayout get() {
        return this;
    }

    @Override
    public void onInflate(int pointCount) {
        // Stored before the early return, so the one-argument onPointChange sees the latest count
        // even when no dots are shown.
        pageCount = pointCount;
        // Clearing first keeps repeated calls from stacking rows; with 0 or 1 pages the indicator
        // ends up empty.
        removeAllViews();
        if (pointCount < 2) return;
        LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams imgParame =
        new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        imgParame.gravity = Gravity.CENTER_VERTICAL;
        // One params object is shared by all dots, each with 2dp left and right margins, so
        // neighbouring dots sit 4dp apart.
        imgParame.setMargins(dotMargin, 0, dotMargin, 0);
        for (int i = 0; i < pointCount; i++) {
            ImageView imageView = new ImageView(this.getContext());
            imageView.setLayoutParams(imgParame);
            if (i == 0) {
                imageView.setImageResource(selectedIndicatorRes);
            } else {
                imageView.setImageResource(defaultIndicatorRes);
            }
            linearLayout.addView(imageView);
        }
        LayoutParams flParame = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row is centered in the frame on both axes.
        flParame.gravity = Gravity.CENTER;
        addView(linearLayout, flParame);
        invalidate();
    }

    @Override
    public void onPointChange(int position) {
        onPointChange(position, pageCount);
    }

    /**
     * 点位变换事件
     */
    @Override
    public void onPointChange(int currentPosition, int pointCount) {
        // The dot row is the only view onInflate adds, so it is child 0; when no row was built
        // this is null and nothing changes.
        ViewGroup viewGroup = (ViewGroup)getChildAt(0);
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                ImageView navItem = (ImageView) viewGroup.getChildAt(i);
                // A position outside 0 to count minus 1, such as 5 with 3 dots, leaves every dot
                // in the default state.
                if (i == currentPosition) { // 选中态
                    navItem.setImageResource(selectedIndicatorRes);
                } else { // 未选中态
                    navItem.setImageResource(defaultIndicatorRes);
                }
                navItem.requestLayout();
            }
        }
    }

}
