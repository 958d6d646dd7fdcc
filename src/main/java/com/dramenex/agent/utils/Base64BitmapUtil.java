package com.dramenex.agent.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap转Base64
 */
public class Base64BitmapUtil {

    /** JPEG at quality 80 as bare base64 (no data: prefix, no line breaks) */
    public static String bitmapToBase64(Bitmap bitmap) {
        return bitmapToBase64(bitmap, 80);
    }

    /** JPEG at the given quality (0-100) as bare base64; null for a null bitmap */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
