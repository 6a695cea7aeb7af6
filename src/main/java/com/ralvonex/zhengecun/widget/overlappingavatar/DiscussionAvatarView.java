/*
 * Shows a row of avatar images in which each one after the first overlaps the one before it.
 * setAvatars inflates one ImageView per URL and loads it through ImageLoader. onMeasure forces
 * each child to a square twice avatarSize and sums the row width, and onLayout places the children
 * left to right at the same step. fromStart sets both the order in which children are added and
 * the order in which they are laid out, so the row keeps list order while changing which end is
 * drawn on top.
 */
package com.ralvonex.zhengecun.widget.overlappingavatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvonex.zhengecun.R;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader;

/**
 * 讨论区头像展示，重叠显示
 */

public class DiscussionAvatarView extends ViewGroup {
    public LayoutInflater inflater;
    public Context context;
    /**
     * 重叠的比例
     */
    public float overlapRatio;
    /**
     * 最多显示几个
     */
    public int maxCount;
    /**
     * 起始偏移
     */
    public int startOffset;
    public int avatarSize;
    public boolean fromStart;

    public boolean showBorder;
    public int borderColor;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the styled attributes by index: size defaults to 13 dp and is stored in pixels,
     * overlap ratio to 0.5, max count to 6, fromStart to true, and the border is shown in white.
     */
    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView);
        if (typedArray != null) {

            int size = typedArray.getInteger(0, 13);

            overlapRatio = typedArray.getFloat(6, 0.5f);
            maxCount = typedArray.getInteger(5, 6);
            fromStart = typedArray.getBoolean(2, true);
            typedArray.getBoolean(3, true);

            showBorder = typedArray.getBoolean(4, true);
            borderColor = typedArray.getColor(1, Color.WHITE);

            avatarSize = DensityUtils.dp2px(size);

            typedArray.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        // leftStart is each child's left edge and rightStart its right edge; both start shifted
        // left by startOffset.
        int leftStart = 0;
        int rightStart = 0;

        leftStart = leftStart - startOffset;
        rightStart = rightStart - startOffset;
        for (int i = 0; i < count; i++) {

            View child = fromStart ? getChildAt(i) : getChildAt(count - i - 1);
            int childW = child.getMeasuredWidth();

            int childH = child.getMeasuredHeight();

            // The first child spans its full width, and each later one extends the right edge only
            // by width times overlapRatio. With 52 px children and a ratio of 0.5 they sit at
            // 0–52, 26–78 and 52–104.
            if (i == 0) {
                if (fromStart) {
                    //left
                    rightStart += childW;
                } else {
                    //right
                    rightStart += childW;
                }
            } else {
                if (fromStart) {
                    //left
                    rightStart += childW * overlapRatio;
                } else {
                    //right
                    rightStart += childW * overlapRatio;
                }
            }

            child.layout(leftStart, 0, rightStart, childH);

            // The compound assignment truncates the float product back to int.
            leftStart += childW * overlapRatio;


        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);


        int childCount = getChildCount();
        int width = 0;
        int totalHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Each child is forced to a square of twice avatarSize before measuring, overriding
            // the item layout's own size.
            lp.width = avatarSize * 2;
            lp.height = lp.width;
            child.setLayoutParams(lp);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();

            // Only the first maxCount children add to the width, using the same step as onLayout:
            // full width first, then the ratio. Three 52 px children at 0.5 give 52 + 26 + 26 =
            // 104, and every child still counts toward the height.
            if (i < maxCount) {
                if (i == 0) {
                    width += childW;
                } else {
                    width += childW * overlapRatio;

                }
            }


            totalHeight = Math.max(totalHeight, childH);

        }

        // On each axis an EXACTLY spec wins over the computed size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? height : totalHeight);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;

        int childCount = getChildCount();
        // Removes the surplus children, with the loop count fixed from the count before removal.
        // It takes from index 0 when fromStart is true and from the end otherwise; since
        // setAvatars adds the list in reverse in the second case, both branches drop the earliest
        // avatars.
        if (childCount > this.maxCount) {
            for (int i = 0; i < childCount - this.maxCount; i++) {
                if (fromStart) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }

    public void setAvatars(List<String> avatars) {

        // A null list leaves the current avatars in place.
        if (avatars == null) {
            return;
        }
        removeAllViews();
        int size = avatars.size();
        // maxCount is reset to the list size so every new avatar counts toward the measured width.
        maxCount = size;
        for (int i = 0; i < size; i++) {

            ImageView imageView = (ImageView) inflater.inflate(R.layout.layout_avatar_item, this, false);
            // With fromStart false the list is added in reverse, so the first avatar becomes the
            // last child and is drawn on top of its neighbours.
            if (fromStart) {
                ImageLoader.loadAvatar(context, avatars.get(i), imageView, showBorder, borderColor);
            } else {
                ImageLoader.loadAvatar(context, avatars.get(size - i - 1), imageView, showBorder, borderColor);
            }

            addView(imageView);
        }
    }
}
