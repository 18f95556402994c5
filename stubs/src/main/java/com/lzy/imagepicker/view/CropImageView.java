// Stand-in for imagepicker's CropImageView (com.lzy.imagepicker.view): only its Style enum is
// used, to name the crop shape; this picker does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
