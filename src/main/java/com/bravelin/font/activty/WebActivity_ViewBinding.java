/*
 * Assigns WebActivity's top bar and ProgressWebView from rootView by id. Both lookups are
 * required, and no click listeners are attached.
 */
package com.bravelin.font.activty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebActivity_ViewBinding(WebActivity webActivity, View rootView) {
        webActivity.topBar = Utils.findRequiredViewAsType(rootView, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        webActivity.webView = Utils.findRequiredViewAsType(rootView, R.id.web_view, "field 'webView'", ProgressWebView.class);

    }

    /**
     * unbind() is empty, so both fields stay assigned.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
