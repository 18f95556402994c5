package com.belvoro.xym.utils;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.imageloader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

/**
 * Set-up of the image picker and the full-screen photo preview.
 */
public class PicMethodUtil {

    /** Request code of a preview that may delete photos; it answers ImagePicker.RESULT_CODE_BACK. */
    private static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Album picking without camera or crop; multiMode allows several photos.
     */
    public static void initImagePicker(boolean multiMode) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(multiMode);
    }

    /**
     * Same as initImagePicker, for screens that pass themselves.
     */
    public static void initImagePicker1(boolean multiMode, Activity activity) {
        initImagePicker(multiMode);
    }

    /**
     * Shows images full screen from position.
     */
    public static void previewMulti(Activity activity, ArrayList<ImageItem> images, int position) {
        previewMulti(activity, images, position, false);
    }

    /**
     * With canDelete the preview lets the user remove photos and returns the rest (request
     * REQUEST_CODE_PREVIEW).
     */
    public static void previewMulti(Activity activity, ArrayList<ImageItem> images, int position, boolean canDelete) {
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        if (canDelete) {
            activity.startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            activity.startActivity(intent);
        }
    }
}
