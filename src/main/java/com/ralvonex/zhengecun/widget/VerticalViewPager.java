package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose pages follow one another from bottom to top: each page is turned a quarter back by
 * its transform, and the finger's x and y are swapped, so a vertical swipe turns the page.
 */
public class VerticalViewPager extends ViewPager {

    private final PageScroller scroller;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The upright transform is installed even when the screen sets none.
        setPageTransformer(false, null);
        scroller = new PageScroller(context);
        try {
            // ViewPager's private mScroller is replaced so a duration can be forced. If the field
            // is not found, the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException ignored) {
            // the pages still turn, at ViewPager's own speed
        }
    }

    /** The screen's own transform runs after the page has been set upright. */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, (page, position) -> {
            // This cancels ViewPager's horizontal slide and moves the page by its height instead:
            // at position 1, the page sits one height below.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
            if (transformer != null) {
                transformer.transformPage(page, position);
            }
        });
    }

    /** Turns to the page taking the given milliseconds. */
    public void setCurrentItemWithDuration(int item, boolean smoothScroll, int duration) {
        scroller.duration = duration;
        setCurrentItem(item, smoothScroll);
        // The duration is read when the scroll starts; resetting it to 0 restores ViewPager's own
        // timing for later turns.
        scroller.duration = 0;
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the sizes are 0, and the event passes unchanged.
        if (width > 0 && height > 0) {
            // x and y are swapped and rescaled to the other axis. In a 1000x2000 view, y 500
            // becomes x 250, and x 250 becomes y 500.
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The event is swapped back, because the same event still goes on to the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    /** ViewPager's scroller, held to a given duration while one is set. */
    private static class PageScroller extends Scroller {
        int duration;

        PageScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A set duration overrides ViewPager's own; a duration of 0 keeps ViewPager's.
            super.startScroll(startX, startY, dx, dy, this.duration > 0 ? this.duration : duration);
        }
    }
}
