package com.altazo.app_common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Helpers for writing bitmaps out to files.
 */
object BitmapUtils {

    /**
     * Compresses [bmp] in [format] at [quality] into a file in the app's cache directory and returns
     * its uri. A null [filename] gets a unique name with the format's extension.
     */
    @JvmStatic
    fun writeBitmapToUri(
        context: Context,
        bmp: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        filename: String?
    ): Uri? {
        val extension = when (format) {
            Bitmap.CompressFormat.JPEG -> "jpg"
            Bitmap.CompressFormat.PNG -> "png"
            else -> "webp"
        }
        val file = if (filename.isNullOrBlank()) {
            File.createTempFile("bitmap_", ".$extension", context.cacheDir)
        } else {
            File(context.cacheDir, filename)
        }
        FileOutputStream(file).use { out ->
            if (!bmp.compress(format, quality, out)) return null
        }
        return Uri.fromFile(file)
    }
}
