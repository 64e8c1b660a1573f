/*
 * Login screen. start passes isBuy and adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * activity. onClick serves two buttons. The register button opens registration. The login button
 * checks both fields, posts the username with the encrypted password, the app id and the package
 * name. On success it saves the returned user with that encrypted password, reports RESULT_OK and
 * closes. Failures show a tip and keep the form open.
 */
package com.bravelin.font.loginAndVip.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.App;
import com.bravelin.font.R;
import com.bravelin.font.base.BaseActivity;
import com.bravelin.font.loginAndVip.model.ApiModel;
import com.bravelin.font.loginAndVip.model.User;
import com.bravelin.font.util.PasswordEncryptor;
import com.bravelin.font.util.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

/**
 * 账号密码登录。isBuy 为 true（从会员入口进入）时，登录后非会员进入 VipActivity。
 */
public class LoginMiddleActivity extends BaseActivity {
    public static void start(Context context, boolean isBuy) {
        Intent intent = new Intent(context, LoginMiddleActivity.class);
        intent.putExtra("isBuy", isBuy);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;

    /**
     * Read once in init from the intent extra; it is false when the extra is absent.
     */
    private boolean isBuy = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_middle;
    }

    @Override
    protected void init() {
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("登录");
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_left_icon).setOnClickListener(v -> finish());
    }

    @OnClick({R.id.login, R.id.to_register})
    public void onClick(View v) {
        // Registration gets this screen and the same isBuy flag; onActivityResult closes this
        // screen only when request code 100 comes back with RESULT_OK.
        if (v.getId() == R.id.to_register) {
            RegisterActivity.startForBuy(this, isBuy);
            return;
        }
        String username = account.getText().toString();
        String pwd = password.getText().toString();
        if (!checkInput(v, username, "账号") || !checkInput(v, pwd, "密码")) {
            return;
        }
        showLoading("请稍后...");
        // Encrypted once, and the same string is both sent and stored on the user.
        String encryptedPwd = PasswordEncryptor.encrypt(pwd);
        RxHttp.postForm("api/doLogin")
                .add("username", username)
                .add("pwd", encryptedPwd)
                .add("appid", "YOUR_APP_ID")
                .add("packageName", App.getContext().getPackageName())
                .asClass(ApiModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel res) {
                        hideLoading();
                        // Success needs both code 200 and a user; a 200 response without obj is
                        // handled as a failure and shows the message tip.
                        if (res.getCode() == 200 && res.getObj() != null) {
                            User user = res.getObj();
                            // The returned user gets the encrypted password before saving, so the
                            // stored copy carries it for later requests such as changing the
                            // password or opening VIP.
                            user.setPassword(encryptedPwd);
                            UserManager.getInstance().saveUser(user);
                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                            // finish only schedules teardown, so mContext is still usable here.
                            // Only a purchase entry whose user is not a member (isVip 0) goes on
                            // to VipActivity.
                            if (isBuy && user.getIsVip() == 0) VipActivity.start(mContext);
                        } else {
                            showErrorTip(v, TextUtils.isEmpty(res.getMsg()) ? "网络异常，请重试！" : res.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showErrorTip(v, "网络异常，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 注册成功（RESULT_OK）后登录页一并关闭
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) finish();
    }
}
