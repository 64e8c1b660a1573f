/*
 * Finds views by id and assigns them to UserActivity's fields. Each lookup throws if the id is
 * missing or the view has the wrong type. Four ids (continue_vip, changePassword, del_account and
 * exit) get DebouncingOnClickListener wrappers that call btnClick, so rapid repeat taps are
 * dropped. The first three are stored in fields as well as wired; exit is only wired.
 * limit_day_layout is stored without a listener. unbind does nothing.
 */
package com.bravelin.font.loginAndVip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class UserActivity_ViewBinding implements Unbinder {

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vipState'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vipType'", TextView.class);
    target.vipAvailableDays = Utils.findRequiredViewAsType(source, R.id.vip_available_days, "field 'vipAvailableDays'", TextView.class);
    View view;
    // The lookup message names both the field and the method, since this one view serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.continue_vip, "field 'continueVip' and method 'btnClick'");
    target.continueVip = Utils.castView(view, R.id.continue_vip, "field 'continueVip'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'btnClick'");
    // Stored as a plain View, matching the field type, so no cast is needed.
    target.changePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    // Bound only so that refreshVipState can show or hide the row; it has no click handling.
    target.limitDayLayout = Utils.findRequiredView(source, R.id.limit_day_layout, "field 'limitDayLayout'");
    view = Utils.findRequiredView(source, R.id.del_account, "field 'delAccount' and method 'btnClick'");
    target.delAccount = Utils.castView(view, R.id.del_account, "field 'delAccount'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    // The exit button is wired without being stored, because the activity only reacts to its
    // clicks.
    view = Utils.findRequiredView(source, R.id.exit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
