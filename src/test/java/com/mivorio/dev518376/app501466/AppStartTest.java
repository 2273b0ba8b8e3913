/*
 * Each launcher is built with the same intent the system would send, and its support action bar
 * title is collected. describe turns the decor view into printed lines by walking the tree depth
 * first, summing up a pager by its current page and a web view by its last loaded URL. The
 * collected titles must be exactly two: Wallpapers and Website.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: every MAIN/LAUNCHER activity of the manifest, found through the
 * PackageManager, opens and shows its title. Each screen's content is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherScreensOpenWithTheirTitles() throws Exception {
        // setPackage keeps launchers of other installed packages out of the query.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> screens = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        List<String> titles = new ArrayList<>();
        for (ResolveInfo screen : screens) {
            Intent intent = new Intent(launcher).setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
            // setup takes the activity through create, start, resume and visible, so its layout
            // exists before views are read. asSubclass fails at once if the manifest entry is not
            // an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(screen.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            final ImageView photo = activity.findViewById(R.id.photo);
            // Only screens with a photo view wait for its drawable; the wait ends once Glide has
            // set an image.
            if (photo != null) {
                TestSupport.idleUntil(() -> photo.getDrawable() != null);
            }
            // Every launcher must be an AppCompatActivity with a support action bar and a non-null
            // title, or the cast or toString fails.
            CharSequence title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
            titles.add(title.toString());
            System.out.println("Screen " + screen.activityInfo.name + ": \"" + title + "\"" + describe(activity.getWindow().getDecorView()));
        }
        assertEquals(2, titles.size());
        assertTrue(titles.contains("Wallpapers"));
        assertTrue(titles.contains("Website"));
    }

    /** What a screen shows: the pages of a pager with its current page's texts, a web page's URL. */
    private static String describe(View view) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // The pager branch returns without visiting children, and the page number is 1-based:
            // current item 2 of an adapter with 3 pages prints "page 3 of 3".
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
            return "\n  page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount()
                    + ", photo \"" + ((TextView) page.findViewById(R.id.title)).getText() + "\"";
        }
        if (view instanceof WebView) {
            return "\n  web page " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        StringBuilder shown = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return shown.toString();
    }
}
