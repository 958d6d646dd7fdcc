package com.dramenex.agent.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide图片加载
 */
public class GlideUtils {

    /** Loads url into imageView; skipped when the activity is already destroyed. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
