/*
 * Wires LessonFragment to its layout. It binds the top bar field and attaches a click listener to
 * each of the eleven lesson entries, cl_1 through cl_11, and every listener forwards the tapped
 * view to lessonClick. Each lookup throws if its id is not in the layout, so a missing entry fails
 * at bind time, not at tap time. unbind clears only the top bar field.
 */
package com.bravelin.font.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  @UiThread
  public LessonFragment_ViewBinding(LessonFragment target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // One local is reused for every lookup. Each listener captures target rather than view and
    // takes the tapped view from doClick's argument, which lessonClick then switches on.
    View view;
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'lessonClick'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap does not start playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_4, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_5, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_6, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_7, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_8, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_9, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_10, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_11, "method 'lessonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lessonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The click listeners stay attached to the views, and only the field reference is released
    // here.
    target.topBar = null;
  }
}
