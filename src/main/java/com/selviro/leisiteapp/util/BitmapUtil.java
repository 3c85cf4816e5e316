package com.selviro.leisiteapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selviro.leisiteapp.Application;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    // Longest side of the compressed picture, in pixels.
    private static final int MAX_SIDE = 1080;

    /**
     * Scales the picture at path down to at most MAX_SIDE and writes it as a JPEG into the cache
     * dir; null when it can't be read or written.
     */
    public static File compressImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Power-of-two steps, e.g. 4000x3000: 4000/2 = 2000 > 1080 and 4000/4 = 1000, so sample 4
        // (1000x750). An unreadable file gives a size of -1 and leaves sample at 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The millisecond timestamp keeps file names apart between calls.
        File file = new File(Application.getAppContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both the success and the failure path, so the bitmap is freed before
            // returning.
            bitmap.recycle();
        }
        return file;
    }
}
