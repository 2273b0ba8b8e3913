/*
 * Serves files bundled in the app's assets through content URIs and reports every one as a JPEG
 * image. onCreate caches the AssetManager that the open and query methods read, so they depend on
 * the provider having been created first. The URI path, minus its leading slash, names the asset.
 * Opening it returns a file descriptor, and query returns one metadata row built from the same
 * path. Delete, insert and update change nothing.
 */
package com.mivorio.dev518376.app501466;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A ContentProvider specialized for providing assets accessed via a {@link AssetManager}.
 */
public class FileAssetProvider extends ContentProvider {

    private AssetManager assetManager;

    /**
     * Builds the error text from a string resource with the URI filled in. It goes through the
     * application singleton, not this provider's context.
     */
    private static String getOpenFailureMessage(Uri uri) {
        return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    @Override
    public boolean onCreate() {
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Returns JPEG for every URI, whatever the asset holds, and query reports the same type.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // Dropping the first character strips the leading slash, so a URI with path /images/a.jpg
        // opens the asset images/a.jpg.
        String fileName = uri.getPath().substring(1);
        if (fileName == null) {
            throw new FileNotFoundException(getOpenFailureMessage(uri));
        }

        try {
            return assetManager.openFd(fileName);
        } catch (IOException e) {
            // Any IOException from openFd, such as for a missing asset, is rethrown as
            // FileNotFoundException.
            throw new FileNotFoundException(getOpenFailureMessage(uri));
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        String fileName = uri.getPath().substring(1);
        if (fileName == null) {
            throw new FileNotFoundException(getOpenFailureMessage(uri));
        }

        try {
            // Same lookup as openAssetFile; the type filter and options are not used.
            return assetManager.openFd(fileName);
        } catch (IOException e) {
            throw new FileNotFoundException(getOpenFailureMessage(uri));
        }
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // The size column is only reported when the asset length is known
        long length = 0l;
        String fileName = uri.getPath().substring(1);
        try {
            if (fileName != null) {
                AssetFileDescriptor fd = assetManager.openFd(fileName);
                if (fd != null) {
                    length = fd.getLength();
                    try {
                        // The descriptor was opened only to read its length, so it is closed here,
                        // and a failed close leaves the result unchanged.
                        fd.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
        } catch (IOException e) {
            // asset not found, length stays unknown
        }

        // A length of zero, from a failed lookup or an empty asset, leaves out _size. A 2048-byte
        // asset gives four columns with _size 2048.
        final String[] columns = length == 0L ? new String[] {
                "_display_name", "mime_type", "_data"
        } : new String[] {
                "_display_name", "_size", "mime_type", "_data"
        };

        final MatrixCursor cursor = new MatrixCursor(columns);
        // Both the display name and _data hold the last path segment, so images/a.jpg gives a.jpg
        // in each.
        final Object[] values = length == 0L ? new Object[] { uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment() } : new
                Object[] { uri.getLastPathSegment(), length, "image/jpeg", uri.getLastPathSegment() };

        cursor.addRow(values);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
