package com.altazo.common.help;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.altazo.common.interfaces.IFileHelp;

/**
 * File helpers. The application registers itself with setInterface for its media paths.
 */
public class FileHelp {

    private static IFileHelp sFileHelp;

    public static void setInterface(IFileHelp fileHelp) {
        sFileHelp = fileHelp;
    }

    /**
     * The same bytes, boxed, as the SDK takes for a file part's bytes.
     */
    public static Byte[] bytesToBytes(byte[] bytes) {
        Byte[] boxed = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            boxed[i] = bytes[i];
        }
        return boxed;
    }

    /**
     * The file name the uri points at: a content uri's display name, else the last path segment.
     * When that name has no extension, the one for the uri's mime type is added.
     */
    public static String extractFileNameWithExtension(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                name = null;
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        if (name.lastIndexOf('.') <= 0) {
            String type = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    ? context.getContentResolver().getType(uri)
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
            if (!TextUtils.isEmpty(extension)) {
                name = name + "." + extension;
            }
        }
        return name;
    }
}
