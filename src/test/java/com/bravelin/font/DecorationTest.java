/*
 * Lays out a three-column RecyclerView in a launched activity with one grid decoration and
 * compares each child's stored insets, as left, top, right, bottom, with worked values. The
 * section case builds its adapter from header flags and checks that insets follow appended data.
 */
package com.bravelin.font;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelin.font.activty.AboutActivity;
import com.bravelin.font.decoration.GridSectionAverageGapItemDecoration;
import com.bravelin.font.decoration.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;

import java.util.ArrayList;

/** The grid spacing helpers of decoration/ on a laid-out list (mdpi: 1 dp = 1 px). */
public class DecorationTest extends AppTest {

    /**
     * Runs idle before returning so children exist with their insets; the activity only hosts the
     * list.
     */
    private static RecyclerView grid(RecyclerView.ItemDecoration decoration, RecyclerView.Adapter<?> adapter) {
        AboutActivity page = launch(AboutActivity.class);
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new GridLayoutManager(page, 3));
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        page.setContentView(list);
        idle();
        return list;
    }

    private static int[] offsets(RecyclerView list, int position) {
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        RecyclerView.LayoutManager m = list.getLayoutManager();
        return new int[]{m.getLeftDecorationWidth(v), m.getTopDecorationHeight(v), m.getRightDecorationWidth(v), m.getBottomDecorationHeight(v)};
    }

    private static BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter(Boolean... headers) {
        ArrayList<SectionEntity> items = new ArrayList<>();
        // Each flag becomes an entity whose one method returns it, true marking a section header.
        for (boolean header : headers) items.add(() -> header);
        return new BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, items) {
            protected void convertHeader(BaseViewHolder holder, SectionEntity item) { }

            protected void convert(BaseViewHolder holder, SectionEntity item) { }
        };
    }

    @Test
    public void gridsSpreadTheirSpacing() {
        RecyclerView space = grid(new GridSpaceItemDecoration(3, 12, 10), adapter(false, false, false, false));
        // Two 12 px gaps over three columns give each cell 8 px: column 0 takes 0 + 8, column 1
        // takes 4 + 4, so neighbours sit 8 + 4 = 12 apart.
        assertArrayEquals(new int[]{0, 0, 8, 0}, offsets(space, 0));
        assertArrayEquals(new int[]{4, 0, 4, 0}, offsets(space, 1));
        assertArrayEquals(new int[]{0, 10, 8, 0}, offsets(space, 3));

        // One header view, then a header, 4 items, a header, 2 items; edge 16, column 8, row 6, section 20.
        BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> sections = adapter(true, false, false, false, false, true, false, false);
        sections.addHeaderView(new View(App.getContext()));
        RecyclerView list = grid(new GridSectionAverageGapItemDecoration(8, 6, 16, 20), sections);
        assertArrayEquals(new int[]{0, 0, 0, 0}, offsets(list, 0));
        // Edges and column gaps total 2 × 16 + 2 × 8 = 48, so each cell holds 16: 16 + 0, 8 + 8, 0
        // + 16, leaving 8 between neighbours; a section's first row gets 20 on top.
        assertArrayEquals(new int[]{16, 20, 0, 0}, offsets(list, 2));
        assertArrayEquals(new int[]{8, 20, 8, 0}, offsets(list, 3));
        assertArrayEquals(new int[]{0, 20, 16, 0}, offsets(list, 4));
        assertArrayEquals(new int[]{16, 6, 0, 20}, offsets(list, 5));
        assertArrayEquals(new int[]{8, 20, 8, 20}, offsets(list, 8));
        sections.addData(adapter(false, false).getData());
        idle();
        // With positions 9 and 10 appended to the last section, position 9 no longer ends it and
        // has no bottom gap, while position 10 starts the new last row.
        assertArrayEquals(new int[]{0, 20, 16, 0}, offsets(list, 9));
        assertArrayEquals(new int[]{16, 6, 0, 20}, offsets(list, 10));
    }
}
