package com.altazo.views.repository.image

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
import javax.inject.Inject

/**
 * Downloads images (such as a rendered 3D avatar) into the app's cache and hands them back as
 * content:// URIs of the app's FileProvider, which croppers and pickers can open.
 */
class ImageDownloadRespository @Inject constructor(
    private val context: Application,
    private val fileAuthority: IFileAuthority
) {

    /**
     * The same URL is written to the same file, replacing an earlier download. Null when the
     * download fails.
     */
    suspend fun download(url: String): Uri? = withContext(Dispatchers.IO) {
        try {
            val directory = File(context.cacheDir, DOWNLOAD_DIRECTORY).apply { mkdirs() }
            val extension = Uri.parse(url).lastPathSegment
                ?.substringAfterLast('.', "")
                ?.takeIf { it.isNotEmpty() && it.length <= 4 } ?: "png"
            val file = File(directory, "image_${url.hashCode().toUInt()}.$extension")
            URL(url).openStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            FileProvider.getUriForFile(context, fileAuthority.getAuthority(), file)
        } catch (e: IOException) {
            Log.e(TAG, "Could not download $url", e)
            null
        } catch (e: IllegalArgumentException) {
            // The authority is not declared in the manifest, or the file is outside its paths.
            Log.e(TAG, "Could not share the download of $url", e)
            null
        }
    }

    private companion object {
        const val TAG = "ImageDownloadRespository"
        const val DOWNLOAD_DIRECTORY = "downloaded_images"
    }
}
