/*
 * Gives evenly sized cells in a sectioned grid, where header items split the data into sections
 * and each section lays out its own rows. getItemOffsets registers with the adapter it finds on
 * the RecyclerView, which builds the section list; every later data change rebuilds it through the
 * observer. The dp settings are turned into pixels once, on the first non-header item, using the
 * span count of that moment. Headers get no offsets. Other items get edge margins at the outer
 * columns, split column gaps inside, and section spacing on the first and last row of their
 * section.
 */
package com.bravelin.font.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于分组RecycleView内容间距
 */

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any change to the observed adapter's data rebuilds the sections.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new DataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuildSections();
        }
    };
    private BaseSectionQuickAdapter adapter;
    /**
     * Ranges of data indices (header layout excluded) that hold the non-header items between
     * headers, in adapter order.
     */
    private List<Section> sections = new ArrayList<>();
    /**
     * -1 marks the pixel values as not yet computed; getItemOffsets checks these two fields before
     * converting.
     */
    private int columnSpacingPx = -1;
    private int rowSpacingPx = -1;
    private int edgeMarginPx;
    private int sectionSpacingPx;
    /**
     * The left plus right offset that every column receives, so all cells in a row end up the same
     * width.
     */
    private int averageGapPx;
    private float rowSpacingDp;
    private float columnSpacingDp;
    private float edgeMarginDp;
    private float sectionSpacingDp;

    public GridSectionAverageGapItemDecoration(float columnSpacingDp, float rowSpacingDp, float edgeMarginDp, float sectionSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
        this.rowSpacingDp = rowSpacingDp;
        this.edgeMarginDp = edgeMarginDp;
        this.sectionSpacingDp = sectionSpacingDp;
    }

    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int pos) {
            return pos >= startPos && pos <= endPos;
        }

        public int size() {
            return endPos - startPos + 1;
        }

        public String toString() {
            return "Section{startPos=" + startPos + ", endPos=" + endPos + "}";
        }
    }


    /**
     * Linear scan that returns null when no section holds pos.
     */
    private Section findSection(int pos) {
        for (Section sec : sections) {
            if (sec.contains(pos)) {
                return sec;
            }
        }
        return null;
    }

    private boolean isLastRow(int pos, int columnCount, int count) {
        // pos is the 1-based offset within the section, and endCount is the size of the last row.
        // For count 7 and 3 columns, endCount is 1, so only offset 7 passes pos > 6. For count 6,
        // endCount is 3, so offsets 4 to 6 pass.
        int endCount = (count % columnCount == 0) ? columnCount : (count % columnCount);
        if (pos > count - endCount) {
            return true;
        }
        return false;
    }

    private void rebuildSections() {
        if (adapter == null) return;
        sections.clear();

        // A header at index i closes the current section at i - 1 and opens the next one at i + 1;
        // non-header items extend endPos. For data [H, a, b, H, c] this yields sections 1..2 and
        // 4..4, and the header at index 0 closes nothing.
        Section section = new Section();
        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
            SectionEntity item = (SectionEntity) adapter.getItem(i);
            if (item != null && item.isHeader()) {
                if (i != 0) {
                    section.endPos = i - 1;
                    sections.add(section);
                }
                section = new Section();
                section.startPos = i + 1;
            } else {
                section.endPos = i;
            }
        }
        // After the loop the trailing section is held only in the local variable, so it is
        // appended here.
        if (!sections.contains(section)) {
            sections.add(section);
        }
    }

    private void attachAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        // Unregister from the previous adapter first, so that only the current adapter's changes
        // trigger rebuilds.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(dataObserver);
        rebuildSections();
    }

    private void computeSpacingPx(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Display metrics are read only on API 17 and later. The int casts below truncate the dp
        // results to whole pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }
        columnSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnSpacingDp, metrics);
        rowSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowSpacingDp, metrics);
        edgeMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeMarginDp, metrics);
        sectionSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionSpacingDp, metrics);

        // Example: edge 16, column 8 and 3 spans give (32 + 16) / 3 = 16 px per cell.
        averageGapPx = (edgeMarginPx * 2 + columnSpacingPx * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getLayoutManager() instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();


            if (this.adapter != adapter) {
                attachAdapter(adapter);
            }

            int columnCount = layoutManager.getSpanCount();
            // Subtracting the adapter's header layout count turns the adapter position into a data
            // index, the same index space the sections use.
            int pos = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount();
            SectionEntity item = (SectionEntity) adapter.getItemOrNull(pos);

            if (item == null || item.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            Section section = findSection(pos);
            if (columnSpacingPx < 0 || rowSpacingPx < 0) {
                computeSpacingPx(parent, columnCount);
            }

            outRect.top = rowSpacingPx;
            outRect.bottom = 0;

            // offset is the item's 1-based place in its section, so offset % columnCount picks its
            // column: 1 is the first column and 0 the last.
            int offset = pos + 1 - section.startPos;
            if (offset % columnCount == 1) {
                outRect.left = edgeMarginPx;
                // With edge 16, column 8 and average 16, the first column gets 16 and 0, the
                // middle one 8 and 8, and the last 0 and 16, so neighbours add up to 8 px gaps.
                // With one column, offset % 1 is always 0, and the last-column branch gives the
                // edge margin on both sides.
                outRect.right = averageGapPx - edgeMarginPx;
            } else if (offset % columnCount == 0) {
                outRect.left = averageGapPx - edgeMarginPx;
                outRect.right = edgeMarginPx;
            } else {
                outRect.left = columnSpacingPx - (averageGapPx - edgeMarginPx);
                outRect.right = averageGapPx - outRect.left;
            }

            // Items in the first row of a section take the section spacing on top instead of the
            // row spacing.
            if (offset - columnCount <= 0) {
                outRect.top = sectionSpacingPx;
            }
            if (isLastRow(offset, columnCount, section.size())) {
                outRect.bottom = sectionSpacingPx;
            }

        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
