/*
 * Keeps one process-wide loader that draws asset photos into image views. The first call to
 * getInstance fixes its context, and every load goes through Glide with that context.
 */
package com.mivorio.dev518376.app501466;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the app's asset photos into image views through Glide, which caches them.
 */
public final class ImageCache {

    private static ImageCache instance;

    private final Context context;

    private ImageCache(Context context) {
        // The application context is kept so the singleton does not hold the first caller's
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context);
        }
        return instance;
    }

    /**
     * Shows the asset at path (relative to the assets folder) in view, untinted.
     */
    public void loadImage(String path, ImageView view) {
        Glide.with(context).load("file:///android_asset/" + path).into(new ColorFilterImageTarget(view, null));
    }
}
