/*
 * Shows each font as a row with its name and a preview image looked up by name among the app's
 * mipmap resources.
 */
package com.bravelin.font.adapter;

import com.bravelin.font.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravelin.font.entity.FontModle;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<FontModle, BaseViewHolder> {

    public HomeAdapter(List<FontModle> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FontModle font) {
        holder.setText(R.id.title,font.getFontName());
        // getIdentifier returns 0 when no mipmap has that name.
        int id =getContext().getResources().getIdentifier(font.getFontImg(),"mipmap",getContext().getPackageName());
        holder.setImageResource(R.id.text,id);
    }
}
