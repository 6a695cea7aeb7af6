/*
 * Holds a rating clamped to 0..5 and draws five circles, filling those whose index is below the
 * rating. A lifted touch maps its x position to a star number, stores it and calls performClick.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Five stars in a row: a touch sets the rating to the star under the finger, then counts as a click. */
public class StarBarView extends View {

    public static final int STARS = 5;
    public float starRating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StarBarView(Context context) {
        super(context);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float rating) {
        starRating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, width 500 and x 230 give (int)(230 * 5 / 500) = 2, plus 1 makes rating
            // 3. An x past the width is clamped to 5 by setStarRating, and Math.max avoids
            // dividing by a zero width.
            setStarRating((int) (event.getX() * STARS / Math.max(1, getWidth())) + 1);
            performClick();
        }
        // Returns true for every event so the view keeps the gesture until ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth() / (float) STARS;
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < starRating ? Color.parseColor("#FFFFB400") : Color.parseColor("#FFDDDDDD"));
            canvas.drawCircle(size * i + size / 2, getHeight() / 2f, Math.min(size, getHeight()) / 3, paint);
        }
    }
}
