// Stand-in for the QuadFlask colour picker (not served here): an AlertDialog with a grid palette of swatches; a tap selects.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialogBuilder {
    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private OnColorSelectedListener selectedListener;
    private CharSequence positiveText, negativeText;
    private ColorPickerClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private int selected;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * No lightness slider is built in this stub; the real builder adds one below the wheel.
     */
    public ColorPickerDialogBuilder lightnessSliderOnly() {
        return this;
    }

    /**
     * The wheel type is ignored here, and swatches form a plain grid instead of the real flower or
     * circle wheel.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(2, Math.min(density, 24));
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener l) {
        selectedListener = l;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener l) {
        positiveText = text;
        positiveListener = l;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) {
        negativeText = text;
        negativeListener = l;
        return this;
    }

    // Palette: the initial colour, black, white, then `density` hues.
    private List<Integer> palette() {
        List<Integer> colors = new ArrayList<>();
        colors.add(initialColor | 0xFF000000);
        for (int c : new int[]{Color.BLACK, Color.WHITE}) if (!colors.contains(c)) colors.add(c);
        for (int i = 0; i < density; i++) {
            int c = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            if (!colors.contains(c)) colors.add(c);
        }
        return colors;
    }

    private static void mark(View v, int color, boolean on, float dp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setStroke((int) (dp * (on ? 4 : 1)), on ? Color.DKGRAY : Color.LTGRAY);
        v.setBackground(bg);
        v.setSelected(on);
    }

    public AlertDialog build() {
        float dp = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * dp), margin = (int) (4 * dp);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        grid.setPadding(margin * 4, margin * 4, margin * 4, margin * 4);
        selected = initialColor;
        for (int color : palette()) {
            View swatch = new View(context);
            swatch.setContentDescription(String.format("#%06X", color & 0xFFFFFF));
            swatch.setTag(color);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, lp);
            mark(swatch, color, color == (initialColor | 0xFF000000), dp);
            swatch.setOnClickListener(v -> {
                selected = color;
                for (int i = 0; i < grid.getChildCount(); i++) {
                    View c = grid.getChildAt(i);
                    mark(c, (Integer) c.getTag(), c == v, dp);
                }
                if (selectedListener != null) selectedListener.onColorSelected(color);
            });
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setView(grid);
        if (positiveText != null) b.setPositiveButton(positiveText, (d, which) -> {
            // allColors holds only the selected colour in this stub; the real builder passes the
            // colours of all its colour slots.
            if (positiveListener != null) positiveListener.onClick(d, selected, new Integer[]{selected});
        });
        if (negativeText != null) b.setNegativeButton(negativeText, negativeListener);
        return b.create();
    }
}
