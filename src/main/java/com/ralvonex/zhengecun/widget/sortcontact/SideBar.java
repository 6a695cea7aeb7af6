/*
 * Draws the 27 entries of LETTERS down its height in equal slots and maps a touch's y position to
 * one of them. While a finger is down or moving, the matching letter goes to the optional TextView
 * and the optional listener; on release or cancel the TextView is hidden. Drawing and touch use
 * the same slot height, height / 27, so the letter reported is the one drawn under the finger.
 */
package com.ralvonex.zhengecun.widget.sortcontact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** The A-Z column beside a contact list: touching a letter tells the listener and shows it in the text view. */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * 26 capital letters and "#", 27 entries; both the slot height and the touch index depend on
     * this count.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each baseline sits at the bottom of its slot minus the paint's descent, keeping the
            // glyphs inside their slot.
            canvas.drawText(LETTERS[i], getWidth() / 2f, step * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540 gives 20 px per slot; y = 105 gives 105 / 540 × 27 = 5.25, cut to 5,
        // "F". Below the bottom the index reaches 27 or more and is skipped below, while a point
        // just above the top truncates toward zero to 0, "A".
        int i = (int) (event.getY() / getHeight() * LETTERS.length);
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (textView != null) {
            textView.setVisibility(up ? INVISIBLE : VISIBLE);
        }
        if (!up && i >= 0 && i < LETTERS.length) {
            if (textView != null) textView.setText(LETTERS[i]);
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[i]);
        }
        // The event is always consumed, so after ACTION_DOWN this view keeps receiving the moves
        // and the final up.
        return true;
    }
}
