/*
 * Shows a static about screen: init sets the top bar title and a back button that only finishes
 * the activity, then fills the version, support contact and working-hours text views that
 * AboutActivity_ViewBinding binds.
 */
package com.bravelin.font.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.a.AppConstants;
import com.bravelin.font.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::closeOnClick);
        tvVersion.setText("V2.3.3");
        // The contact number comes from AppConstants.kefuQq and fills the label's %s slot.
        tvKefu.setText(String.format("客服QQ：%s", AppConstants.kefuQq));
        tvDesc.setText("客服工作时间：工作日9:00-12:00,14:00-18:00。\n非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！");

    }

    private void closeOnClick(View view) {
        finish();
    }
}
