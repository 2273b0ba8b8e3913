/*
 * Reads the orientation from the current configuration.
 */
package com.mivorio.dev518376.app501466;

import android.app.Activity;

public final class ModeResolver {

    private ModeResolver() {
    }

    /**
     * The screen's mode: its orientation.
     */
    public static int resolve(Activity activity) {
        // Returns a Configuration constant: ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE or
        // ORIENTATION_UNDEFINED.
        return activity.getResources().getConfiguration().orientation;
    }
}
