// Stand-in for imagepicker's GlideImageLoader (com.lzy.imagepicker.imageloader): shows an image
// path or URL in an ImageView through Glide.
package com.lzy.imagepicker.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
