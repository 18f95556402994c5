package com.belvoro.xym.utils;

import android.app.Activity;
import android.graphics.Point;

/**
 * Screen measures.
 */
public class DensityUtil {

    /**
     * Screen size in pixels (x width, y height).
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
