package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/** Lays up to nine avatars out in a square as WeChat does: one alone, up to four in two columns, more in three. */
public class ImageTransform {

    public int columns(int count) {
        // 1 avatar takes one column, 2 to 4 take two, 5 to 9 take three.
        return count == 1 ? 1 : count <= 4 ? 2 : 3;
    }

    public int cellSize(int size, int gap, int count) {
        int columns = columns(count);
        // Gaps go around and between the cells: size 150, gap 6 and 3 columns give (150 - 24) / 3
        // = 42; never below 1.
        return Math.max(1, (size - gap * (columns + 1)) / columns);
    }

    public Bitmap combine(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        int count = bitmaps.length, columns = columns(count), cell = cellSize(size, gap, count);
        // Rounded up: 5 avatars in 3 columns make 2 rows.
        int rows = (count + columns - 1) / columns;
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        // The block of rows is centred vertically.
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        // the first row takes what the full rows below leave over, centred
        int first = count - (rows - 1) * columns;
        for (int i = 0; i < count; i++) {
            // Example: 5 avatars in 3 columns make first 2, so 0 and 1 sit in row 0 and 2 to 4 in
            // row 1.
            int row = i < first ? 0 : 1 + (i - first) / columns;
            int col = i < first ? i : (i - first) % columns;
            int inRow = row == 0 ? first : columns;
            // Each row is centred on its own, so a short first row sits in the middle.
            int rowLeft = (size - inRow * cell - (inRow - 1) * gap) / 2;
            int x = rowLeft + col * (cell + gap);
            int y = top + row * (cell + gap);
            // A null bitmap leaves its cell in gapColor.
            if (bitmaps[i] != null) canvas.drawBitmap(bitmaps[i], null, new Rect(x, y, x + cell, y + cell), null);
        }
        return result;
    }
}
