/*
 * Assigns the top bar, account and password fields. It then gives the login and register views
 * separate debouncing listeners that both call target.onClick, which tells them apart by view id.
 * A lookup throws when an id is missing or the view type differs; unbind clears nothing.
 */
package com.bravelin.font.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class LoginMiddleActivity_ViewBinding implements Unbinder {
  @UiThread
  public LoginMiddleActivity_ViewBinding(final LoginMiddleActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // One local variable is reused for both lookups, but each view gets its own listener instance.
    View view;
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
