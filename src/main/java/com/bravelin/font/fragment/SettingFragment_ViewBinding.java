/*
 * Wires SettingFragment's layout. Three views are assigned to fields. Eight views, two of which
 * are also bound fields, share one debouncing click listener that calls target.onClick. A lookup
 * throws if an id is missing or the view type differs. unbind nulls the three fields but leaves
 * the click listeners attached.
 */
package com.bravelin.font.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment's fields.
   */
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.qib_user_notice = Utils.findRequiredViewAsType(source, R.id.qib_user_notice, "field 'qib_user_notice'", ImageButton.class);
    // Every click goes to onClick, which tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // username and qib_user_notice are both fields and click sources; looking them up by id
    // returns the same views.
    Utils.findRequiredView(source, R.id.qib_user_notice, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.cl_vip, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.qib_me, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.username, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.cl_about, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.cl_yinsi, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.cl_yonghu, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'").setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    target.username = null;
    target.topBar = null;
    target.qib_user_notice = null;
  }
}
