/*
 * Reads a bundled photo through the app's asset content provider and compares it with
 * AssetManager's bytes for the same asset. It then checks what the provider reports for an asset
 * that does not exist.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class FileAssetProviderTest {

    private static final String PHOTO = "Gallery67399/gallery_0/friends_1.jpg";
    /**
     * Content URIs are this authority followed by the asset path, e.g. AUTHORITY + PHOTO names the
     * asset at PHOTO.
     */
    private static final String AUTHORITY = "content://com.mivorio.dev518376.app501466.assets/";

    @Test
    public void servesAnAssetWithItsNameSizeAndType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse(AUTHORITY + PHOTO);
        byte[] photo = TestSupport.readAll(app.getAssets().open(PHOTO));

        assertArrayEquals(photo, TestSupport.readAll(resolver.openInputStream(uri)));
        assertEquals("image/jpeg", resolver.getType(uri));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The display name is the last path segment and the size is the asset's byte count, so
            // both follow from PHOTO and the bytes read above.
            assertEquals("friends_1.jpg", cursor.getString(cursor.getColumnIndex("_display_name")));
            assertEquals(photo.length, cursor.getLong(cursor.getColumnIndex("_size")));
            assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndex("mime_type")));
        }
    }

    @Test
    public void aMissingAssetIsNotFound() throws Exception {
        Uri uri = Uri.parse(AUTHORITY + "Gallery67399/gallery_0/missing.jpg");
        try {
            RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
            fail();
        } catch (FileNotFoundException e) {
            assertEquals("Unable to open " + uri, e.getMessage());
        }
        // The query still returns a cursor for a missing asset, but one without a _size column, so
        // getColumnIndex gives -1. A null cursor would fail here.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertEquals(-1, cursor.getColumnIndex("_size"));
        }
    }
}
