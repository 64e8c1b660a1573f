/*
 * Binds ArticleModel items of three view types into a list through the quick-adapter library: a
 * title row, a row of three sub-articles, and a single article card. Each item's type decides
 * which layout is inflated and which branch of convert fills it. Taps on sub-articles go to the
 * listener set by setClickListener.
 */
package com.bravelin.font.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravelin.font.R;
import com.bravelin.font.entity.ArticleModel;

import java.util.List;

public class ArticleAdapter extends BaseMultiItemQuickAdapter<ArticleModel, BaseViewHolder> {

    /**
     * Maps each type constant to its layout so that each item's type picks its row layout.
     */
    public ArticleAdapter(List<ArticleModel> data) {
        super(data);

        addItemType(ArticleModel.TITLE, R.layout.item_article_title);
        addItemType(ArticleModel.ITEM1, R.layout.item_article_1);
        addItemType(ArticleModel.ITEM2, R.layout.item_article_2);
    }

    /**
     * Read at tap time, so a listener set after binding still receives clicks; while it is null,
     * taps are ignored.
     */
    private OnArticleClickListener itemClickListener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArticleModel article) {

        // Branches on the holder's view type, which comes from the item's type; a type not listed
        // here leaves the row unfilled.
        switch (baseViewHolder.getItemViewType())
        {
            case ArticleModel.TITLE:
                baseViewHolder.setText(R.id.title,article.getTitle());
                break;
            // This row needs getList() to hold at least three articles: indexes 0, 1 and 2 feed
            // the t1, t2 and t3 taps and the three titles and covers, and a shorter list throws
            // IndexOutOfBoundsException.
            case ArticleModel.ITEM1:

                // Listeners are set again on every bind, so a recycled view always points at the
                // current item's articles.
                baseViewHolder.getView(R.id.t1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null){
                            itemClickListener.onItemClick(article.getList().get(0));
                        }
                    }
                });
                baseViewHolder.getView(R.id.t2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null){
                            itemClickListener.onItemClick(article.getList().get(1));
                        }
                    }
                });
                baseViewHolder.getView(R.id.t3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null){
                            itemClickListener.onItemClick(article.getList().get(2));
                        }
                    }
                });

                baseViewHolder.setText(R.id.title_1,article.getList().get(0).getTitle());
                // Glide shows the placeholder until the cover loads and ties the request to the
                // item view.
                Glide.with(baseViewHolder.itemView)
                        .load(article.getList().get(0).getCover())
                        .placeholder(R.mipmap.article_placeholder)
                        .into((ImageView) baseViewHolder.getView(R.id.img1));
                baseViewHolder.setText(R.id.title_2,article.getList().get(1).getTitle());
                Glide.with(baseViewHolder.itemView)
                        .load(article.getList().get(1).getCover())
                        .placeholder(R.mipmap.article_placeholder)
                        .into((ImageView) baseViewHolder.getView(R.id.img2));
                baseViewHolder.setText(R.id.title_3,article.getList().get(2).getTitle());
                Glide.with(baseViewHolder.itemView)
                        .load(article.getList().get(2).getCover())
                        .placeholder(R.mipmap.article_placeholder)
                        .into((ImageView) baseViewHolder.getView(R.id.img3));
                break;
            // A card uses the item's own title, description and cover rather than its list.
            case ArticleModel.ITEM2:

                baseViewHolder.setText(R.id.title,article.getTitle());
                baseViewHolder.setText(R.id.des,article.getDes());

                Glide.with(baseViewHolder.itemView)
                        .load(article.getCover())
                        .placeholder(R.mipmap.article_placeholder)
                        .into((ImageView) baseViewHolder.getView(R.id.text_img));
                break;
        }

    }


    public interface OnArticleClickListener{
        void onItemClick(ArticleModel article);
    }

    public void setClickListener(OnArticleClickListener clickListener){
        this.itemClickListener = clickListener;
    }
}
