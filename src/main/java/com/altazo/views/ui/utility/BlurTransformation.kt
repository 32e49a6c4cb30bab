package com.altazo.views.ui.utility

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Blurs the image for backgrounds behind headers and cards. The image is first scaled down by
 * sampling, then blurred with three box-blur passes of the given radius (in pixels of the scaled
 * image), which together come close to a gaussian blur.
 */
class BlurTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Float = DEFAULT_RADIUS,
    private val sampling: Float = DEFAULT_SAMPLING
) : Transformation {

    init {
        require(radius in 0.0f..25.0f) { "radius must be in [0, 25]." }
        require(sampling > 0.0f) { "sampling must be > 0." }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = max(1, (input.width / sampling).roundToInt())
        val height = max(1, (input.height / sampling).roundToInt())
        val software = if (input.config == Bitmap.Config.HARDWARE) {
            input.copy(Bitmap.Config.ARGB_8888, false)
        } else input
        val scaled = Bitmap.createScaledBitmap(software, width, height, true)

        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = radius.roundToInt()
        if (r > 0) {
            val buffer = IntArray(pixels.size)
            repeat(3) {
                boxBlur(pixels, buffer, width, height, r)
                boxBlur(buffer, pixels, height, width, r)
            }
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * Blurs each row of src (w by h) with a sliding window of 2r+1 pixels and writes it transposed
     * into dst, so a second call with w and h swapped blurs the columns and restores the layout.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int) {
        val window = 2 * r + 1
        for (y in 0 until h) {
            val row = y * w
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (i in -r..r) {
                val p = src[row + i.coerceIn(0, w - 1)]
                a += p ushr 24; red += (p shr 16) and 0xff; green += (p shr 8) and 0xff; blue += p and 0xff
            }
            for (x in 0 until w) {
                dst[x * h + y] = ((a / window) shl 24) or ((red / window) shl 16) or
                        ((green / window) shl 8) or (blue / window)
                val outgoing = src[row + (x - r).coerceIn(0, w - 1)]
                val incoming = src[row + (x + r + 1).coerceIn(0, w - 1)]
                a += (incoming ushr 24) - (outgoing ushr 24)
                red += ((incoming shr 16) and 0xff) - ((outgoing shr 16) and 0xff)
                green += ((incoming shr 8) and 0xff) - ((outgoing shr 8) and 0xff)
                blue += (incoming and 0xff) - (outgoing and 0xff)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = 31 * radius.hashCode() + sampling.hashCode()

    private companion object {
        const val DEFAULT_RADIUS = 10f
        const val DEFAULT_SAMPLING = 1f
    }
}
