/*
 * Renders a view into a bitmap and adds it to the device's picture gallery, then shows a toast
 * saying whether it worked. Below Android 10 the bitmap goes through MediaStore's insertImage
 * call. From Android 10 on, a row is inserted into the image collection under Pictures and the PNG
 * bytes are written through its URI. A failed write removes that row again.
 */
package com.dramenex.agent.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到系统相册
 */
public class SaveImgTools {

    /** Draws the view into a bitmap and stores it in the gallery as fileName.png; toasts the result. */
    public static void SaveViewToSysAlbum(Activity activity, View view, String fileName) {
        // A view not yet laid out has zero size, and createBitmap rejects a zero width or height.
        // That case is reported as a failure instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtil.showShort("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ToastUtil.showShort(saveBitmap(activity, bitmap, fileName) ? "保存成功" : "保存失败");
    }

    @SuppressWarnings("deprecation")
    private static boolean saveBitmap(Activity activity, Bitmap bitmap, String fileName) {
        ContentResolver resolver = activity.getContentResolver();
        // The millisecond timestamp keeps repeated saves under the same fileName from clashing.
        String name = fileName + "_" + System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return MediaStore.Images.Media.insertImage(resolver, bitmap, name, null) != null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when no row could be made; nothing was written, so there is nothing
        // to delete.
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return true;
            }
        } catch (IOException e) {
            // handled below by removing the inserted row
        }
        // Reached when the stream is null, compression returns false or writing throws. The row is
        // deleted so no empty entry stays in the gallery.
        resolver.delete(uri, null, null);
        return false;
    }
}
