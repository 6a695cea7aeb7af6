/*
 * Stand-in for lxj XPopup's BasePopupView (not served): a dimmed overlay laid over the
 * activity's window that holds the layout of getImplLayoutId(); show() adds it, dismiss() removes it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean destroyOnDismiss;
    /** the view an attached popup is laid under; 0 sizes keep the layout's own */
    public View atView;
    public int popupWidth;
    public int maxWidth;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7f000000);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    abstract int getPopupGravity();

    /** The popup's content: the layout of getImplLayoutId(), or a view the built-in popups make. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected void onCreate() {
    }

    public void setShadowBg(boolean shadow) {
        setBackgroundColor(shadow ? 0x7f000000 : 0);
    }

    public BasePopupView show() {
        if (getParent() == null) {
            if (getChildCount() == 0) {
                View content = createImplView();
                LayoutParams params = (LayoutParams) content.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                params.gravity = getPopupGravity();
                if (popupWidth > 0) params.width = popupWidth;
                content.setClickable(true);
                addView(content, params);
                onCreate();
            }
            ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            onPlaced(decor);
            requestFocus();
        }
        return this;
    }

    /** Called once the overlay is in the window: an attached popup moves its content next to atView. */
    void onPlaced(ViewGroup decor) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (maxWidth > 0 && content != null && content.getMeasuredWidth() > maxWidth) {
            content.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (destroyOnDismiss) {
            removeAllViews();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
