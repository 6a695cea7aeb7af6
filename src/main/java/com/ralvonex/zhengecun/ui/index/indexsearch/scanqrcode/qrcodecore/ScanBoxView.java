package com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.qrcodecore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** The frame drawn over the camera preview. The whole preview is read, so it names no smaller area. */
public class ScanBoxView extends View {

    private final Paint paint = new Paint();

    public ScanBoxView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    /** The part of a preview frame of this height to decode; null for all of it. */
    public Rect getScanBoxAreaRect(int previewHeight) {
        // Null means the decoder reads the whole frame, whatever height is passed in.
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side is two thirds of the shorter edge. On a 1080x1920 view it is 720, centred at
        // left 180 and top 600.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
