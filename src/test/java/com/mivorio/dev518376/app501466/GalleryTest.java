/*
 * Drives Gallery67399_Content through Robolectric. It checks which page an intent extra opens, the
 * page margin, an empty ad container, caption visibility across the toggle, swipes and recreation,
 * and the photo's long-press menu. captionVisibility reads a page's caption through
 * TestSupport.page, so each check sees whatever view that page has at that moment.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static int captionVisibility(Gallery67399_Content activity, int position) {
        return TestSupport.page(activity, position).findViewById(R.id.caption).getVisibility();
    }

    @Test
    public void opensOnThePageThatTheIntentPicks() throws Exception {
        // index_position is zero-based: 2 selects the third and last of the three pages.
        Intent intent = new Intent().putExtra("index_position", 2);
        Gallery67399_Content activity = Robolectric.buildActivity(Gallery67399_Content.class, intent).setup().get();

        assertEquals("Wallpapers", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, activity.adapter.getCount());
        assertEquals(2, activity.viewPager.getCurrentItem());
        View page = TestSupport.page(activity, 2);
        assertEquals("True Friends", ((TextView) page.findViewById(R.id.title)).getText());
        assertEquals("True friendship is a treasure that grows with time.", ((TextView) page.findViewById(R.id.caption)).getText());
        final ImageView photo = page.findViewById(R.id.photo);
        // The photo loads asynchronously, so the test waits for a drawable before going on.
        TestSupport.idleUntil(() -> photo.getDrawable() != null);

        // The page margin is compared in pixels: 16 dp times the display density, rounded. That is
        // 16 at density 1.0 or 32 at density 2.0.
        int sixteenDp = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        assertEquals(sixteenDp, activity.viewPager.getPageMargin());
        // No child in contentAdLayout means no ad view was added while the screen opened.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.contentAdLayout)).getChildCount());
    }

    @Test
    public void captionsFollowTheToggleSwipesAndRecreation() {
        ActivityController<Gallery67399_Content> controller = Robolectric.buildActivity(Gallery67399_Content.class).setup();
        Gallery67399_Content activity = controller.get();
        // Captions start hidden, and the toggle is not offered.
        assertEquals(View.GONE, captionVisibility(activity, 0));
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.captions));

        // The state survives recreation: a page built afterwards follows it.
        activity = controller.recreate().get();
        // false jumps without a scroll animation, so the new page's view exists when the next line
        // reads it.
        activity.viewPager.setCurrentItem(2, false);
        assertEquals(View.GONE, captionVisibility(activity, 2));

        // clickMenuItem passes the item straight to the activity's menu handler, whether or not
        // the toolbar currently shows it.
        shadowOf(activity).clickMenuItem(R.id.captions);
        assertEquals(View.VISIBLE, captionVisibility(activity, 2));
        // Page 1 is checked as well: a neighbour that already has a view must follow the toggle,
        // not only the current page.
        assertEquals(View.VISIBLE, captionVisibility(activity, 1));
        activity.viewPager.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, captionVisibility(activity, 0));
    }

    @Test
    public void longPressOnThePhotoOpensItsMenu() {
        Gallery67399_Content activity = Robolectric.buildActivity(Gallery67399_Content.class).setup().get();
        ListView items = TestSupport.longPressPhoto(activity);
        assertEquals("Photo", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("Set as wallpaper", items.getAdapter().getItem(0).toString());
        assertEquals("Share", items.getAdapter().getItem(1).toString());

        // Its wallpaper item asks for storage first.
        items.performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
