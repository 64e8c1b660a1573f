/*
 * Common activity base. Because binding happens before init, subclasses can use their bound views
 * inside init. It keeps at most one loading dialog referenced, offers short-lived tip dialogs and
 * an input length check, sends the back key through an overridable hook, and on destroy dismisses
 * the loading dialog and unregisters from the default EventBus.
 */
package com.bravelin.font.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Content from getLayoutId(), views bound by ButterKnife, then init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    /**
     * The guard stops a repeated call from registering twice; EventBus throws on register if the
     * subclass declares no subscriber methods.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showLoading(String msg) {
        // Any earlier dialog is dismissed first, so no loading dialog is left showing without a
        // reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showNormalTip(View anchor, String msg) {
        showTip(anchor, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    public void showErrorTip(View anchor, String msg) {
        showTip(anchor, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    /**
     * 输入为空或少于6个字符时提示并返回false
     */
    protected boolean checkInput(View anchor, String text, String name) {
        if (text.isEmpty()) {
            showNormalTip(anchor, "请输入" + name);
        } else if (text.length() < 6) {
            showNormalTip(anchor, name + "的长度不能少于6个字符");
        }
        // The result depends only on length. Example: "abc" (3 chars) shows the length tip and
        // returns false, while "abcdef" returns true with no tip.
        return text.length() >= 6;
    }

    private void showTip(View anchor, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tip.show();
        // The tip is not tracked; the anchor view's handler dismisses it after 1500 ms.
        anchor.postDelayed(tip::dismiss, 1500);
    }

    /**
     * 返回键；子类可先处理（如退出全屏）
     */
    protected void doOnBackPressed() {
        // Runs the framework's default back handling; an override can do its own work first and
        // call super only when the default is wanted.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window is torn down.
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
