/*
 * Holds process-wide static audio state, shared by all subclasses: a local broadcast manager, the
 * current audio item, a receiver and a pending flag. The receiver records the item carried by a
 * status broadcast as the current one when playback reports Paused while a request is pending, and
 * clears the pending flag.
 */
package com.mivorio.dev518376.app501466;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {

    static android.support.v4.content.LocalBroadcastManager localBroadcastManager;
    static AudioItem currentAudio;
    static AudioServiceReceiver audioServiceReceiver;
    static boolean audioPending;

    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("".equals(intent.getAction())) {
                    String status = intent.getStringExtra("");
                    // valueOf needs the status extra to name a State constant exactly.
                    switch (AudioPlayback.State.valueOf(status)) {
                        case Paused:
                            // Only the first paused broadcast after a pending request updates
                            // currentAudio; later ones leave it unchanged until the flag is raised
                            // again.
                            if (audioPending) {
                                currentAudio = intent.getParcelableExtra("");
                                audioPending = false;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

}
