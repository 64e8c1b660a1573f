/*
 * Shows the article list from ArticleModel.getData in a vertical RecyclerView and opens an
 * article's URL in WebActivity. Taps arrive two ways. The adapter's generic item click acts only
 * on ITEM2 rows, while the adapter's own click callback opens any model it passes.
 */
package com.bravelin.font.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.activty.WebActivity;
import com.bravelin.font.adapter.ArticleAdapter;
import com.bravelin.font.base.BaseFragment;
import com.bravelin.font.entity.ArticleModel;

public class ArticleFragment extends BaseFragment {
    private ArticleAdapter adapter;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;


    @BindView(R.id.list)
    RecyclerView list;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleModel item = (ArticleModel) adapter.getItem(position);
        // only items of type 2 carry a page to open
        if (item.getItemType() == ArticleModel.ITEM2){
            WebActivity.start(getActivity(),item.getUrl());
        }
    }

    @Override
    protected void initView() {
        topBar.setTitle("文章");
        // The data list is built once, when the view is initialized.
        adapter = new ArticleAdapter(ArticleModel.getData());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // This is a second route from ArticleAdapter, and unlike onItemClick it does not check the
        // item type.
        adapter.setClickListener(model -> openArticle(model));
    }

    private void openArticle(ArticleModel model) {
        WebActivity.start(getActivity(),model.getUrl());
    }



}
