/*
 * Shows one of two bundled text assets under a matching title, chosen by the int type extra. start
 * puts the type into the intent. init reads it with a default of 0, loads the whole asset as UTF-8
 * text, and shows the title instead when reading fails.
 */
package com.bravelin.font.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * type 0：隐私政策；type 1：用户协议
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * TITLES and FILES are indexed together by type; a type outside 0..1 throws
     * ArrayIndexOutOfBoundsException in init.
     */
    private static final String[] TITLES = {"隐私政策", "用户协议"};
    private static final String[] FILES = {"privacy.txt", "agreement.txt"};

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.content)
    TextView content;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0);
        topBar.setTitle(TITLES[type]);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // try-with-resources closes the asset stream on both the success path and the error path.
        try (InputStream in = getAssets().open(FILES[type])) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected first and decoded once, so a multi-byte UTF-8 character
            // split across two 4096-byte reads still decodes correctly.
            content.setText(out.toString("UTF-8"));
        } catch (IOException e) {
            content.setText(TITLES[type]);
        }
    }
}
