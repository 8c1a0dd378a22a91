// Stand-in for ImagePicker (com.lzy.imagepicker.view.CropImageView): only its crop-frame Style is
// used (ImagePicker.setStyle); the picker screen crops in code.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
