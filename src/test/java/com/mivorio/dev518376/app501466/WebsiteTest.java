/*
 * Tests of the Website646149 screen in Robolectric. Each test builds a fresh, resumed activity.
 * The test then calls the WebView's client, chrome client, download listener, toolbar menu and
 * Back key directly. It checks the intents, toasts, dialogs and loaded URLs that result. follow is
 * the shared step for links: it requires that the client takes over the URL and returns the intent
 * that was started, if any.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    private static final String INDEX = "file:///android_asset/Website646149/index.html";
    private static final String ABOUT = "file:///android_asset/Website646149/about.html";

    private ActivityController<Website646149> controller;
    private Website646149 activity;
    private ShadowWebView web;
    private WebViewClient client;

    @Before
    public void open() {
        // setup() takes the activity through creation to resumed, so the WebView and its client
        // exist before any test runs; the shadow and client are read once here and belong to this
        // activity only.
        controller = Robolectric.buildActivity(Website646149.class).setup();
        activity = controller.get();
        web = shadowOf(activity.webView);
        client = web.getWebViewClient();
    }

    /** Follows a link and gives the intent that it started, or null. */
    private Intent follow(String url) {
        // Each call takes one intent off the started-activity queue, so successive follows each
        // see only their own link's intent.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, url));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheNamedPageOrTheSavedOne() {
        assertEquals("Website", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(INDEX, web.getLastLoadedUrl());
        // Pushing ABOUT into the history makes the WebView report it as its URL, so the recreated
        // activity has to restore that page rather than load INDEX.
        web.pushEntryToHistory(ABOUT);
        assertEquals(ABOUT, controller.recreate().get().webView.getUrl());

        // The extra's value "/about.html" is joined to the asset folder, which gives ABOUT.
        Intent intent = new Intent().putExtra("com.mivorio.dev518376.app501466.NAVIGATION_PAGE", "/about.html");
        Website646149 named = Robolectric.buildActivity(Website646149.class, intent).setup().get();
        assertEquals(ABOUT, shadowOf(named.webView).getLastLoadedUrl());
    }

    @Test
    public void linksGoToTheirApps() {
        Intent dial = follow("tel:+15555550100");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected data string holds + as %2B, so the dial number must arrive encoded in the
        // URI.
        assertEquals("tel:%2B15555550100", dial.getDataString());
        assertEquals(Intent.ACTION_SENDTO, follow("sms:5550100").getAction());
        for (String url : new String[] {"mailto:hello@example.com", "geo:0,0?q=Friendship",
                "market://details?id=x", "vnd.youtube:abc"}) {
            Intent view = follow(url);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        // about:blank replays the last link.
        assertEquals("vnd.youtube:abc", follow("about:blank").getDataString());

        Intent gallery = follow("mivorio://Gallery67399_Content");
        assertEquals(Gallery67399_Content.class.getName(), gallery.getComponent().getClassName());
        // A mivorio link to an unknown screen starts nothing and instead shows a toast that names
        // the link.
        assertNull(follow("mivorio://Nowhere"));
        assertEquals("Failed to open mivorio://Nowhere", ShadowToast.getTextOfLatestToast());

        // Asset pages stay inside the WebView (false), while an empty URL is taken over and not
        // loaded.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, ABOUT));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, ""));
    }

    @Test
    public void linksWithoutTheirAppToast() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so each link below reaches the screen's fallback toast and
        // starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[][] cases = {
                {"tel:5550100", "No dialer is available"},
                {"sms:5550100", "No app found to open the link"},
                {"mailto:hello@example.com", "No email clients are configured"},
                {"geo:0,0", "No app found to open the map location"},
                {"market://details?id=x", "No app found to open the market link"},
                {"vnd.youtube:abc", "No app found to open the link"},
        };
        for (String[] link : cases) {
            assertNull(follow(link[0]));
            assertEquals(link[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedPageOffersRetryOnlyForTheCurrentPage() {
        // Marking ABOUT as the page being loaded makes the following error for a stylesheet URL
        // count as a resource failure, which shows no dialog.
        client.onPageStarted(activity.webView, ABOUT, null);
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "http://example.com/style.css");
        assertNull(ShadowDialog.getLatestDialog());

        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", ABOUT);
        // An error for the current page blanks the WebView and opens a retry dialog.
        assertEquals("about:blank", web.getLastLoadedUrl());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the Retry click posted before the loaded URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ABOUT, web.getLastLoadedUrl());

        // No dialog while the screen is paused.
        controller.pause();
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", ABOUT);
        // While paused, the page is still blanked, but no new dialog appears: the latest dialog is
        // still the earlier one.
        assertEquals("about:blank", web.getLastLoadedUrl());
        assertEquals(retry, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refreshReloadsTheLastPageAndShowsProgressWhileLoading() {
        MenuItem refresh = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.refresh);
        client.onPageStarted(activity.webView, ABOUT, null);
        // The refresh item's action view is expanded from onPageStarted to onPageFinished and
        // serves as the progress indicator.
        assertTrue(refresh.isActionViewExpanded());
        client.onPageFinished(activity.webView, ABOUT);
        assertFalse(refresh.isActionViewExpanded());

        // This load bypasses the client's onPageStarted, so Refresh reloads ABOUT, the last page
        // the client saw start.
        activity.webView.loadUrl(INDEX);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(ABOUT, web.getLastLoadedUrl());
    }

    @Test
    public void backDownloadsLocationAndStorage() {
        // With history to go back to, Back steps the WebView back once and reports the key as
        // handled.
        web.setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());

        // The arguments are URL, user agent, content disposition, MIME type and length; the
        // download becomes a VIEW intent carrying the URL and MIME type.
        web.getDownloadListener().onDownloadStart("http://example.com/a.pdf", "agent", "", "application/pdf", 10);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("http://example.com/a.pdf"), viewer.getData());
        assertEquals("application/pdf", viewer.getType());

        WebChromeClient chrome = web.getWebChromeClient();
        // The flag starts as true, so a false afterwards shows that the callback ran and denied
        // location.
        final boolean[] allowed = {true};
        chrome.onGeolocationPermissionsShowPrompt("http://example.com", (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);

        final long[] quota = {0};
        chrome.onExceededDatabaseQuota("http://example.com", "db", 0, 5_000_000, 0, newQuota -> quota[0] = newQuota);
        // With an estimated size of 5,000,000, the callback receives 10,000,000, twice the
        // estimate.
        assertEquals(10_000_000, quota[0]);

        // After the renderer dies, Back goes to the screen itself.
        assertTrue(client.onRenderProcessGone(activity.webView, null));
        assertNull(activity.webView);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }
}
