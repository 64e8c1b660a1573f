/*
 * Creates a signature image from typed text: the user picks one of four styles and a pen colour,
 * requestSign posts the text, style code and colour to the sign_url endpoint, and onSignResult
 * pulls the image address out of the reply and loads it into resultImg. Saving needs a created
 * signature; it asks for MANAGE_EXTERNAL_STORAGE, then enters the ad screen, and onAdClosed
 * captures resultImg as a bitmap and stores it. dispatchTouchEvent hides the keyboard when a touch
 * starts outside the focused text field.
 */
package com.bravelin.font.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.bravelin.font.R;
import com.bravelin.font.ad.AdActivity;
import com.bravelin.font.util.BitmapUtils;
import com.bravelin.font.util.ImageSaver;
import com.bravelin.font.util.PermissionUtils;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

@SuppressLint("NonConstantResourceId")
public class SignActivity extends AdActivity {

    /**
     * Style names for the dialog; fontTypeCodes holds the code sent for each, matched by index, so
     * both arrays need the same order and length.
     */
    private final String[] fontTypes = new String[]{"一笔商务签", "连笔商务签", "一笔艺术签", "明星手写体"};
    private final String[] fontTypeCodes = new String[]{"905", "904", "901", "5"};

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.name_input)
    EditText nameInput;
    @BindView(R.id.font_type)
    TextView fontType;
    @BindView(R.id.cur_color)
    View curColor;
    @BindView(R.id.result_img)
    ImageView resultImg;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    /**
     * Index into both style arrays, set from the signType extra and from the style dialog; valid
     * values are 0 to 3.
     */
    private int fontTypeIndex;
    /**
     * Image address from the last successful sign request; while empty, saving is refused.
     */
    private String signImageUrl;

    private int penColor = Color.BLACK;

    private void requestSign(String text, String type) {
        // Drops the alpha byte of the ARGB colour: Color.BLACK is ff000000 in hex, substring(2)
        // gives 000000, so #000000 is sent.
        String color = "#" + Integer.toHexString(penColor).substring(2);

        showLoading("请稍后...");
        RxHttpFormParam param = RxHttp.postForm(getString(R.string.sign_url));
        param.addHeader("User-Agent", "Switcher for Chrome");
        param.add("zhenbi", "20191123");
        param.add("id", text);
        param.add("id1", type);
        param.add("id6", color);
        param.add("id4", color);
        param.add("id2", "#FFFFFE");


        param
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(this::onSignResult, this::onSignError);
    }

    private void saveSign() {
        // The cache is copied with createBitmap before caching is turned off, because disabling it
        // destroys the cached bitmap.
        resultImg.setDrawingCacheEnabled(true);
        Bitmap cache = resultImg.getDrawingCache();
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        resultImg.setDrawingCacheEnabled(false);
        if (bitmap == null) {
            Toast.makeText(this, "签名创建失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap is first written to a cache file; an empty path means that write failed, and
        // only a real path reaches ImageSaver.
        String file = BitmapUtils.saveToCache(bitmap);
        if (TextUtils.isEmpty(file)) {
            Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageSaver.saveImage(this, file);
    }

    private void onSignResult(String result) throws Throwable {
        hideLoading();
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "签名创建失败", Toast.LENGTH_SHORT).show();
        } else {
            // 返回内容中第一对双引号之间为签名图片地址
            String[] split = result.split("\"");
            // Example: a"b"c splits into a, b and c, and b is used; any other shape, including a
            // reply ending right at the second quote where split drops the trailing empty part,
            // keeps the previous image.
            if (split.length == 3) {
                signImageUrl = split[1];
                Glide.with(this).load(signImageUrl).into(resultImg);
            }
        }
    }

    private void onSignError(Throwable t) throws Throwable {
        hideLoading();
        Toast.makeText(this, "签名创建失败", Toast.LENGTH_SHORT).show();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        penColor = selectedColor;
        curColor.setBackgroundColor(selectedColor);
    }

    private void onFontTypeSelected(DialogInterface dialog, int which) {
        dialog.dismiss();
        fontTypeIndex = which;
        fontType.setText(fontTypes[which]);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("signType", type);
        context.startActivity(intent);
    }

    @Override
    protected void onAdClosed() {
        // Posted to the top bar's queue so the capture runs on a later main-thread pass rather
        // than inside the ad-close callback.
        topBar.post(this::saveSign);
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates; edges count as
     * outside because the checks are strict, and a null or non-EditText view returns false.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        } else
            return false;
    }

    @OnClick
    public void btnClick(View v) {
        // Dispatches by view id: sign needs non-empty text, and save needs a created signature,
        // with the saving itself done later in onAdClosed.
        if (v.getId() == R.id.btn_sign) {
            if (TextUtils.isEmpty(nameInput.getText().toString())) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            requestSign(nameInput.getText().toString(), fontTypeCodes[fontTypeIndex]);
        } else if (v.getId() == R.id.btn_save) {
            if (TextUtils.isEmpty(signImageUrl)) {
                Toast.makeText(this, "请先创建签名", Toast.LENGTH_SHORT).show();
                return;
            }
            PermissionUtils.requestPermissions(this, this::enterAdScreen, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.font_color) {
            showColorPicker();
        } else if (v.getId() == R.id.font_type) {
            showFontTypeDialog();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN checks focus, then the event still goes through the normal Activity
        // dispatch so it reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                    nameInput.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and to onTouchEvent only if nothing consumed them,
        // the route Activity.dispatchTouchEvent takes apart from its down-only onUserInteraction.
        boolean superTouch = getWindow().superDispatchTouchEvent(event);
        if (superTouch) {
            return true;//如果父类消费了就父类消费
        } else return onTouchEvent(event);
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // signType sets the starting style and has to be 0 to 3 to index fontTypes.
        fontTypeIndex = getIntent().getIntExtra("signType", 0);
        fontType.setText(fontTypes[fontTypeIndex]);

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tip.setVisibility(View.VISIBLE);
                } else {
                    tip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showColorPicker() {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder
                .with(this);

        // Only the positive button applies a colour; moving the wheel or cancelling changes
        // nothing.
        builder
                .setTitle("字体颜色")
                .initialColor(penColor)
                .lightnessSliderOnly()
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton("确定", this::onColorSelected)
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .build().show();
    }

    private void showFontTypeDialog() {
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
        // The dialog opens with the current style checked; picking one dismisses it and updates
        // fontTypeIndex and the label.
        builder.setCheckedIndex(fontTypeIndex);
        builder.addItems(fontTypes, this::onFontTypeSelected);
        builder.create(R.style.Slide_Right_style).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }
}
