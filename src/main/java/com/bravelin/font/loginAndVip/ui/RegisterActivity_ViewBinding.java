/*
 * Finds views in the source by id and assigns them to RegisterActivity's fields. Each lookup
 * throws if its id is missing or the view has the wrong type. Taps on four ids (register, the two
 * agreement links and agree_layout) all go to registerAction. DebouncingOnClickListener drops
 * rapid repeat taps. unbind does nothing, so the target keeps its view references.
 */
package com.bravelin.font.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class RegisterActivity_ViewBinding implements Unbinder {

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", ImageView.class);
    // One local is reused for each clickable view, because these views are only wired to listeners
    // and never stored in fields.
    View view;
    view = Utils.findRequiredView(source, R.id.register, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tips_user, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tips_privacy, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_layout, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerAction(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
