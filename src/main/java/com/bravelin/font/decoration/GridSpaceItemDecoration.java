/*
 * Splits a fixed horizontal spacing across the columns of a grid, so each column gets the same
 * total inset, and adds row spacing above every row but the first. The column comes from position
 * % spanCount.
 */
package com.bravelin.font.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int spanCount;
    private int spacing;
    private int rowSpacing;

    public GridSpaceItemDecoration(int spanCount, int spacing, int rowSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // For spacing 10 and 3 spans, the columns get (0, 7), (3, 4) and (6, 0), so each inner gap
        // sums to 10.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }

    }
}
