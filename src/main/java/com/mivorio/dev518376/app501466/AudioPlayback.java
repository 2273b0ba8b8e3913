/*
 * Holds the playback State enum, whose only value is Paused.
 */
package com.mivorio.dev518376.app501466;

public final class AudioPlayback {

    private AudioPlayback() {
    }

    public enum State {
        Paused
    }
}
