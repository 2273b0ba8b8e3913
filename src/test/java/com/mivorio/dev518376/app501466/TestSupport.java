/*
 * Helpers for the Robolectric tests. idleUntil runs the main looper while it polls a condition,
 * and readAll reads a stream to its end. page, longPressPhoto and findList reach into the gallery
 * screen: longPressPhoto uses page to find the current page's view, long-presses the photo in it,
 * then uses findList to search the latest dialog's view tree for the menu list.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests.
 */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until a condition holds: Glide decodes on its own threads and posts its
     * results to the main looper.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds from now; the looper is idled once before the first check so
        // that results already posted are handled without a sleep.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked again after the loop, so running past the deadline fails the
        // test rather than returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, and only the n bytes it filled are copied, so
        // a short last read adds no stale bytes from the buffer.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // The stream passed in is closed here, so callers must not use it afterwards.
        in.close();
        return out.toByteArray();
    }

    /** The view of the gallery's page at position. */
    static View page(Gallery67399_Content activity, int position) {
        // getView is null until the fragment has created its view, so the page must already be set
        // up before this is called.
        return ((Fragment) activity.adapter.instantiateItem(activity.viewPager, position)).getView();
    }

    /** Long-presses the current page's photo and gives the items of the menu that opens. */
    static ListView longPressPhoto(Gallery67399_Content activity) {
        page(activity, activity.viewPager.getCurrentItem()).findViewById(R.id.photo).performLongClick();
        return findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Searches depth first in child order and returns the first ListView it meets; it returns null
     * if the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
