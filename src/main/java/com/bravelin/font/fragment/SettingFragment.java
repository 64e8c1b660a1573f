/*
 * Profile and settings screen showing the user's name, a VIP badge and entries for about, privacy,
 * user agreement, VIP, login and logout. refreshUserInfo rebuilds the name row from UserManager
 * and runs on every onResume, so returning from the login or VIP screens shows the new state.
 * Logout calls it directly because the user stays on this screen. An ad-notice switch is shown
 * only on restricted channels and mirrors AdSdk's stored flag.
 */
package com.bravelin.font.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.activty.AboutActivity;
import com.bravelin.font.activty.PrivacyActivity;
import com.bravelin.font.ad.AdSdk;
import com.bravelin.font.base.BaseFragment;
import com.bravelin.font.loginAndVip.ui.LoginMiddleActivity;
import com.bravelin.font.loginAndVip.ui.UserActivity;
import com.bravelin.font.loginAndVip.ui.VipActivity;
import com.bravelin.font.util.UserManager;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageButton qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    private void refreshUserInfo() {
        if (UserManager.getInstance().isLoggedIn()) {
            // Login type "2" shows the nickname, and any other type shows the username.
            if ("2".equals(UserManager.getInstance().getUser().getLoginType())) {
                username.setText(UserManager.getInstance().getUser().getNickName());
            } else {
                username.setText(UserManager.getInstance().getUser().getUsername());
            }

            if (UserManager.getInstance().isVip()) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to its minimum size.
                Drawable drawable = getResources().getDrawable(R.mipmap.vip);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                username.setCompoundDrawables(null, null, drawable, null);
            } else {
                // The drawable is cleared explicitly because the same TextView keeps its old
                // drawable across refreshes, for example when the user is no longer VIP or logs
                // out.
                username.setCompoundDrawables(null, null, null, null);
            }
        } else {
            username.setText("点击登录");
            username.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        // On other channels this code never makes the switch visible. The initial image follows
        // the saved flag.
        if (AdSdk.isRestrictedChannel()) {
            qib_user_notice.setVisibility(View.VISIBLE);
            if (AdSdk.isAdNoticeOpen()) {
                qib_user_notice.setImageResource(R.mipmap.btn_ali_open);
            } else {
                qib_user_notice.setImageResource(R.mipmap.btn_ali_close);
            }
        }
    }

    @OnClick({R.id.qib_user_notice, R.id.cl_vip, R.id.qib_me, R.id.username, R.id.cl_about, R.id.cl_yinsi, R.id.cl_yonghu, R.id.btn_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qib_user_notice:
                // The tap flips the saved flag and the image together, so the icon matches the new
                // value.
                if (AdSdk.isAdNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.btn_ali_close);
                    AdSdk.setAdNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.btn_ali_open);
                    AdSdk.setAdNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cl_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.cl_yinsi:
                // The integer tells PrivacyActivity which of the two entries was tapped, 0 here
                // and 1 for the user agreement.
                PrivacyActivity.start(getActivity(), 0);
                break;
            case R.id.cl_yonghu:
                PrivacyActivity.start(getActivity(), 1);
                break;
            case R.id.qib_me:
            case R.id.username:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                } else {
                    // The boolean is false here and true when login is reached from the VIP entry.
                    LoginMiddleActivity.start(getActivity(), false);
                }
                break;
            case R.id.cl_vip:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                } else {
                    LoginMiddleActivity.start(getActivity(), true);
                }
                break;
            case R.id.btn_logout:
                // After logout the name row is refreshed at once, since onResume will not run
                // while the user stays on this screen.
                if (UserManager.getInstance().isLoggedIn()) {
                    UserManager.getInstance().logout();
                    refreshUserInfo();
                } else {
                    LoginMiddleActivity.start(mContext, false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }
}
