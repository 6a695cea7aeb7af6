/*
 * Draws one stroked arc that starts at the top and sweeps clockwise by progress times 360 degrees;
 * setProgress stores the value and requests a redraw.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An upload's progress as an arc around a circle (0 to 1). */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(0xFF2DB36B);
    }

    public void setProgress(float progress, boolean animate) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 6-pixel inset keeps the 6-pixel stroke inside the view's edges. For example,
        // progress 0.25 draws a 90-degree arc from twelve to three o'clock.
        oval.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
