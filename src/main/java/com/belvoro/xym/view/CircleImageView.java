package com.belvoro.xym.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image (avatars). Drawing comes from the circleimageview library; only center-crop scaling
 * is supported there, so layouts must not set another scaleType or adjustViewBounds.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
