/*
 * Home screen showing a vertical list of every font from FontManager below a header of four
 * shortcut views. Tapping a list row opens SignActivity1 with the position the adapter reports.
 * Tapping a shortcut opens SignActivity with a number read from that shortcut's view tag.
 */
package com.bravelin.font.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.activty.SignActivity;
import com.bravelin.font.activty.SignActivity1;
import com.bravelin.font.adapter.HomeAdapter;
import com.bravelin.font.base.BaseFragment;
import com.bravelin.font.entity.FontManager;
import com.bravelin.font.entity.FontModle;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private HomeAdapter adapter;
    private ArrayList<FontModle> fonts;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SignActivity1.start(getActivity(), position);
    }

    @Override
    protected void initView() {
        topBar.setTitle("首页");


        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list above the font rows.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_home, null);

        headView.findViewById(R.id.tv1).setOnClickListener(this);
        headView.findViewById(R.id.tv2).setOnClickListener(this);
        headView.findViewById(R.id.tv3).setOnClickListener(this);
        headView.findViewById(R.id.tv4).setOnClickListener(this);

        fonts = FontManager.getInstance().getAllFonts();
        adapter = new HomeAdapter(fonts);
        adapter.addHeaderView(headView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void onClick(View v) {
        // Each shortcut's tag must be a String holding an integer. A non-String tag fails the
        // cast, and a null or non-numeric one makes parseInt throw.
        SignActivity.start(getActivity(), Integer.parseInt((String) v.getTag()));
    }
}
