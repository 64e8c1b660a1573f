/*
 * Puts spacing pixels above every item except adapter position 0, giving vertical gaps between
 * list items but none above the first item.
 */
package com.bravelin.font.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VetrialSpaceDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public VetrialSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildPosition(view)!=0){
            outRect.top = spacing;
        }
    }
}
