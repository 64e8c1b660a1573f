/*
 * Wires VipActivity's views: it looks up the top bar and plan list by id and assigns them to the
 * activity's fields, and it routes clicks on the buy view to target.buy through a debouncing
 * listener.
 */
package com.bravelin.font.loginAndVip.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class VipActivity_ViewBinding implements Unbinder {
  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.planList = Utils.findRequiredViewAsType(source, R.id.plan_list, "field 'planList'", LinearLayout.class);
    // The buy view is only needed to attach its listener, so it is kept in a local variable rather
    // than a field.
    View view = Utils.findRequiredView(source, R.id.buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
