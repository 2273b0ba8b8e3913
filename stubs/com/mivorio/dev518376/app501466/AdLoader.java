/*
 * Stand-in for the ad service, which is not part of this project: it shows no ad and leaves the
 * ad slot empty.
 */
package com.mivorio.dev518376.app501466;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdLoader {

    private AdLoader() {
    }

    public static void loadAd(Activity activity, LinearLayout adLayout, AdConfig.Placement placement) {
    }
}
