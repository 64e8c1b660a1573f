/*
 * Registration screen that checks the account, password and agreement inputs, then posts a form to
 * api/doRegisterOnNew carrying the encrypted password. On code 200 it saves the returned user with
 * that same encrypted password, returns RESULT_OK to the caller and finishes; if it was opened for
 * a purchase and the user is not VIP, it also opens VipActivity. The isBuy flag travels as an
 * intent extra from startForBuy to init. The selected state of the agree ImageView serves as the
 * acceptance flag. All button clicks arrive at registerAction, which switches on the view id.
 */
package com.bravelin.font.loginAndVip.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.App;
import com.bravelin.font.R;
import com.bravelin.font.util.PasswordEncryptor;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.activty.PrivacyActivity;
import com.bravelin.font.base.BaseActivity;
import com.bravelin.font.loginAndVip.model.ApiModel;
import com.bravelin.font.loginAndVip.model.User;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Starts this screen for a result with request code 100, so the caller's onActivityResult sees
     * RESULT_OK only after a successful registration; isBuy is read back in init.
     */
    public static void startForBuy(Activity context,boolean isBuy) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isBuy",isBuy);
        context.startActivityForResult(intent,100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password1)
    EditText password1;

    @Override
    protected void init() {
        // Falls back to false when the screen is started by an intent without this extra.
        isBuy = getIntent().getBooleanExtra("isBuy",false);
        topBar.setTitle("注册");
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The binding class below routes clicks from four ids here, passing the tapped view.
     */
    @OnClick
    public void registerAction(View view) {
        switch (view.getId()) {
            case R.id.register:

                String username = account.getText().toString();
                String pwd = password.getText().toString();
                String pwd1 = password1.getText().toString();
                // The checks run in order and stop at the first failure, so only one tip shows; a
                // four-character account fails the length check before either password is
                // examined.
                if (username.isEmpty()) {
                    showNormalTip(view, "请输入账号");
                    return;
                }
                if (username.length() < 6) {
                    showNormalTip(view, "账号的长度不能少于6个字符");
                    return;
                }
                if (pwd.isEmpty()) {
                    showNormalTip(view, "请输入密码");
                    return;
                }
                if (pwd.length() < 6) {
                    showNormalTip(view, "密码的长度不能少于6个字符");
                    return;
                }
                // pwd1 gets no length check of its own, because it must equal pwd, which has
                // already passed the six-character minimum.
                if (!pwd.equals(pwd1)) {
                    showNormalTip(view, "密码不一致");
                    return;
                }
                // This tip is anchored to the top bar, not to the tapped button.
                if (!agree.isSelected()) {
                    showNormalTip(topBar, "请阅读并勾选用户协议");
                    return;
                }
                // Both onNext and onError call hideLoading, so the spinner is cleared on either
                // outcome.
                showLoading("请稍后...");

                // The same encrypted value is sent and then saved with the user.
                String encryptedPwd = PasswordEncryptor.encrypt(pwd);

                RxHttpFormParam request = RxHttp.postForm("api/doRegisterOnNew");
                request.add("appid", "YOUR_APP_ID");
                request.add("username", username);
                request.add("pwd", encryptedPwd);
                request.add("loginType", "1");
                request.add("appname", getString(R.string.app_name));
                request.add("packageName", App.getContext().getPackageName());


                // RxLife.toMain delivers the callbacks on the main thread and ties the
                // subscription to this activity's lifecycle, so UI calls inside are made on the UI
                // thread.
                request.asClass(ApiModel.class).to(RxLife.toMain(RegisterActivity.this)).subscribe(new DisposableObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel res) {
                        RegisterActivity.this.hideLoading();
                        if (res.getCode() == 200) {
                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                            User obj = res.getObj();
                            // The saved user keeps the encrypted value that was sent, not the
                            // typed password.
                            obj.setPassword(encryptedPwd);
                            UserManager.getInstance().saveUser(obj);
                            // setResult must come before finish for the caller to receive
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                            // VipActivity is launched only when the screen was opened for a
                            // purchase and the returned user's getIsVip() is 0.
                            if (isBuy && obj.getIsVip() == 0) {
                                startActivity(new Intent(RegisterActivity.this,VipActivity.class));
                            }
                        } else {
                            // Code 1 means the account already exists; for any other non-200 code
                            // the server message is shown, or a generic network tip when that
                            // message is empty.
                            if (res.getCode() == 1) {
                                RegisterActivity.this.showErrorTip(view, "账号已存在");
                            } else {
                                if (TextUtils.isEmpty(res.getMsg()))
                                    RegisterActivity.this.showErrorTip(view, "网络异常，请重试！");
                                else RegisterActivity.this.showErrorTip(view, res.getMsg());

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RegisterActivity.this.hideLoading();
                        RegisterActivity.this.showErrorTip(view, "网络异常，请重试！");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            // Opening either agreement page also ticks the box; the user-terms link passes 1 and
            // the privacy link passes 0.
            case R.id.register_tips_user:
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.agree_checked);
                PrivacyActivity.start(RegisterActivity.this, 1);
                break;
            case R.id.register_tips_privacy:
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.agree_checked);
                PrivacyActivity.start(RegisterActivity.this, 0);
                break;
            case R.id.agree_layout:
                // Flips the flag and then sets the matching checked or unchecked image, so the
                // image always reflects isSelected.
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.agree_checked);
                } else {
                    agree.setImageResource(R.mipmap.agree_unchecked);
                }
                break;
        }
    }

    @BindView(R.id.agree)
    ImageView agree;

    /**
     * Set only in init; read after a successful registration to decide whether to open
     * VipActivity.
     */
    private boolean isBuy = false;
}
