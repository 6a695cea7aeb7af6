/*
 * Encodes text into a zxing bit matrix, paints each module in one of two colours into a pixel
 * array, and builds a bitmap from that. A logo, when given, is drawn as a centred square, and an
 * encoding error gives null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** A QR code picture (zxing), with a logo in its middle when one is given. */
public class QrCodeGenerator {

    public static Bitmap createQrCode(String content, int width, int height, String charset, String errorLevel,
                                      String margin, int black, int white, Bitmap logo, float logoRatio, Bitmap background) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The hints go in as strings; zxing parses the error level and the margin from them.
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // Row-major: pixel (x, y) lands at y * width + x, so with width 200 the point (5, 2) is
        // index 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? black : white;
            }
        }
        // A bitmap built from a pixel array is immutable, so it is copied to a mutable one that a
        // Canvas can draw the logo on.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            // The square's side is width times the ratio, so width 300 at 0.2 gives 60, with left
            // at (300 - 60) / 2 = 120.
            int size = (int) (width * logoRatio);
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
