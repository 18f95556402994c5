// Stand-in for imagepicker's ImagePicker (com.lzy.imagepicker): the shared settings of the picker
// screens and the names of the extras and result codes they answer with.
package com.lzy.imagepicker;

import com.lzy.imagepicker.imageloader.GlideImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** ImageGridActivity's result code; the chosen ArrayList<ImageItem> is in EXTRA_RESULT_ITEMS. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** ImagePreviewDelActivity's result code; what is left is in EXTRA_IMAGE_ITEMS. */
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** Set, the preview shows the EXTRA_IMAGE_ITEMS list; else the folder being picked from. */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker instance;

    private GlideImageLoader imageLoader = new GlideImageLoader();
    private boolean multiMode = true;
    private int selectLimit = 9;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public GlideImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Several images with a confirm button; otherwise a tap returns the one image. */
    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** This picker does not crop; the setting is accepted and has no effect. */
    public void setCrop(boolean crop) {
    }

    /** The grid has no camera cell; the camera is reached through ImageGridActivity.EXTRAS_TAKE_PICKERS. */
    public void setShowCamera(boolean showCamera) {
    }

    /** See setCrop. */
    public void setStyle(CropImageView.Style style) {
    }
}
