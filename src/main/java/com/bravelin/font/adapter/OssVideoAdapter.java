/*
 * Lists OssFile items by file name and highlights one selected row in orange, leaving the others
 * black.
 */
package com.bravelin.font.adapter;

import android.graphics.Color;

import com.bravelin.font.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravelin.font.util.oss.OssFile;

public class OssVideoAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    public OssVideoAdapter() {
        super(R.layout.item_oss_video);
    }

    private int selectedPosition = 0; // 默认第一个

    @Override
    protected void convert(BaseViewHolder holder, OssFile item) {
        holder.setText(R.id.title,item.getFileName());

        // getItemPosition gives the item's index in the data, so row 0 is highlighted until
        // setSelectedPosition changes the choice.
        if(selectedPosition == getItemPosition(item)){
            holder.itemView.setBackgroundColor(Color.parseColor("#FF6F29"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is refreshed because both the old and the new selected rows must be rebound:
        // selecting 3 after 0 turns row 0 black and row 3 orange.
        notifyDataSetChanged(); // 刷新列表
    }

}
