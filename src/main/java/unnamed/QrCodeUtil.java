/*
 * Encodes text into a zxing bit matrix and paints it pixel by pixel. Light modules take the light
 * colour; dark ones take either the dark colour or the matching pixel of the given picture scaled
 * to the code's size. A logo is drawn, centred, on a mutable copy.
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

/** Draws a QR code (zxing), with a logo in its middle when one is given. */
public class QrCodeUtil {

    /** Null when the text can't be encoded. blackBitmap, when given, fills the dark modules. */
    public static Bitmap createQrCode(String content, int width, int height, String charset, String errorCorrection,
                                      String margin, int colorBlack, int colorWhite, Bitmap logo, float logoPercent,
                                      Bitmap blackBitmap) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Scaled to exactly width by height, so getPixel(x, y) stays in range for every module.
        Bitmap black = blackBitmap == null ? null : Bitmap.createScaledBitmap(blackBitmap, width, height, false);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = !matrix.get(x, y) ? colorWhite : black != null ? black.getPixel(x, y) : colorBlack;
            }
        }
        // Left immutable when no logo is drawn; only the logo path needs a mutable copy.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Logo width and height scale separately: a 300 by 200 code at 0.2 gives a 60 by 40
            // logo placed at left 120, top 80.
            int w = (int) (width * logoPercent), h = (int) (height * logoPercent);
            int left = (width - w) / 2, top = (height - h) / 2;
            new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + w, top + h), null);
            return result;
        }
        return bitmap;
    }
}
