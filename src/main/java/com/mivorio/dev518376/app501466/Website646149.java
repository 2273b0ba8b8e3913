/*
 * Activity that shows a web page in a WebView. The page comes from an intent extra naming a
 * bundled asset page, then from saved state, then from a string resource, in that order.
 * CustomWebViewClient sends each navigation through handleUrl. handleUrl hands phone, SMS, mail,
 * map, store, video and app links to other apps. When externalLinks is set, it also sends
 * non-internal links out. It records the last target in lastUri so that an about:blank load can
 * replay it. Load errors for the current page (lastUrl) blank the view and offer a retry dialog
 * while the activity is resumed. CustomChromeClient answers geolocation prompts, asking for
 * runtime location permission with request code 1 and finishing in onRequestPermissionsResult.
 */
package com.mivorio.dev518376.app501466;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website646149 extends MivorioActivity {
    WebView webView;
    MenuItem refreshItem;
    /**
     * -1 means not yet resolved; onCreate fills it from ModeResolver only while it is still -1.
     */
    int mode = -1;
    private int pendingMode = -1;
    /**
     * When true, handleUrl opens every non-internal link outside the WebView, and SMS links fall
     * through to that branch instead of their own.
     */
    private boolean externalLinks = false;
    /**
     * Set by onPageStarted and cleared by onPageFinished; onCreateOptionsMenu reads it to expand
     * the refresh item if the menu is built mid-load.
     */
    private boolean loading = false;
    /**
     * URL of the last started page other than about:blank; error handling compares against it, and
     * retry and refresh reload it.
     */
    private String lastUrl;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * True between onResume and onPause; the retry dialog is only shown while it is set.
     */
    private boolean resumed;

    private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();
    private static String[] locationPermissions = new String[] {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };
    /**
     * Pending geolocation callback and its origin, held while the permission request or the
     * rationale dialog is open.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    /**
     * Calls a public no-argument WebView method by name through reflection, and does nothing when
     * the view is null (as after onRenderProcessGone) or the lookup or call throws.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {}
        }
    }

    final class CustomChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants double the page's estimate, so an estimate of 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Geolocation is off for this screen: deny the origin and do not retain the answer
            // (third argument false).
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            if (android.support.v4.content.ContextCompat.checkSelfPermission(Website646149.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                    android.support.v4.content.ContextCompat.checkSelfPermission(Website646149.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                // Location is already granted at the app level
                callback.invoke(origin, true, false);
                return;
            }

            // Kept for the dialog listeners and onRequestPermissionsResult, which answer the page
            // later.
            geoCallback = callback;
            geoOrigin = origin;

            if (ActivityCompat.shouldShowRequestPermissionRationale(Website646149.this, "android.permission.ACCESS_FINE_LOCATION") ||
                    ActivityCompat.shouldShowRequestPermissionRationale(Website646149.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                // If the user has already denied permission at the app level and the device says it's
                // ok to ask again, show our own prompt
                final String message = getString(R.string.location_permission_request);
                final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Request code 1 is the code onRequestPermissionsResult checks
                                // before it answers geoCallback.
                                ActivityCompat.requestPermissions(Website646149.this, locationPermissions, 1);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                geoCallback.invoke(geoOrigin, false, false);
                                break;
                        }
                    }
                };
                final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        // Backing out of the dialog counts as a denial, so the page gets an
                        // answer.
                        geoCallback.invoke(geoOrigin, false, false);
                    }
                };
                android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(Website646149.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, clickListener)
                        .setNegativeButton(android.R.string.cancel, clickListener);
                alertDialog.setOnCancelListener(cancelListener);
                alertDialog.create().show();
            } else {
                // Otherwise request the location permissions directly
                ActivityCompat.requestPermissions(Website646149.this, locationPermissions, 1);
            }
        }

    }


    final class CustomWebViewClient extends WebViewClient {

        /**
         * Target of the latest navigation seen by handleUrl, including ones sent to other apps; it
         * starts empty and is replayed when the view is sent to about:blank.
         */
        String lastUri = "";

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
            // Pre-N error callback; both overloads pass the failing URL to showRetryDialog.
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            final String failingUrl = request.getUrl().toString();
            showRetryDialog(view, failingUrl);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // After the renderer dies the view is destroyed and the field dropped; returning true
            // tells the system the crash was handled, so the app process is not killed.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showRetryDialog(final WebView view, String failingUrl) {
            // lastUrl is null until a page has started, so errors before that are dropped as well.
            if (lastUrl == null || !lastUrl.equals(failingUrl)) {
                // failingUrl is for a different web page
                return;
            }

            // The view is blanked even when no dialog follows; onPageFinished then clears the
            // history on about:blank.
            view.loadUrl("about:blank");
            // No dialog while the activity is paused or finishing; the page stays blank until
            // refresh or a later retry.
            if (!resumed || isFinishing()) {
                return;
            }

            final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // "retry"
                            if (lastUrl != null) {
                                // Retry reloads lastUrl, which about:blank never overwrites, so it
                                // still holds the failed page.
                                view.loadUrl(lastUrl);
                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            // "cancel"
                            dialog.dismiss();
                            break;
                    }
                }
            };
            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(Website646149.this);
            alertDialog.setTitle("No Internet connection");
            alertDialog.setMessage("Please check your connection and try again.");
            alertDialog.setPositiveButton("Retry", clickListener);
            alertDialog.setNegativeButton("Cancel", clickListener);
            alertDialog.create().show();
        }

        /**
         * Starts an activity for action and uri; if that throws, it shows messageResId (when
         * non-zero) and returns false. lastUri is set first, so it is recorded even on failure.
         */
        private boolean launchIntentWithMessage(String action, Uri uri, int messageResId) {
            lastUri = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (messageResId != 0) {
                    Toast.makeText(getApplicationContext(), messageResId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Like launchIntentWithMessage, but the intent comes from FeatureFlags.buildIntent and any
         * failure shows the generic no-app message.
         */
        private boolean launchIntent(Uri uri, String protocol) {
            lastUri = uri.toString();
            try {
                Intent intent = FeatureFlags.buildIntent(uri, protocol);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returns true when the navigation is handled here and the WebView must not load it, false
         * when the WebView should load it. Checks run in order, so app URIs, tel, mail, geo,
         * market and vnd.youtube links are handled before externalLinks is considered.
         */
        private boolean handleUrl(final WebView view, final Uri uri) {
            String scheme = uri.getScheme();
            final String urlStr = uri.toString();

            // App URIs never load in the WebView; a toast appears only when FeatureFlags cannot
            // handle one.
            if (UriUtils.isAppUri(uri)) {
                if (!FeatureFlags.handleAppUri(Website646149.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUri = uri.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                final String telNumber = UriUtils.getPhoneNumber(uri);
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                launchIntentWithMessage(Intent.ACTION_DIAL, IntentBuilder.buildUri(telNumber, 5432),
                        R.string.dialer_not_available);
                return true;
            }

            // With externalLinks set, SMS links skip this branch and go out through
            // FeatureFlags.openUrl below.
            if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchIntent(IntentBuilder.rebuildUri(uri, 5432), scheme);
                return true;
            }

            if ("mailto".equals(scheme)) {
                launchIntentWithMessage(Intent.ACTION_VIEW, IntentBuilder.rebuildUri(uri, 5418),
                        R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                launchIntentWithMessage(Intent.ACTION_VIEW, IntentBuilder.rebuildUri(uri, 5418),
                        R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                launchIntentWithMessage(Intent.ACTION_VIEW, IntentBuilder.rebuildUri(uri, 5432),
                        R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                launchIntentWithMessage(Intent.ACTION_VIEW, IntentBuilder.rebuildUri(uri, 5383),
                        R.string.no_app_found_to_open_url);
                return true;
            }

            if (externalLinks) {
                Uri uriCopy = null;
                String uriCopyStr = null;
                try {
                    // Internal URIs still load in the WebView in external-links mode.
                    if (UriUtils.isInternalUri(uri)) {
                        lastUri = urlStr;
                        return false;
                    }
                    uriCopy = IntentBuilder.copyUri(uri);
                    uriCopyStr = uriCopy.toString();
                    try {
                        // A missing app gets its own toast; any other exception falls to the outer
                        // catch.
                        FeatureFlags.openUrl(view.getContext(), uriCopyStr);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUri = uriCopyStr;
                } catch (Exception e) {
                    // On failure, the toast and lastUri use the original URI for internal links,
                    // the copy when copyUri succeeded, and the original otherwise.
                    if (UriUtils.isInternalUri(uri)) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url,
                                        UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUri = urlStr;
                    } else {
                        if (uriCopy != null) {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.failed_to_open_url,
                                            UriUtils.toDisplayString(uriCopy)), Toast.LENGTH_SHORT).show();
                            lastUri = uriCopyStr;
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.failed_to_open_url,
                                            UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                            lastUri = urlStr;
                        }
                    }
                }
                return true;
            }
            // This asset directory URL loads normally and leaves lastUri unchanged.
            if ("file:///android_asset/webkit/".equals(urlStr)) {
                return false;
            }
            // about:blank is not loaded; it replays lastUri instead, sending it back through
            // handleUrl if its scheme is one handled above, or loading it in the view otherwise.
            // After a mailto link, for example, lastUri holds that mailto URI, so a later
            // about:blank opens the mail app again.
            if ("about:blank".equalsIgnoreCase(urlStr)) {
                Uri lastParsedUri = Uri.parse(lastUri);
                boolean handledUri = false;
                if (lastParsedUri != null) {
                    String lastParsedUriScheme = lastParsedUri.getScheme();
                    if ("mivorio".equals(lastParsedUriScheme) ||
                            "tel".equals(lastParsedUriScheme) ||
                            "mailto".equals(lastParsedUriScheme) ||
                            "geo".equals(lastParsedUriScheme) ||
                            "market".equals(lastParsedUriScheme) ||
                            "vnd.youtube".equals(lastParsedUriScheme) ||
                            "sms".equals(lastParsedUriScheme) ||
                            "smsto".equals(lastParsedUriScheme))
                    {
                        handledUri = true;
                    }
                }
                if (handledUri) {
                    // This re-entry does not recurse further, because the replayed URI is not
                    // about:blank.
                    handleUrl(view, lastParsedUri);
                } else {
                    view.loadUrl(lastUri);
                }
                return true;
            }
            // Ordinary links load in the WebView and become the new lastUri.
            lastUri = urlStr;
            return false;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view,
                                                final WebResourceRequest request) {
            // API 24+ overload; the String overload below serves older versions, and both end in
            // handleUrl.
            return handleUrl(view, request.getUrl());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed: nothing loads, and lastUri takes that value.
            if (url == null || url.equals("")) {
                lastUri = url;
                return true;
            }
            Uri uri = Uri.parse(url);
            return handleUrl(view, uri);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Load finished: clear the flag and collapse the refresh action view that
            // onPageStarted expanded.
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // CookieSyncManager was created in onCreate, so getInstance is available here.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // Dropping the history after the blank page means Back no longer steps through it
                // or the pages before it.
                webView.clearHistory();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // about:blank never replaces lastUrl, so retry and refresh keep the real page.
            if (!url.equals("about:blank")) {
                lastUrl = url;
            }
            loading = true;
            updateRefreshItem();
        }
    }

    /**
     * Expands the refresh item's action view while a page loads; called from onPageStarted, and
     * from onCreateOptionsMenu when the menu appears mid-load.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website646149_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (mode == -1) {
            mode = ModeResolver.resolve(this);
        }

        setToolbarTitle(R.string.Website646149_activity_title);

        // Must run before the callbacks and lifecycle methods that call
        // CookieSyncManager.getInstance.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomChromeClient());
        // The WebView geolocation setting is turned on only when geolocationEnabled is set;
        // otherwise the chrome client also refuses each prompt.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database path inside the app's data directory, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);

        CookieManager.setAcceptFileSchemeCookies(true);

        // Mixed-content mode and third-party cookies need API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // zoomEnabled drives pinch zoom and the wide, zoomed-out layout together, while on-screen
        // zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads go to an app that handles the URL and MIME type; if there is none, the URL is
        // opened through FeatureFlags.openUrl.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    FeatureFlags.openUrl(webView.getContext(), url);
                }
            }
        });

        String page = "";
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.mivorio.dev518376.app501466.NAVIGATION_PAGE");
        }
        if (page != null && !page.equals("")) {
            String url = "file:///android_asset/Website646149" + page;
            webView.loadUrl(url);
        } else if (bundle != null) {
            // Saved WebView state is used only when no page extra is given.
            webView.restoreState(bundle);
        } else {
            webView.loadUrl(getString(R.string.Website646149_webview_content));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // The item is kept so the page callbacks can expand and collapse its action view.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through WebView history first and reaches the activity only when there is
            // no history or the view is gone.
            if(webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                // Refresh reloads the last real page, which also recovers from the about:blank set
                // by error handling; reload() is used only before any page has started.
                if (lastUrl != null) {
                    webView.loadUrl(lastUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called reflectively, so a missing method or a failing call is ignored.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes, or a result with no pending geolocation prompt, go to the
        // superclass.
        if (requestCode != 1 || geoCallback == null || geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        boolean granted = false;
        // Granted only if every result is granted; an empty array, as when the request is
        // interrupted, counts as denied.
        if (grantResults.length > 0) {
            granted = true;
            for (int result : grantResults) {
                granted = granted && result == PackageManager.PERMISSION_GRANTED;
            }
        }
        geoCallback.invoke(geoOrigin, granted, false);
        // Cleared so that a later result cannot answer the same prompt twice.
        geoCallback = null;
        geoOrigin = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view may be null after a renderer crash, and then its state is not saved.
        if (webView != null) {
            // saveState writes the back/forward list that onCreate restores when no page extra is
            // given.
            webView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isParentReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
