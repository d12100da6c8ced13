/*
 * RecyclerView item decoration holding RectF values keyed in a SparseArray. On each draw-over pass
 * it clears them and reads the visible child count, the total item count and the parent's padded
 * horizontal bounds, then looks up the first visible child's adapter position.
 */
package com.dallanex.common.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MonthStickyDecoration extends RecyclerView.ItemDecoration {

    /**
     * Emptied at the start of every onDrawOver pass and not created in this class, so it must be
     * assigned before the first draw.
     */
    public SparseArray<RectF> monthRects;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        throw null;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        monthRects.clear();
        int count = parent.getChildCount();
        int allPosCount = state.getItemCount();
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();
        if (count > 0) {
            View view = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(view);
            throw null;
        }
    }

}
