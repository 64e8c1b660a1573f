// Stand-in for the QuadFlask colour picker (not served here): the wheel type names the builder accepts.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }
}
