package com.altazo.sdk.loader;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

/**
 * File extensions and MIME types.
 */
public class MimeUtils {

    /**
     * "/a/b/photo.JPG" gives "jpg"; a path whose last segment has no dot gives "".
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * The MIME type Android knows for the extension (the JDK's table when Android has none), or
     * null when neither knows it.
     */
    public static String guessMimeTypeFromExtension(String extension) {
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        String ext = extension.toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName("file." + ext);
        }
        return type;
    }
}
