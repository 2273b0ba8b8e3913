/*
 * Shows the bundled asset photos as swipeable pages in a ViewPager, with one PhotoViewerFragment
 * for each entry of a string-array resource, and offers share, set-as-wallpaper and caption
 * toggling from the options and context menus. Caption visibility lives in one activity field. It
 * is saved across recreation and pushed to fragments when pages scroll, when a page is selected
 * and when the toggle runs, and the adapter keeps weak references to live fragments for that
 * purpose. Sharing copies the asset into app storage and hands it out through a provider URI.
 * Setting a wallpaper first checks write-storage permission, then either streams the asset
 * straight to WallpaperManager or saves a public copy, registers it with MediaStore and opens a
 * "set as" chooser.
 */
package com.mivorio.dev518376.app501466;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery67399_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
    PhotoPagerAdapter adapter;
    PhotoViewPager viewPager;
    /**
     * Static, so every instance of this activity shares one checker.
     */
    private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();
    int lastIndex = -1;
    /**
     * When true, onCreate opens the pager at the page given by the launching intent.
     */
    private boolean useIntentIndex = true;
    /**
     * Read once when the activity is constructed; it gates the wallpaper menu items and both
     * wallpaper paths.
     */
    private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    private boolean shareEnabled = true;
    /**
     * False here, so fresh launches hide captions and the options menu drops its captions item.
     */
    private boolean captionsEnabledDefault = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, so each registration is paired with
     * one removal.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Set just before a direct setStream call and cleared by the receiver after its toast, or by
     * the failure handler.
     */
    private boolean wallpaperPending = false;
    private boolean captionsVisible = captionsEnabledDefault;
    private ImageCache imageCache = null;

    /**
     * Inner receiver for wallpaper-changed broadcasts; it reads and clears the outer activity's
     * pending flag.
     */
    final class WallpaperSetReceiver extends BroadcastReceiver {
        private WallpaperSetReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only changes started by this activity produce the toast; a change that arrives while
            // nothing is pending is ignored.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    private Uri saveImage(int position, boolean isWallpaper) {
        File image = null;
        Uri imagePath = null;

        // The path is relative to the assets root and already carries the gallery folder prefix.
        String path = getPhotoPath(position);

        if (path != "") {
            imagePath = Uri.parse(path);

            if (imagePath != null) {
                String filename = imagePath.getLastPathSegment();
                // The extension keeps its dot, so "sunset.png" gives ".png".
                String extension = filename.substring(filename.lastIndexOf("."));

                //if this is for setting wallpaper we want to keep the source extension
                if (isWallpaper) {
                    if (filename != null && !"".equals(filename)) {
                        extension = filename.substring(filename.lastIndexOf("."));
                        filename = "wallpaper";
                    } else {
                        filename = "wallpaper";
                        extension = ".jpg";
                    }
                } else {
                    if (filename == null || "".equals(filename)) {
                        filename = "image";
                        extension = ".jpg";
                    }
                }

                File folder;

                // getExternalStoragePublicDirectory exists only from FROYO onward, so older
                // devices build the same Pictures path by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Friendship Quote Wallpapers");
                } else {
                    //noinspection deprecation
                    folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Friendship Quote Wallpapers");
                }

                // Check that the directory is created. If not, create it.
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                String folderPath = folder.getAbsolutePath();
                String filePath = null;
                if (folderPath != null) {
                    filePath = uniqueFilePath(folderPath, filename, extension);
                }

                if (filePath != null) {
                    imagePath = Uri.parse(filePath);
                    if (imagePath != null) {
                        image = new File(imagePath.getPath());
                    }
                } else {
                    imagePath = null;
                }

                if (image != null) {
                    try {
                        // openFd works only for assets stored uncompressed in the package; any
                        // other asset throws an IOException, which lands in the catch below.
                        AssetFileDescriptor asset = getResources().getAssets().openFd(path);
                        copyAssetToFile(asset, image);
                        // Asks the media scanner to index the new file so gallery apps can see it.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", imagePath));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so it is not offered as the wallpaper.
                        image.delete();
                        Toast.makeText(Gallery67399_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }

                return imagePath;
            } else {
                //noinspection UnnecessaryReturnStatement
                return null;
            }
        } else {
            return null;
        }


    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and returns
     * its content Uri built from _ID. With no such row but an existing file, it inserts a row
     * holding only DATA and returns the new Uri; otherwise it returns null. The cursor is closed
     * on every path.
     */
    private static Uri findMediaUri(Context context, File imageFile) {

        String filePath = imageFile.getAbsolutePath();

        Uri imageUri = null;

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);

            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return imageUri;
    }

    private static String uniqueFilePath(String folderPath, String filename, String extension) {
        File file;
        String path;
        String name = filename + extension;
        file = new File(folderPath, name);
        int i = 0;
        while (file.exists()) {
            i++;
            name = filename + i + extension;
            file = new File(folderPath, name);
        }
        path = "file://" + folderPath + File.separator + name;
        return path;
    }

    /**
     * Set to 2 before each request, and onRequestPermissionsResult matches the literal 2, so the
     * two values must stay equal.
     */
    private int permissionRequestCode;

    /**
     * Ensure we have storage permissions before continuing. This is currently
     * only needed when saving an image for setting as wallpaper.
     */
    private void ensureStoragePermission() {
        permissionRequestCode = 2;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The rationale dialog appears when the user has already denied the permission once;
            // its OK and Cancel buttons share one listener, and only OK requests the permission
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an expanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                showPermissionRationale(Gallery67399_Content.this.getString(R.string.file_save_permission_request),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    ActivityCompat.requestPermissions(Gallery67399_Content.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                                }
                            }
                        }
                );
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(Gallery67399_Content.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        } else {
            //we already have storage permissions, just set the image
            setAsWallpaper(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // On a grant, the wallpaper is taken from the page that is current when the result
            // arrives, not when the request was made.
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, set the image
                    setAsWallpaper(viewPager.getCurrentItem());
                }
                break;
            default:
                // Other request codes go to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * instantiateItem returns the adapter's existing fragment for the position or creates one
     * through getItem. Positions outside the adapter range are ignored, which covers
     * onPageScrolled passing the page after the last one.
     */
    private void updateFragment(int position, boolean captionVisible, boolean animate) {
        if (position >= 0 && position < adapter.getCount()) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) adapter.instantiateItem(viewPager, position);
            if (fragment != null) {
                fragment.setCaptionVisible(captionVisible, animate);
            }
        }
    }

    /**
     * Streams the asset's byte range into dst in 8 KB chunks. A read or write failure is logged
     * and rethrown to the caller, and both streams are closed in finally.
     */
    private static void copyAssetToFile(AssetFileDescriptor assetFd, File dst) throws IOException {

        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(assetFd.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(dst));

            byte[] buffer = new byte[8 * 1024]; //8 kb buffer for copying data
            int bytes;
            while ((bytes = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Both buttons get the same listener, which tells them apart by the which argument.
     */
    private void showPermissionRationale(String content, DialogInterface.OnClickListener onClickListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Gallery67399_Content.this);
        builder.setMessage(content);

        builder.setPositiveButton(android.R.string.ok, onClickListener);

        builder.setNegativeButton(android.R.string.cancel, onClickListener);

        builder.create().show();

    }

    /**
     * Copies the page's asset into getFilesDir under a name made of the current millisecond count
     * plus the source extension. It then gets a content Uri for that copy from
     * FileProviderWrapper, using the package name plus ".provider" as the authority, and lets the
     * receiving app read it. Any exception during the copy or the Uri lookup yields null, so
     * callers start no share.
     */
    private Intent buildShareIntent(int position) {

        Intent result = null;

        if (shareEnabled) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            String path = getPhotoPath(position);
            if (path != "") {
                String extension = path.substring(path.lastIndexOf("."));
                String filename = System.currentTimeMillis() + extension;
                File tempFile = new File(getFilesDir(), filename);
                try {
                    InputStream is = getAssets().open(path);
                    int size = 1024;
                    byte[] buffer = new byte[size];
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    int count;
                    while ((count = is.read(buffer, 0, size)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    is.close();

                    Uri fileUri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", tempFile);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    result = shareIntent;
                } catch (Exception e) {
                    result = null;
                }
            }
        }

        return result;
    }

    /**
     * Wraps the share intent in a chooser titled from share_using; it returns null when sharing is
     * off or the copy failed.
     */
    private Intent createShareChooser(int position) {
        Intent result = null;
        if (shareEnabled) {
            Intent shareIntent = buildShareIntent(position);
            if (shareIntent != null) {
                result = Intent.createChooser(shareIntent, getString(R.string.share_using));
            }
        }

        return result;
    }

    /**
     * Reads the photo file array on every call. It returns "" for out-of-range positions or empty
     * entries, and callers test for that to skip their work. The folder prefix must match the one
     * getItem uses.
     */
    private String getPhotoPath(int position) {
        String result = "";

        String[] paths =  getResources().getStringArray(R.array.Gallery67399_photo_files);
        if (position >= 0 && position < paths.length) {
            if (paths[position] != "") {
                result = "Gallery67399/gallery_0/" + paths[position];
            }
        }

        return result;
    }

    /**
     * Below GINGERBREAD, with no fallback enabled, the asset is streamed directly into
     * WallpaperManager; in every other case the work goes to setAsPicture, which saves a copy and
     * lets another app apply it.
     */
    private void setAsWallpaper(int position) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperFallback.isEnabled()) {

                String path = getPhotoPath(position);
                if (path != "") {
                    try {
                        // The flag is raised before setStream so that the wallpaper-changed
                        // broadcast finds it set and shows the success toast.
                        wallpaperPending = true;
                        InputStream is = getResources().getAssets().open(path);
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(Gallery67399_Content.this);
                        try {
                            wallpaperManager.setStream(is);
                        } finally {
                            is.close();
                        }

                        // Logged twice, once with the asset path and once without it, as separate
                        // events.
                        Analytics.logEvent("Photo", "Set as wallpaper", path);
                        Analytics.logEvent("Photo", "Set as wallpaper");
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(Gallery67399_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                setAsPicture(position);
            }
        }
    }

    /**
     * Saves a public copy, resolves its MediaStore content Uri and offers it through an
     * ACTION_ATTACH_DATA chooser. The isWallpaper argument is always true here because the method
     * returns early when wallpaperEnabled is false.
     */
    private void setAsPicture(int position) {
        if (wallpaperEnabled) {
            String path = getPhotoPath(position);
            if (path != "") {

                Uri uri = saveImage(position, wallpaperEnabled);
                File file = new File(uri.getPath());
                Uri internalUri = findMediaUri(this, file);

                if (internalUri != null) {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(internalUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // The chooser target gets both read and write access to the MediaStore Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    String title = getString(R.string.set_as_chooser_title);
                    Intent it = Intent.createChooser(intent, title);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Analytics.logEvent("Photo", "Set picture as", path);
                    Analytics.logEvent("Photo", "Set picture as");

                    try {
                        startActivity(it);
                    } catch (ActivityNotFoundException act) {
                        // When no activity can take the chooser, WallpaperFallback is preferred;
                        // otherwise the asset is streamed to WallpaperManager, as on old devices.
                        if (WallpaperFallback.isAvailable()) {
                            WallpaperFallback.start(this);
                        } else {
                            // Fall back to setting the wallpaper directly
                            try {
                                if (path != "") {
                                    try {
                                        wallpaperPending = true;
                                        InputStream is = getResources().getAssets().open(path);
                                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(Gallery67399_Content.this);
                                        try {
                                            wallpaperManager.setStream(is);
                                        } finally {
                                            is.close();
                                        }

                                        Analytics.logEvent("Photo", "Set as wallpaper", path);
                                        Analytics.logEvent("Photo", "Set as wallpaper");
                                    } catch (IOException e) {
                                        wallpaperPending = false;
                                        Toast.makeText(Gallery67399_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery67399_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo";
    }

    /**
     * Swaps each unpinned detail style for its pinned counterpart; any other style is returned
     * unchanged.
     */
    @Override
    protected int getDetailOverridesResId() {
        int overlayResId = super.getDetailOverridesResId();
        switch (overlayResId) {
            case R.style.DetailOverrides_UnpinnedWithBackgroundImage:
                overlayResId = R.style.DetailOverrides_PinnedWithBackgroundImage;
                break;
            case R.style.DetailOverrides_UnpinnedNoImage:
                overlayResId = R.style.DetailOverrides_PinnedNoImage;
                break;
        }
        return overlayResId;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isParentReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches on the group ids assigned in onCreateContextMenu: 1 sets the wallpaper and 3
     * shares; group 2 is consumed with no action.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int position = viewPager.getCurrentItem();
        if (position == -1) {
            return super.onContextItemSelected(item);
        }

        switch (item.getGroupId()) {
            case 1:
                if (wallpaperEnabled) {
                    ensureStoragePermission();
                }
                return true;
            case 2:
                break;
            case 3:
                if (shareEnabled) {
                    Intent shareChooserIntent = createShareChooser(position);
                    if (shareChooserIntent != null) {
                        startActivity(shareChooserIntent);
                    }
                }
                return true;
            default:
                return super.onContextItemSelected(item);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Gallery67399_activity_title);
        if (savedInstanceState != null) {
            // A saved state that lacks the key shows captions, because the default here is true,
            // unlike a fresh launch.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsVisible = captionsEnabledDefault;
        }

        imageCache = ImageCache.getInstance(this);

        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

        this.adapter = new PhotoPagerAdapter(getSupportFragmentManager());

        this.viewPager = findViewById(R.id.pager);

        // Converts 16 dp to pixels for the current screen; at density 2.0 this gives 32 px between
        // pages.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.getResources().getDisplayMetrics());
        viewPager.setPageMargin(margin);

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);



        if (useIntentIndex) {
            Bundle extras = getIntent().getExtras();
            int index;
            if (extras != null) {
                // -1 marks an absent index, and the pager then stays on its first page.
                index = extras.getInt("index_position", -1);
            } else {
                index = -1;
            }

            if (index != -1) {
                viewPager.setCurrentPage(index, false);
            }
        }


        AdLoader.loadAd(
                this,
                findViewById(R.id.contentAdLayout),
                AdConfig.Placement.CONTENT
        );

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (wallpaperEnabled) {
            // Group ids 1 and 3 are read back in onContextItemSelected, and each item is added
            // only while its feature flag is on.
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }

        if (shareEnabled) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);

        if (menu != null) {
            // The captions item is removed whenever captions start hidden by default, so toggling
            // is offered only when the default shows them.
            if (!captionsEnabledDefault) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (this.shareEnabled) {

            MenuItem shareItem;
            // The share item is added in code rather than inflated, and is always shown as an
            // action with its own icon.
            shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                if (shareItem != null) {
                    shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    shareItem.setIcon(R.drawable.ic_share_black_24dp);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAd(
                this,
                findViewById(R.id.contentAdLayout),
                AdConfig.Placement.CONTENT
        );
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // The key must match the one read in onCreate and onRestoreInstanceState.
            outState.putBoolean("CaptionState", captionsVisible);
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
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_main);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                Intent shareChooserIntent = createShareChooser(viewPager.getCurrentItem());
                if (shareChooserIntent != null) {
                    startActivity(shareChooserIntent);
                }
                return true;
            case R.id.set_as_wallpaper:
                ensureStoragePermission();
                return true;
            // Flips caption visibility and animates the change on the current page. Every other
            // page still held in fragmentCache is updated without animation, and entries whose
            // weak reference has been cleared are skipped.
            case R.id.captions:
                captionsVisible = !captionsVisible;
                int currentPosition = viewPager.getCurrentItem();
                updateFragment(currentPosition, captionsVisible, true);
                //set all other captions to match the current state
                for (int i = 0; i < this.adapter.getCount(); i++) {
                    Fragment cached = null;
                    WeakReference<Fragment> weak = this.adapter.fragmentCache.get(i);
                    if (weak != null) {
                        cached = weak.get();
                    }
                    PhotoViewerFragment fragment = (PhotoViewerFragment) cached;
                    if (i != currentPosition) {
                        if (fragment != null) {
                            fragment.setCaptionVisible(captionsVisible, false);
                        }
                    }
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Updates both the page being left and the next one, since both can be on screen during a
        // drag.
        updateFragment(position, captionsVisible, false);
        updateFragment(position + 1, captionsVisible, false);
    }

    @Override
    public void onPageSelected(int position) {
        viewPager.focusListener = null;  //clear the focus listener
        updateFragment(position, captionsVisible, false);
    }

    /**
     * Creates one PhotoViewerFragment per photo entry and records the latest fragment for each
     * position in fragmentCache. The cache holds weak references, so the activity can reach live
     * fragments without keeping destroyed ones alive.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<>();


        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The map entry stays but its referent is cleared, so later lookups yield null.
            WeakReference<Fragment> weak = fragmentCache.get(position);
            if (weak != null) weak.clear();
        }

        @Override
        public int getCount() {
            // Re-reads the resource array on every call, so the count always equals the number of
            // photo entries.
            String[] paths = getResources().getStringArray(R.array.Gallery67399_photo_files);
            return paths.length;
        }

        @Override
        public Fragment getItem(int position) {
            Resources res = getResources();

            if (res != null) {
                String[] paths = res.getStringArray(R.array.Gallery67399_photo_files);
                String[] titles = res.getStringArray(R.array.Gallery67399_photo_titles);
                String[] captions = res.getStringArray(R.array.Gallery67399_photo_captions);

                if (paths != null && titles != null && captions != null) {
                    return PhotoViewerFragment.newInstance("Gallery67399/gallery_0/" + paths[position], titles[position], captions[position], captionsVisible, imageCache);
                }
            }

            return null;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Any earlier weak reference for this position is cleared before it is replaced with
            // one to the returned fragment.
            Object fragment = super.instantiateItem(container, position);
            if (fragment != null) {
                WeakReference<Fragment> weak = fragmentCache.get(position);
                if (weak != null) weak.clear();
                fragmentCache.put(position, new WeakReference<>((Fragment) fragment));
            }
            return fragment;
        }
    }

}
