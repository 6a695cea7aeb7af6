/*
 * Turns an image file or a Bitmap into the text of the code it holds. decodeFromPath loads the
 * file and passes the result to decodeFromBitmap. That method copies the pixels, converts them to
 * luminance, binarizes them and asks zxing's reader for the text. It returns null for a missing
 * bitmap or any failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/** Reads the QR code in a picture (the album's choice) with zxing; null when there is none. */
public class QrDecoder {

    public static String decodeFromPath(String path) {
        return decodeFromBitmap(BitmapFactory.decodeFile(path));
    }

    public static String decodeFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The stride equals the width, so row r starts at index r*width; a 100x50 image fills 5000
        // ints.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(DecodeHints.ALL);
            return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
