/*
 * Lets the user type text, preview it in a font chosen from FontManager's list and a colour chosen
 * in a picker, then save the preview as an image. start() passes a font index as the "signType"
 * extra, and init() uses it as the starting fontIndex and builds fontNames to match fontList. The
 * four buttons all reach btnClick, which builds the preview, asks for storage permission, or opens
 * the colour or font dialog. fontIndex, fontList, fontNames and textColor are shared by the
 * dialogs, and onAdClosed renders the result view to a bitmap and saves it.
 */
package com.bravelin.font.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.bravelin.font.App;
import com.bravelin.font.R;
import com.bravelin.font.ad.AdActivity;
import com.bravelin.font.entity.FontManager;
import com.bravelin.font.entity.FontModle;
import com.bravelin.font.util.BitmapUtils;
import com.bravelin.font.util.ImageSaver;
import com.bravelin.font.util.PermissionUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SignActivity1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.name_input)
    EditText nameInput;
    @BindView(R.id.font_type)
    TextView fontType;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.cur_color)
    View curColor;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;


    /**
     * Parallel to fontList: slot i holds fontList.get(i).getFontName(), so an index picked in the
     * font dialog points at the same entry in both.
     */
    private String[] fontNames;
    /**
     * Index into both fontList and fontNames, first from the "signType" extra (default 0), later
     * from the font dialog. It is not range-checked, so an out-of-range extra makes fontList.get
     * throw in init().
     */
    private int fontIndex;
    private List<FontModle> fontList;

    /**
     * Last colour confirmed in the picker; it is also the picker's initial colour, so reopening
     * starts from the current choice.
     */
    private int textColor = Color.BLACK;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign1;
    }

    /**
     * fontPath is an asset-relative path as returned by getFontFullName, read through the
     * application context's AssetManager.
     */
    private Typeface createTypeface(String fontPath) {
        AssetManager assetManager = App.getContext().getAssets();
        return Typeface.createFromAsset(assetManager, fontPath);
    }


    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        fontIndex = getIntent().getIntExtra("signType", 0);
        fontList = FontManager.getInstance().getAllFonts();
        // The typeface is set from fontIndex before fontNames exists; the label below is set once
        // the array is filled.
        result.setTypeface(createTypeface(fontList.get(fontIndex).getFontFullName()));
        fontNames = new String[fontList.size()];
        for (int i = 0; i < fontList.size(); i++) {
            fontNames[i] = fontList.get(i).getFontName();
        }
        fontType.setText(fontNames[fontIndex]);
        // Only onTextChanged acts: the tip shows while the field is empty and hides once it has
        // text. Its state before the first edit comes from the layout.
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


    private void onBackClick(View v) {
        finish();
    }

    /**
     * Positive-button handler of the colour picker. It keeps textColor, the result text colour and
     * the curColor swatch in step; allColors is ignored.
     */
    private void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        textColor = selectedColor;
        result.setTextColor(selectedColor);
        curColor.setBackgroundColor(selectedColor);
    }

    /**
     * The index, the typeface of result and the fontType label change together, so the next font
     * dialog checks the font now shown.
     */
    private void onFontPicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        fontIndex = which;
        result.setTypeface(createTypeface(fontList.get(fontIndex).getFontFullName()));
        fontType.setText(fontNames[fontIndex]);
    }

    private void showColorPicker() {
        ColorPickerDialogBuilder picker = ColorPickerDialogBuilder.with(this);
        picker.setTitle("字体颜色");
        picker.initialColor(textColor);
        picker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        picker.lightnessSliderOnly();
        picker.density(12);
        // The live-selection listener and the negative button do nothing, so only the positive
        // button changes the colour; cancelling keeps textColor.
        picker.setOnColorSelectedListener(selectedColor -> {

        });
        picker.setPositiveButton("确定", this::onColorPicked);
        picker.setNegativeButton("取消", (dialog, which) -> {

        });
        picker.build().show();
    }

    private void showFontDialog() {
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
        builder.setCheckedIndex(fontIndex);
        builder.addItems(fontNames, this::onFontPicked);
        builder.create(R.style.Slide_Right_style).show();
    }


    /**
     * Dispatches on the clicked view's id; the binding class routes btn_build, btn_save,
     * btn_change_color and btn_change_font here.
     */
    @OnClick
    public void btnClick(View view) {
        if (view.getId() == R.id.btn_build) {
            // Empty input only shows a toast, so result keeps whatever text it had before.
            if (TextUtils.isEmpty(nameInput.getText().toString())) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            } else {
                result.setText(nameInput.getText().toString());
            }
        } else if (view.getId() == R.id.btn_save) {
            // Saving is refused while result has no text. Otherwise enterAdScreen is handed to
            // PermissionUtils as the callback for the storage permission request.
            if (TextUtils.isEmpty(result.getText().toString())) {
                Toast.makeText(this, "请先生成文字", Toast.LENGTH_SHORT).show();
            } else {
                PermissionUtils.requestPermissions(this, this::enterAdScreen, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }

        } else if (view.getId() == R.id.btn_change_color) {
            showColorPicker();
        } else if (view.getId() == R.id.btn_change_font) {
            showFontDialog();
        }
    }


    /**
     * signType becomes the initial fontIndex, so it must be a valid position in FontManager's font
     * list.
     */
    public static void start(Context context, int signType) {
        Intent targetIntent = new Intent(context, SignActivity1.class);
        targetIntent.putExtra("signType", signType);
        context.startActivity(targetIntent);
    }

    /**
     * On ACTION_DOWN a touch outside the focused EditText hides the keyboard and clears the
     * field's focus before normal dispatch. Other actions go to the window and then onTouchEvent,
     * the same order Activity uses by default.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus() may be null or not an EditText; isTouchOutsideEditText then
            // returns false and the keyboard stays.
            if (isTouchOutsideEditText(getCurrentFocus(), ev)) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                    nameInput.clearFocus();
                }
            }

            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev)) {
            return true;
        }

        return false;
    }

    /**
     * Builds the view's box from its window position and size and tests the event point strictly
     * inside it. Example: left 40, top 300, width 600, height 120 gives x 40..640 and y 300..420.
     * A touch at (100, 450) is outside and returns true, and a touch exactly on an edge also
     * counts as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right &&
                    event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    /**
     * Renders result with its current text, typeface and colour into a bitmap, writes it to the
     * cache, and passes the cache path to ImageSaver. A null bitmap or an empty path shows a toast
     * and stops there.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        Bitmap bitmap = BitmapUtils.createBitmapFromView(result);
        if (bitmap == null) {
            Toast.makeText(this, "图片创建失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String pathName = BitmapUtils.saveToCache(bitmap);
        if (TextUtils.isEmpty(pathName)) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }else {
            ImageSaver.saveImage(this, pathName);
        }
    }
}
