/*
 * Stand-in for the ad service's configuration: the ad slots that the screens name.
 */
package com.mivorio.dev518376.app501466;

public final class AdConfig {

    private AdConfig() {
    }

    public enum Placement {
        CONTENT
    }
}
