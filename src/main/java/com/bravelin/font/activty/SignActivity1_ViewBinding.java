/*
 * Wires SignActivity1 to its layout: each bound view is looked up by id in rootView and assigned
 * to the activity field of the same role. After that, click listeners on the four button ids
 * forward to btnClick, which tells the buttons apart by view id. Each lookup is a required one, so
 * the layout must contain every id with a matching type. Binding has to finish before init() reads
 * these fields.
 */
package com.bravelin.font.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class SignActivity1_ViewBinding implements Unbinder {
    @UiThread
    public SignActivity1_ViewBinding(SignActivity1 signActivity1, View rootView) {
        // The quoted string names the target field in the error raised when the id is missing or
        // has the wrong type.
        signActivity1.topBar = Utils.findRequiredViewAsType(rootView, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        signActivity1.nameInput = Utils.findRequiredViewAsType(rootView, R.id.name_input, "field 'nameInput'", EditText.class);
        signActivity1.fontType = Utils.findRequiredViewAsType(rootView, R.id.font_type, "field 'fontType'", TextView.class);
        signActivity1.tip = Utils.findRequiredViewAsType(rootView, R.id.tip, "field 'tip'", TextView.class);
        // curColor is a plain View, so it is looked up without a type cast.
        signActivity1.curColor = Utils.findRequiredView(rootView, R.id.cur_color, "field 'curColor'");
        signActivity1.result = Utils.findRequiredViewAsType(rootView, R.id.result, "field 'result'", TextView.class);
        signActivity1.bannerView = Utils.findRequiredViewAsType(rootView, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
        View view;
        // Button views are only looked up to attach listeners and are not kept.
        // DebouncingOnClickListener drops rapid repeat clicks before they reach btnClick.
        view = Utils.findRequiredView(rootView, R.id.btn_build, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity1.btnClick(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.btn_save, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity1.btnClick(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.btn_change_color, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity1.btnClick(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.btn_change_font, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity1.btnClick(v);
            }
        });
    }

    /**
     * Nothing is released here: the activity fields and the click listeners stay in place after
     * unbind().
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
