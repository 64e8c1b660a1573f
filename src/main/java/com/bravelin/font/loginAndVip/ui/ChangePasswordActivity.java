/*
 * Change-password form. confirm checks both passwords with the base length check, requires the two
 * new entries to match, then posts the username with the encrypted old and new passwords. On a 200
 * response the stored user gets the encrypted new password and is saved before the screen closes.
 * Other codes and network errors show a tip and leave the form open. The loading dialog is hidden
 * on both the result path and the error path.
 */
package com.bravelin.font.loginAndVip.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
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
 * 修改密码：接口改密成功后，本地保存的密码随之更新。
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.new_password1)
    EditText newPassword1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void init() {
        topBar.setTitle("修改密码");
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_left_icon).setOnClickListener(v -> finish());
    }

    @OnClick(R.id.confirm)
    public void confirm(View v) {
        String old = oldPassword.getText().toString();
        String pwd = newPassword.getText().toString();
        // Short-circuits, so if the old password fails the new one is not checked and only one tip
        // shows.
        if (!checkInput(v, old, "原密码") || !checkInput(v, pwd, "新密码")) {
            return;
        }
        // The confirmation is compared as raw text, before any encryption.
        if (!pwd.equals(newPassword1.getText().toString())) {
            showNormalTip(v, "两次密码不一致");
            return;
        }
        // Precondition: a user is logged in, because its username goes into the request.
        User user = UserManager.getInstance().getUser();
        // Encrypted once and reused, so the value saved locally is exactly the newPwd that was
        // sent.
        String newPwd = PasswordEncryptor.encrypt(pwd);
        showLoading("请稍后...");
        RxHttp.postForm("api/doChangePwd")
                .add("username", user.getUsername())
                .add("pwd", PasswordEncryptor.encrypt(old))
                .add("newPwd", newPwd)
                .asClass(ApiModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel res) {
                        hideLoading();
                        if (res.getCode() == 200) {
                            user.setPassword(newPwd);
                            UserManager.getInstance().saveUser(user);
                            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Falls back to a generic network message when the server gives none.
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
}
