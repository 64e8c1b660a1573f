/*
 * Plain dialog whose image comes from the constructor's resource id. The content is set up in
 * onCreate, so the views exist only once the dialog is first created or shown.
 */
package com.bravelin.font.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravelin.font.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 会员过期提示：图片、说明和一个按钮；按钮关闭弹窗并回调 true。
 */
public class VipExpireDialog extends Dialog {
    private final int imageRes;
    private final Function1<Boolean, Unit> onClick;

    public VipExpireDialog(Context context, int imageRes, Function1<Boolean, Unit> onClick) {
        super(context);
        this.imageRes = imageRes;
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_expire);
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.message)).setText("会员已过期，续费后可继续使用会员功能");
        // A null callback is skipped; dismiss is called before the callback runs.
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            if (onClick != null) onClick.invoke(true);
        });
    }
}
