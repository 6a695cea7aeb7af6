/*
 * Text view that changes the gap between its compound drawable and its text based on text length.
 * More than two characters gives a 1dp gap, while shorter text gets a negative 30dp gap that draws
 * the text closer to, and over, the drawable. Each constructor creates the paint and rectangle and
 * reads the custom attributes, keeping the bitmap of the attribute drawable when one is given.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.ralvonex.zhengecun.R;

public class TextPaddingImage extends AppCompatTextView {

    public TextPaddingImage(Context context) {
        super(context);
        paint = new Paint();
        rectF = new RectF();
        initAttributes(context, null);
    }

    public TextPaddingImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        rectF = new RectF();
        initAttributes(context, attrs);
    }

    public TextPaddingImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        rectF = new RectF();
        initAttributes(context, attrs);
    }


    Paint paint;
    Bitmap bitmap;
    RectF rectF;


    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewImage, 0, 0);
        String text = typedArray.getString(1);
        // The cast assumes the attribute drawable is a bitmap drawable. When no drawable is set,
        // bitmap stays null.
        BitmapDrawable sourceDrawable = (BitmapDrawable) typedArray.getDrawable(0);

        if (sourceDrawable != null) {
            bitmap = sourceDrawable.getBitmap();
        }
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        int length = text.length();

        // Example: a two-character label gets -30dp padding, while a three-character label gets
        // 1dp.
        if (length > 2) {
//文字长度大于2，设置前面图标和文字间距为1dp
            setCompoundDrawablePadding((int) ScreenUtils.dp2px(getContext(), 1));
        } else {
//文字长度不大于2，设置前面图标和文字间距为-30dp
            setCompoundDrawablePadding(-(int) ScreenUtils.dp2px(getContext(), 30));
        }
        // Requests a new layout so the changed padding takes effect.
        requestLayout();
    }
}
