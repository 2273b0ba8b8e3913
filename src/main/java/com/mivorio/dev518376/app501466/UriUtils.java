/*
 * Classifies URIs by scheme or asset prefix and turns URIs into text for display.
 */
package com.mivorio.dev518376.app501466;

import android.net.Uri;

public final class UriUtils {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private UriUtils() {
    }

    public static boolean isAppUri(Uri uri) {
        // Case-sensitive; a URI without a scheme gives false.
        return "mivorio".equals(uri.getScheme());
    }

    /**
     * True for the pages shipped with the app.
     */
    public static boolean isInternalUri(Uri uri) {
        return uri.toString().startsWith(ASSET_PREFIX);
    }

    public static String getPhoneNumber(Uri uri) {
        return uri.getSchemeSpecificPart();
    }

    public static String toDisplayString(Uri uri) {
        // Undoes percent escapes, e.g. a %20 in the URI shows as a space.
        return Uri.decode(uri.toString());
    }

    /**
     * Shows an internal page by its path within the app's pages.
     */
    public static String formatForDisplay(String url) {
        return url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
    }
}
