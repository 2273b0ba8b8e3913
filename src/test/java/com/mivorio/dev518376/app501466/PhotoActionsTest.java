/*
 * Exercises the photo actions of Gallery67399_Content opened on its second page. These are sharing
 * through the FileProvider, saving a wallpaper copy in the public Pictures folder and offering it,
 * the storage permission request, a denial, and the fallback to the system picker. Each test
 * starts from openSecondPhoto, which also puts PathIndexedMediaStore under the media store
 * authority, so saved copies get predictable ids: 1 for the first insert, 2 for the next.
 * assertSetAsChooserFor checks one saved copy and consumes one started activity, so its calls must
 * follow the order the copies were made.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoActionsTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;
    private Gallery67399_Content activity;
    /**
     * Bytes of the asset shown on page 1, which every shared or saved copy must equal.
     */
    private byte[] secondPhoto;
    /**
     * Where the first wallpaper copy is expected; later copies take numbered names in the same
     * folder.
     */
    private File wallpaper;

    @Before
    public void openSecondPhoto() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Gallery67399_Content.class, new Intent().putExtra("index_position", 1)).setup().get();
        secondPhoto = TestSupport.readAll(app.getAssets().open("Gallery67399/gallery_0/friends_2.jpg"));
        wallpaper = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Friendship Quote Wallpapers/wallpaper.jpg");
        // Registered before any menu click, so every media store call made by the saving code
        // reaches this provider.
        Robolectric.setupContentProvider(PathIndexedMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * The media store of the systems that the wallpaper path was written for, where an app indexes
     * its own file by its path. The host's own media store picks the paths itself.
     */
    public static final class PathIndexedMediaStore extends ContentProvider {
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID});
            // selectionArgs[0] is taken as the file path, so a query without selection arguments
            // fails here. A path gets the 1-based position of its first insert, e.g. the first
            // inserted path has id 1.
            if (paths.contains(selectionArgs[0])) {
                cursor.addRow(new Object[] {paths.indexOf(selectionArgs[0]) + 1});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // The id is the list size after adding, so it matches what query returns for the same
            // path.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void assertSetAsChooserFor(File copy, int mediaId) throws Exception {
        assertArrayEquals(secondPhoto, TestSupport.readAll(new FileInputStream(copy)));
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // activity started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // e.g. mediaId 1 expects EXTERNAL_CONTENT_URI with /1 appended, which is the id
        // PathIndexedMediaStore gave the first copy.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId), attach.getData());
    }

    // The support FileProvider keeps the files folder of the first test that shares for the whole
    // sandbox, while each test has its own: this stays the suite's only share.
    @Test
    public void shareSendsThePhotoThroughTheFileProvider() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mivorio.dev518376.app501466.provider", stream.getAuthority());
        // Without this flag the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(secondPhoto, TestSupport.readAll(app.getContentResolver().openInputStream(stream)));

        // When the copy can't be written, nothing is shared.
        File files = activity.getFilesDir();
        // The directory must be emptied first, because File.delete does not remove a non-empty
        // directory. A plain file is then created at its path, so the copy cannot be written.
        for (File file : files.listFiles()) {
            file.delete();
        }
        assertTrue(files.delete() && files.createNewFile());
        shadowOf(activity).clickMenuItem(R.id.share);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void setAsWallpaperSavesTheCopyAndOffersIt() throws Exception {
        // Granted before the click, so no permission request interrupts the save.
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(activity).clickMenuItem(R.id.set_as_wallpaper);

        assertSetAsChooserFor(wallpaper, 1);
        // The first recorded broadcast must be the media scan for the saved file's absolute path.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(wallpaper.getAbsolutePath(), scan.getData().getPath());

        // A second copy takes the next free name.
        shadowOf(activity).clickMenuItem(R.id.set_as_wallpaper);
        // The first chooser was consumed above, so the next started activity is the one for this
        // second copy, with media id 2.
        assertSetAsChooserFor(new File(wallpaper.getParentFile(), "wallpaper1.jpg"), 2);
    }

    @Test
    public void setAsWallpaperAsksForStorageFirst() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.set_as_wallpaper);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertFalse(wallpaper.exists());

        // onRequestPermissionsResult is called directly because Robolectric does not answer
        // permission requests. The grant comes first so that any check the activity repeats in the
        // callback also passes.
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(2, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertSetAsChooserFor(wallpaper, 1);
    }

    @Test
    public void aDeniedPermissionSavesNothing() {
        // When a rationale is required, the click shows a dialog first, and the request is made
        // only after its positive button is pressed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        shadowOf(activity).clickMenuItem(R.id.set_as_wallpaper);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click posted before the request is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(2, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(wallpaper.exists());
        // The one started activity is the permission request itself, with
        // ACTION_REQUEST_PERMISSIONS. The null that follows shows nothing else, such as a chooser,
        // was started after the denial.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutAnAppForTheCopyTheSystemPickerOpens() {
        shadowOf(app).grantPermissions(STORAGE);
        // checkActivities makes startActivity fail for intents that no registered activity
        // resolves, which is what sends the app to the picker.
        shadowOf(app).checkActivities(true);
        ComponentName picker = new ComponentName("android", "android.WallpaperPicker");
        IntentFilter setWallpaper = new IntentFilter(Intent.ACTION_SET_WALLPAPER);
        // CATEGORY_DEFAULT is needed because implicit intents are only matched to filters that
        // include it.
        setWallpaper.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, setWallpaper);

        shadowOf(activity).clickMenuItem(R.id.set_as_wallpaper);
        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());

        // The picker's change was not made by this screen, so it is not announced.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Idling delivers the broadcast to any registered receiver before the toast count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
