/*
 * Serves as a Coil Transformation whose cacheKey, built from the class name, the border width in
 * pixels and the ARGB colour, also decides equals and hashCode, so two instances with the same
 * values count as one.
 */
package com.altazo.app_common.ui.coil.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

/**
 * Crops the image to a centred circle, as CircleCropTransformation does, and strokes a border of
 * borderWidth in borderColor just inside its edge.
 */
class CircleCropWithBorderTransformation(
    density: Density,
    borderWidth: Dp,
    borderColor: Color
) : Transformation {
    /**
     * Converted to pixels once, at construction, with the given density; for example 2.dp at
     * density 3 becomes 6f.
     */
    private val borderWidthPx = with(density) { borderWidth.toPx() }
    private val borderColorArgb = borderColor.toArgb()

    override val cacheKey: String = "${CircleCropWithBorderTransformation::class.java.name}-$borderWidthPx-$borderColorArgb"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val minSize = min(input.width, input.height)
        val radius = minSize / 2f
        // A software Canvas cannot draw into a hardware bitmap, so that config, or a missing one,
        // falls back to ARGB_8888.
        val config = input.config?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(minSize, minSize, config)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawCircle(radius, radius, radius, paint)
        // The opaque circle is drawn first, and SRC_IN then keeps the centred bitmap only inside
        // it: a 200x100 input gives a 100x100 output drawn at -50, 0.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)

        if (borderWidthPx > 0f) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidthPx
                color = borderColorArgb
            }
            // The radius shrinks by half the stroke width, so the whole stroke stays inside the
            // bitmap.
            canvas.drawCircle(radius, radius, radius - borderWidthPx / 2f, borderPaint)
        }
        return output
    }

    override fun equals(other: Any?): Boolean =
        other is CircleCropWithBorderTransformation && other.cacheKey == cacheKey

    override fun hashCode(): Int = cacheKey.hashCode()
}
