package com.belvoro.xym.utils;

import android.content.Context;

import java.io.File;

/**
 * Values shared by the screens; set by init when a screen opens.
 */
public class StaticDataUtils {

    /** Screen width in pixels. */
    public static int width;
    /** Folder for downloads. */
    public static String outDir;

    public static void init(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        File dir = context.getExternalFilesDir(null);
        outDir = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
