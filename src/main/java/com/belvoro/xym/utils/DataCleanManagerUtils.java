/*
 * Measures and empties the internal and external cache folders through recursive helpers that walk
 * the folder trees; a missing external folder counts as empty.
 */
package com.belvoro.xym.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManagerUtils {

    /**
     * Cache size in megabytes with two decimals, e.g. "0.00M", "3.25M".
     */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Bytes to megabytes, rounded half up, e.g. 3407872 bytes gives "3.25M".
        return new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP).toPlainString() + "M";
    }

    /**
     * Deletes everything in the cache folders.
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles can return null for an unreadable folder, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a subfolder before deleting it, since a folder with contents isn't removed;
            // the cache folders themselves stay.
            deleteContents(child);
            child.delete();
        }
    }
}
