package com.ralvonex.zhengecun.ui.main.zhibo.common.widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvonex.zhengecun.R;

/** The hearts of a live's likes: each like sends one up from the bottom, fading, and takes it away. */
public class TCHeartLayout extends FrameLayout {

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds its own view, so hearts from quick likes overlap and animate on their own.
     */
    public void addHeart() {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.heart_04);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Rises 80% of the layout's height over 2 s (800 px in a 1000 px layout) and is then
        // removed, so views don't pile up.
        heart.animate().translationY(-getHeight() * 0.8f).alpha(0f).setDuration(2000)
                .withEndAction(() -> removeView(heart)).start();
    }
}
