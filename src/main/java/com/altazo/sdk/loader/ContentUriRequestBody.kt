/*
 * Streams the bytes behind an Android content URI as an OkHttp request body, and derives a file
 * name, MIME type and size for it from the ContentResolver. OkHttp asks for contentType and
 * contentLength, then calls writeTo, which opens a new input stream each time it runs. The size
 * comes from the Uri.length extension. It tries an asset file descriptor first, then the size
 * column of a query, and returns -1 when neither gives a number.
 */
package com.altazo.sdk.loader

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ContentUriRequestBody(private val contentResolver: ContentResolver, private val contentUri: Uri) : RequestBody() {

    /**
     * Uses the display name from the first row when the provider gives one. Otherwise it falls
     * back to the current time in milliseconds plus the extension mapped from the MIME type:
     * image/jpeg gives <millis>.jpg, and a type with no mapping leaves a trailing dot.
     */
    fun fileName(): String {
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        val contentType = contentResolver.getType(contentUri)
        val ext =
            MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) ?: ""
        val cursor = contentResolver.query(contentUri, projection, null, null, null)
        var fileName: String =
            "${System.currentTimeMillis()}.$ext"
        try {
            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(0) ?: fileName
            }
        } finally {
            cursor?.close()
        }
        return fileName
    }

    fun type(): String? {
        return contentResolver.getType(contentUri)
    }

    override fun contentType(): MediaType? {
        return type()?.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return contentUri.length(contentResolver)
    }

    override fun writeTo(sink: BufferedSink) {
        val inputStream =
            contentResolver.openInputStream(contentUri) ?: throw IOException("Couldn't open content URI for reading")

        // Closing the source also closes the input stream opened above, so each write releases its
        // own stream.
        inputStream.source().use { source ->
            sink.writeAll(source)
        }
    }
}

fun Uri.length(contentResolver: ContentResolver): Long {
    val assetDescriptor: AssetFileDescriptor? = try {
        contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        null
    }
    // OkHttp treats -1 as an unknown length.
    val length = assetDescriptor?.use { it.length } ?: -1L
    if (length != -1L) {
        return length
    }

    // Fall back to query() if AssetFileDescriptor didn't work
    if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
        contentResolver.query(
            this, arrayOf(OpenableColumns.SIZE),
            null, null, null
        )?.use { cursor ->
            val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeColumn != -1) {
                cursor.moveToFirst()
                // A null size is unknown, and an empty cursor or a non-numeric size makes the read
                // throw; each becomes -1.
                return runCatching { if (cursor.isNull(sizeColumn)) -1L else cursor.getLong(sizeColumn) }.getOrDefault(-1L)
            }
        }
    }
    return -1L
}
