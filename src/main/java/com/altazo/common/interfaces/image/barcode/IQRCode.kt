package com.altazo.common.interfaces.image.barcode

import android.graphics.Bitmap

/**
 * Interface for managing detection of and creation of QRCodes
 */
interface IQRCode {
    fun readQRCode(imageArray: ByteArray, width: Int, height: Int) : String?
    fun readQRCodeImage(bitmap: Bitmap) : String?
    /**
     * Output bitmap size in pixels; both default to 500 when omitted.
     */
    fun createQRCodeImage(input: String, widthPx: Int = 500, heightPx: Int = 500) : Bitmap?
}
