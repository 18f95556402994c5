package com.belvoro.xym.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks photos before upload.
 */
public class CompressImageUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy (same name, in the temp folder) scaled down by a power of two until its longer
     * side is at most 1280 px; the file itself when it can't be read as an image.
     */
    public static File radioImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "compress");
        dir.mkdirs();
        File out = new File(dir, file.getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
