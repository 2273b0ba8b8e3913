/*
 * Turns a phone number into a tel URI and copies URIs, either by reparsing their string or through
 * their builder.
 */
package com.mivorio.dev518376.app501466;

import android.net.Uri;

/**
 * Builds the URIs handed to other apps.
 */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    public static Uri buildUri(String number, int n) {
        return Uri.fromParts("tel", number, null);
    }

    public static Uri rebuildUri(Uri uri, int n) {
        return Uri.parse(uri.toString());
    }

    public static Uri copyUri(Uri uri) {
        return uri.buildUpon().build();
    }
}
