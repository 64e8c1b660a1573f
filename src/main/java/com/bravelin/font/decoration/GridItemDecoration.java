/*
 * Reserves space before each item after the first and paints the drawable beside and above the
 * items. getItemOffsets adds the drawable's intrinsic height above each item in vertical mode, or
 * its intrinsic width to the left in horizontal mode. onDrawOver then draws over the children
 * after they render. Both methods do nothing when the drawable is null.
 */
package com.bravelin.font.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable drawable;
    private int orientation;

    public GridItemDecoration(Drawable drawable, int orientation) {
        this.drawable = drawable;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        // Position 0 gets no gap. Values below 1 also cover RecyclerView.NO_POSITION, so a view
        // with no layout position gets no gap either.
        if (parent.getChildLayoutPosition(view) < 1) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = drawable.getIntrinsicHeight();
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = drawable.getIntrinsicWidth();
        }
    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            int left = parent.getPaddingLeft() + view.getPaddingLeft();

            int top = view.getTop() - params.topMargin;
            int bottom = top - drawable.getIntrinsicHeight();

            int top_ = view.getTop() + params.topMargin;
            int bottom_ = view.getBottom() + params.bottomMargin;
            int left_ = view.getLeft() - params.leftMargin;
            // right_ is the smaller x, so the vertical strip ends at the child's left edge minus
            // its margin and spans the child's height.
            int right_ = left_ - drawable.getIntrinsicWidth();
            drawable.setBounds(right_, top_, left_, bottom_);
            drawable.draw(c);

            drawable.setBounds(left, bottom, width, top);
            drawable.draw(c);
        }
    }

}
