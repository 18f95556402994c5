package com.belvoro.xym.utils;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.xym.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide, with the app's default pictures while loading and on failure.
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image))
                .into(imageView);
    }

    /**
     * For avatars; no cross-fade, so round image views draw it.
     */
    public static void loadImageViewHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.head_96_96).error(R.mipmap.head_96_96).dontAnimate())
                .into(imageView);
    }
}
