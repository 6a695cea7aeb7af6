/*
 * A RelativeLayout that, when inflated from XML, loads two heart drawables into the first two of
 * three slots and sets a 10 dp square size in pixels. The one-argument constructor skips that
 * step, so the slots stay null and the size stays 0 until initDrawables is called.
 */
package com.ralvonex.zhengecun.widget.notelayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvonex.zhengecun.R;

import java.util.Random;

import unnamed.DensityUtils;

public class NoteLayout extends RelativeLayout {

    public int width;
    public int height;
    public Drawable[] drawables = new Drawable[3];

    public NoteLayout(Context context) {
        super(context);
        new Random();
    }
    /**
     * Folds Math.random() into [0.5, 0.8). Values from 0.5 to 0.7 pass through, lower ones map to
     * v/2+0.5 (0.2 gives 0.6), and higher ones drop by 0.2 (0.9 gives 0.7).
     */
    private double getRandom() {
        double v = Math.random();
        if (v >= 0.5 && v <= 0.7) return v;
        if (v < 0.6) return v / 2 + 0.5;
        else return v - 0.20;
    }
    //初始化Drawable
    public final void initDrawables() {
        drawables[0] = getResources().getDrawable(R.drawable.icon_love);
        drawables[1] = getResources().getDrawable(R.drawable.icon_love_09);
        width = DensityUtils.dp2px(10);
        height = DensityUtils.dp2px(10);
        LayoutParams lp = new LayoutParams(
                height, width);

    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int screenW = getMeasuredWidth();
        int screenH = getMeasuredHeight(); //获取布局的高度
    }

    public NoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Random();
        initDrawables();
    }

    public NoteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Random();
        initDrawables();
    }
}
