/*
 * Assigns the top bar and three password fields from the layout, and routes clicks on the confirm
 * view to target.confirm through a debouncing listener. A missing or mistyped view throws during
 * binding. unbind does nothing, so the fields and the listener stay attached.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.newPassword1 = Utils.findRequiredViewAsType(source, R.id.new_password1, "field 'newPassword1'", EditText.class);
    // The confirm view is not stored; it is looked up only to attach the listener.
    View view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
