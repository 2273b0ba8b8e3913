/*
 * isAvailable asks the package manager whether any activity handles ACTION_SET_WALLPAPER, and
 * start then launches that intent. Calling start when no activity handles it raises
 * ActivityNotFoundException.
 */
package com.mivorio.dev518376.app501466;

import android.app.Activity;
import android.content.Intent;

/**
 * The system's wallpaper picker, used when no app takes the "set as" chooser.
 */
public final class WallpaperFallback {

    private WallpaperFallback() {
    }

    /**
     * Switch for the picker on old systems; when it is off they set the wallpaper directly.
     */
    public static boolean isEnabled() {
        return false;
    }

    public static boolean isAvailable() {
        // Uses the application's package manager, so MivorioApplication.onCreate must have run.
        return new Intent(Intent.ACTION_SET_WALLPAPER)
                .resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
