/* Stand-in for MPAndroidChart's PieChart (not served): draws its data set's slices round a circle. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Draws only filled wedges, clockwise from the 3 o'clock position, with no hole, labels, legend,
 * highlight or animation, unlike MPAndroidChart, whose pie starts at the top (rotation 270) and
 * has a centre hole by default; getIndexForPoint likewise measures angles from 3 o'clock.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private PieData data;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    private float total() {
        IPieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        return total;
    }

    /** The slice under the point, or -1. */
    public int getIndexForPoint(float x, float y) {
        if (data == null || total() <= 0) return -1;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (Math.hypot(x - cx, y - cy) > Math.min(cx, cy)) return -1;
        float angle = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) + 360) % 360);
        IPieDataSet set = data.getDataSet();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getValue() / total() * 360;
            if (angle <= start) return i;
        }
        return set.getEntryCount() - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || total() <= 0) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        IPieDataSet set = data.getDataSet();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total() * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, start, sweep, true, paint);
            start += sweep;
        }
    }
}
