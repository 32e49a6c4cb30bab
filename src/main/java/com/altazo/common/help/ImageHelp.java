package com.altazo.common.help;

import android.graphics.Bitmap;

import com.altazo.common.interfaces.image.barcode.IQRCode;

/**
 * Image helpers. The application registers the QR code implementation it ships.
 */
public class ImageHelp {

    private static IQRCode sQrCode;

    public static void setQrCodeImplementation(IQRCode qrCode) {
        sQrCode = qrCode;
    }

    public static IQRCode getQrCodeImplementation() {
        return sQrCode;
    }

    /**
     * A QR code image of input, or null when no implementation is registered or it fails.
     */
    public static Bitmap createQRCodeImage(String input, int widthPx, int heightPx) {
        return sQrCode != null ? sQrCode.createQRCodeImage(input, widthPx, heightPx) : null;
    }
}
