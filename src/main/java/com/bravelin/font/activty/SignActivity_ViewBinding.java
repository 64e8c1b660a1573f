/*
 * Wires SignActivity to its layout: seven views are looked up by id in rootView and assigned to
 * the activity's fields. Four click targets are then bound, and each forwards to
 * signActivity.btnClick, which must tell them apart by view id. Every lookup is required, so a
 * missing id or a wrong view type fails during binding. font_type is used twice, bound to the
 * fontType field and also given a click listener.
 */
package com.bravelin.font.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;

public class SignActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignActivity_ViewBinding(SignActivity signActivity, View rootView) {
        // This binding looks up R.id.topBar, while the other bindings shown here use R.id.topbar.
        signActivity.topBar = Utils.findRequiredViewAsType(rootView, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        signActivity.nameInput = Utils.findRequiredViewAsType(rootView, R.id.name_input, "field 'nameInput'", EditText.class);
        signActivity.fontType = Utils.findRequiredViewAsType(rootView, R.id.font_type, "field 'fontType'", TextView.class);
        signActivity.tip = Utils.findRequiredViewAsType(rootView, R.id.tip, "field 'tip'", TextView.class);
        signActivity.curColor = Utils.findRequiredView(rootView, R.id.cur_color, "field 'curColor'");
        // The result here is an ImageView field, resultImg, rather than a text view.
        signActivity.resultImg = Utils.findRequiredViewAsType(rootView, R.id.result_img, "field 'resultImg'", ImageView.class);
        signActivity.bannerView = Utils.findRequiredViewAsType(rootView, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(rootView, R.id.btn_sign, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity.btnClick(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.btn_save, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity.btnClick(v);
            }
        });
        // font_color and font_type act as the colour and font triggers for this screen, alongside
        // btn_sign and btn_save.
        view = Utils.findRequiredView(rootView, R.id.font_color, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity.btnClick(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.font_type, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signActivity.btnClick(v);
            }
        });
    }

    /**
     * unbind() clears no fields and removes no listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
