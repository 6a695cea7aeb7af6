/*
 * Draws a bitmap inside a circle of the given radius at the view's center, scaled so its shorter
 * side spans the diameter, and spins it while playing is set. Each setter stores its value and
 * posts an invalidate; onDraw rebuilds the shader matrix on every frame and, while playing,
 * advances the angle and schedules the next frame, so the spin is a self-repeating redraw that
 * ends once playing is false.
 */
package com.ralvonex.zhengecun.widget.musicwedget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** A record player: the song's cover as a round disc in the middle, turning while the song plays. */
public class GramophoneView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap picture;
    private int pictureRadius;
    private boolean playing;
    private float angle;

    public GramophoneView(Context context) {
        super(context);
    }

    public GramophoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * postInvalidate lets these setters be called from any thread; the new value shows on the next
     * draw.
     */
    public void setPictureRes(Bitmap bitmap) {
        picture = bitmap;
        postInvalidate();
    }

    public void setPictureRadius(int radius) {
        pictureRadius = radius;
        postInvalidate();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        postInvalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a picture, or with a radius of zero or less, nothing is drawn and no next frame
        // is scheduled, so spinning waits until both are set.
        if (picture == null || pictureRadius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Matrix matrix = new Matrix();
        // Example: a 400x300 bitmap with radius 150 gets scale 300 / 300 = 1, so its height fills
        // the circle and the side parts fall outside it.
        float scale = 2f * pictureRadius / Math.min(picture.getWidth(), picture.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(cx - picture.getWidth() * scale / 2, cy - picture.getHeight() * scale / 2);
        // Rotation is applied last and about the center, so the already centered picture turns in
        // place.
        matrix.postRotate(angle, cx, cy);
        BitmapShader shader = new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, pictureRadius, paint);
        if (playing) {
            // One degree every 40 ms, so a full turn takes 360 × 40 ms = 14.4 s; the modulo keeps
            // the angle within 0 to 359.
            angle = (angle + 1) % 360;
            postInvalidateDelayed(40);
        }
    }
}
