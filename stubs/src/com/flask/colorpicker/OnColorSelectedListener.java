// Stand-in for the QuadFlask colour picker (not served here): called when a swatch is tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
