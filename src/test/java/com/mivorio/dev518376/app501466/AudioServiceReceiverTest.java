/*
 * Feeds hand-built Paused broadcasts straight into the receiver and checks the static fields of
 * InterstitialHelperBase. The item is taken once while audioPending is set, and taking it also
 * clears audioPending.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceReceiverTest {

    /** A status broadcast; the receiver reads the status and the item under the same key. */
    private static Intent paused(AudioItem item) {
        // getStringExtra is overridden so the status arrives whatever key it is read under. This
        // only holds because onReceive is called directly; a sent broadcast would be parceled into
        // a plain Intent.
        Intent intent = new Intent("") {
            @Override
            public String getStringExtra(String name) {
                return AudioPlayback.State.Paused.name();
            }
        };
        return intent.putExtra("", item);
    }

    @Test
    public void recordsThePausedItemOnlyWhilePending() {
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        AudioItem first = new AudioItem();
        // Set explicitly because the field is static and outlives other tests.
        InterstitialHelperBase.audioPending = true;
        receiver.onReceive(RuntimeEnvironment.getApplication(), paused(first));
        assertSame(first, InterstitialHelperBase.currentAudio);
        assertFalse(InterstitialHelperBase.audioPending);

        receiver.onReceive(RuntimeEnvironment.getApplication(), paused(new AudioItem()));
        assertSame(first, InterstitialHelperBase.currentAudio);
    }
}
