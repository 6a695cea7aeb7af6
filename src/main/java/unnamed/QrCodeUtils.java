/*
 * Exposes the parent's QR-code builder under a second method name, forwarding every argument
 * unchanged and in the same order, so both spellings reach one implementation.
 */
package unnamed;

import android.graphics.Bitmap;

/** QrCodeUtil under the name (and spelling) the poster screens use. */
public class QrCodeUtils extends QrCodeUtil {

    public static Bitmap createQRCode(String content, int width, int height, String charset, String errorCorrection,
                                      String margin, int colorBlack, int colorWhite, Bitmap logo, float logoPercent,
                                      Bitmap blackBitmap) {
        return createQrCode(content, width, height, charset, errorCorrection, margin, colorBlack, colorWhite, logo, logoPercent, blackBitmap);
    }
}
