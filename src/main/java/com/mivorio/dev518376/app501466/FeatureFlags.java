/*
 * Static helpers that hand URLs and URIs to other apps or to this app's own screens, plus a
 * wallpaper switch that is always off. No method keeps state.
 */
package com.mivorio.dev518376.app501466;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isWallpaperDisabled() {
        return false;
    }

    /**
     * Opens url in another app. ActivityNotFoundException reaches the caller when none takes it.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The intent that writes a message to an sms or smsto URI.
     */
    public static Intent buildIntent(Uri uri, String protocol) {
        return new Intent(Intent.ACTION_SENDTO, uri);
    }

    /**
     * Starts the screen of this app that the app URI's host names, such as
     * mivorio://Gallery67399_Content. Returns false when there is no such screen.
     */
    public static boolean handleAppUri(Activity activity, Uri uri) {
        // The class name is the package name, a dot and the URI's host, e.g. host
        // Gallery67399_Content gives <package>.Gallery67399_Content. A URI without a host yields a
        // name ending in ".null".
        ComponentName screen = new ComponentName(activity, activity.getPackageName() + "." + uri.getHost());
        try {
            // Looking the component up first turns an undeclared screen into a false result, so
            // startActivity is never reached for it.
            activity.getPackageManager().getActivityInfo(screen, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        activity.startActivity(new Intent().setComponent(screen));
        return true;
    }
}
