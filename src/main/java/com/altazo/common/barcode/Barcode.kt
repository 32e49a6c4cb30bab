/*
 * Encodes text into QR code bitmaps and decodes QR codes from bitmaps or raw camera frames with
 * ZXing. Each public method wraps a private helper, limits decoding to QR_CODE through hints, and
 * turns any thrown error, including not-found and writer failures, into a null result. Nothing is
 * shared between calls, since each call builds its own writer or reader.
 */
package com.altazo.common.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.altazo.common.interfaces.image.barcode.IQRCode

class Barcode : IQRCode {
    override fun createQRCodeImage(input: String, widthPx: Int, heightPx: Int) : Bitmap? {
        return try {
            createBarcodeImage(input, BarcodeFormat.QR_CODE, widthPx, heightPx)
        } catch (ex: Throwable) {
            null
        }
    }

    @Throws(WriterException::class)
    private fun createBarcodeImage(input: String,
                           barcodeFormat: BarcodeFormat,
                           widthPx: Int,
                           heightPx: Int,
                           hints: Map<EncodeHintType, Any>? = null,
                           bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565): Bitmap {
        val encoder = QRCodeWriter()

        // The matrix can be larger than the requested size when that is too small for the code, so
        // the bitmap takes its size from the matrix rather than from widthPx and heightPx.
        val bitMatrix = encoder.encode(input, barcodeFormat, widthPx, heightPx, hints)

        val width = bitMatrix.width
        val height = bitMatrix.height

        // RGB_565 is enough for the two colours written below and uses half the memory of
        // ARGB_8888.
        val bmp = Bitmap.createBitmap(width, height, bitmapConfig)

        // Each set module becomes a black pixel and every other one white, with one setPixel call
        // per pixel, e.g. 250000 calls for a 500x500 image.
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    override fun readQRCodeImage(bitmap: Bitmap): String? {
        return try {
           readBarcodeImage(bitmap, hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
        } catch (ex: Throwable) {
            null
        }
    }

    override fun readQRCode(imageArray: ByteArray, width: Int, height: Int): String? {
        return try {
            readBarcodeArray(imageArray, width,height, hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
        } catch (ex: Throwable) {
            null
        }
    }

    @Throws(NotFoundException::class)
    private fun readBarcodeImage(bitmap: Bitmap, hints: Map<DecodeHintType, Any>?): String {
        // getPixels fills the array row by row with packed ARGB ints, using the width as stride,
        // which is the layout RGBLuminanceSource reads.
        val intArray = IntArray(bitmap.getWidth() * bitmap.getHeight())
        bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight())
        val source = RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader = MultiFormatReader()
        return if (hints != null) reader.decode(binaryBitmap, hints).text else reader.decode(binaryBitmap).text
    }

    @Throws(NotFoundException::class)
    private fun readBarcodeArray(image: ByteArray, width: Int, height: Int, hints: Map<DecodeHintType, Any>?): String {
        // Only the first width*height bytes, the Y luminance plane of a YUV frame such as NV21,
        // are read. The crop covers the whole frame and the image is not mirrored.
        val source = PlanarYUVLuminanceSource(image, width, height, 0, 0, width, height, false)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader = MultiFormatReader()
        // setHints stores the hints on the reader so that decodeWithState uses them. Without them
        // every supported format would be tried.
        if( hints != null) {
            reader.setHints(hints)
        }
        return reader.decodeWithState(binaryBitmap).text
    }

}
