/*
 * Account screen that reads the stored user from UserManager to show name and VIP details, and
 * handles renewal, password change, logout and account deletion. init fills both panels; a
 * RESULT_OK return from VipActivity under request code 100 refreshes only the VIP panel. Deletion
 * first shows a confirmation dialog, then posts the stored username and password to
 * api/delAccount. On code 200 it logs out and closes the screen. Clicks from the bound buttons
 * arrive at btnClick, which switches on the view id.
 */
package com.bravelin.font.loginAndVip.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.bravelin.font.R;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.util.VipTypeConverter;
import com.bravelin.font.base.BaseActivity;
import com.bravelin.font.loginAndVip.model.AdConfigModel;
import com.bravelin.font.loginAndVip.model.User;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class UserActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_user;
  }

  @BindView(R.id.top_bar)
  QMUITopBarLayout topBar;

  @BindView(R.id.vip_state)
  TextView vipState;
  @BindView(R.id.username)
  TextView username;
  @BindView(R.id.nick)
  TextView nick;
  @BindView(R.id.continue_vip)
  TextView continueVip;
  @BindView(R.id.vip_available_days)
  TextView vipAvailableDays;
  @BindView(R.id.vip_type)
  TextView vipType;
  @BindView(R.id.changePassword)
  View changePassword;
  @BindView(R.id.limit_day_layout)
  View limitDayLayout;
  @BindView(R.id.del_account)
  ImageView delAccount;

  @Override
  protected void init() {
    topBar.setTitle("个人中心");
    topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_left_icon).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserActivity.this.finish();
      }
    });
    refreshUserInfo();
    refreshVipState();
  }

  /**
   * Request code 100 matches the renewal launch in btnClick; other requests and cancelled results
   * are ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == 100) {
        refreshVipState();
      }
    }
  }

  @OnClick
  public void btnClick(View view) {
    switch (view.getId()) {
      case R.id.continue_vip:
        startActivityForResult(new Intent(UserActivity.this, VipActivity.class),100);
        break;
      case R.id.changePassword:
        startActivity(new Intent(UserActivity.this, ChangePasswordActivity.class));
        break;
      // Clears the session before closing; the toast is still shown through this context after
      // finish.
      case R.id.exit:
        UserManager.getInstance().logout();
        finish();
        Toast.makeText(this, "退出登录成功", Toast.LENGTH_SHORT).show();
        break;
      case R.id.del_account:
        showDeleteDialog();
        break;
    }
  }

  private void showDeleteDialog() {
    // The confirmation text goes in the title; only the second action triggers deletion, and the
    // first just dismisses.
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
    builder.setTitle("1.注销账号不是退出登录，注销后不可恢复。\n2.当您选择注销账号时，您的所有私有数据包括会员权益、将被不可恢复\n3.因您注销账号造成的会员权益损失，由用户个人承担。");
    builder.addAction("取消", (dialog, i) -> {
      dialog.dismiss();
    });
    builder.addAction("注销", (dialog, i) -> {
      deleteAccount(dialog, i);
    });
    builder.show();
  }

  /**
   * Dismisses the dialog before showing the spinner, so the two are never visible together.
   */
  private void deleteAccount(QMUIDialog dialog, int i) {
    dialog.dismiss();
    showLoading("");
    RxHttpFormParam request = RxHttp.postForm("api/delAccount");
    request.add("username", UserManager.getInstance().getUser().getUsername());
    request.add("appid", "YOUR_APP_ID");
    // Sends the password held on the stored user, which registration sets to the encrypted value.
    request.add("password", UserManager.getInstance().getUser().getPassword());
    // The response is parsed as AdConfigModel and only its code is checked; 200 counts as success.
    request.asClass(AdConfigModel.class).to(RxLife.toMain(UserActivity.this)).subscribe(new DisposableObserver<AdConfigModel>() {
      @Override
      public void onNext(AdConfigModel status) {
        hideLoading();
        if (status.getCode() == 200) {
          UserManager.getInstance().logout();
          Toast.makeText(mContext, "注销成功", Toast.LENGTH_SHORT).show();
          UserActivity.this.finish();

        } else {
          Toast.makeText(mContext, "注销失败，请重试", Toast.LENGTH_SHORT).show();
        }

      }

      @Override
      public void onError(Throwable e) {
        // A failed request leaves the user logged in and the screen open.
        Toast.makeText(mContext, "注销失败，请重试", Toast.LENGTH_SHORT).show();
        hideLoading();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  private void refreshUserInfo() {

    User user = UserManager.getInstance().getUser();
    // Accounts with login type "1", the value registration sends, show the username and can change
    // their password; other accounts show the nickname and the password row is hidden.
    if ("1".equals(user.getLoginType())) {
      username.setText(user.getUsername());
      nick.setText(user.getUsername());
      changePassword.setVisibility(View.VISIBLE);
    } else {
      username.setText(user.getNickName());
      nick.setText(user.getNickName());
      changePassword.setVisibility(View.GONE);
    }
  }

  private void refreshVipState() {
    User user = UserManager.getInstance().getUser();
    // The VIP decision comes from UserManager.isVip(), while type and days are read from the
    // stored user.
    boolean vip = UserManager.getInstance().isVip();
    if (vip) {
      continueVip.setVisibility(View.GONE);
      vipState.setText("已开通会员");
      vipType.setText(VipTypeConverter.getTypeName(user.getVipType()));
      // A type of "0" shows long-term text and leaves the day row's visibility as it was;
      // otherwise an empty vipDay hides the row, and a non-empty one shows it with that value.
      if ("0".equals(user.getVipType()))
        vipAvailableDays.setText("长期");
      else if (TextUtils.isEmpty(user.getVipDay())) {
        limitDayLayout.setVisibility(View.GONE);
      } else {
        limitDayLayout.setVisibility(View.VISIBLE);
        vipAvailableDays.setText(user.getVipDay());
      }
    } else {
      // For non-VIP users the days text is set to "0" without changing the day row's visibility.
      continueVip.setVisibility(View.VISIBLE);
      vipState.setText("未开通会员");
      vipType.setText("普通用户");
      vipAvailableDays.setText("0");
    }
  }
}
