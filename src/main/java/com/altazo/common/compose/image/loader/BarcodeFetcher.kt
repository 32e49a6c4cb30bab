package com.altazo.common.compose.image.loader

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import coil.size.pxOrElse
import com.altazo.common.help.ImageHelp

/**
 * Loads a QR code image for a [QRCode] uri through Coil: the code is drawn by the QR code
 * implementation registered with [ImageHelp], at the size the request asks for.
 */
class BarcodeFetcher(
    private val input: String,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        val width = options.size.width.pxOrElse { DEFAULT_SIZE_PX }
        val height = options.size.height.pxOrElse { DEFAULT_SIZE_PX }
        val bitmap = ImageHelp.createQRCodeImage(input, width, height) ?: return null
        return DrawableResult(
            drawable = BitmapDrawable(options.context.resources, bitmap),
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }

    /**
     * Takes only the uris built by [QRCode]; any other uri is left to Coil's own fetchers.
     */
    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (data.scheme != SCHEME || data.authority != AUTHORITY_QR_CODE) return null
            val input = data.getQueryParameter(PARAMETER_DATA) ?: return null
            return BarcodeFetcher(input, options)
        }
    }

    companion object {
        private const val SCHEME = "barcode"
        private const val AUTHORITY_QR_CODE = "qrcode"
        private const val PARAMETER_DATA = "data"
        private const val DEFAULT_SIZE_PX = 512

        /**
         * The image data for a QR code of [input], to hand to an ImageRequest.
         */
        fun QRCode(input: String): Uri = Uri.Builder()
            .scheme(SCHEME)
            .authority(AUTHORITY_QR_CODE)
            .appendQueryParameter(PARAMETER_DATA, input)
            .build()
    }
}
