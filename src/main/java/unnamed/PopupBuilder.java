package unnamed;

import android.content.Context;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** XPopup's Builder, under the two names the screens build popups by. */
public class PopupBuilder extends XPopup.Builder {

    public PopupBuilder(Context context) {
        super(context);
    }

    /**
     * Each setter returns PopupBuilder, so these names chain with each other. Calling a plain
     * XPopup method drops the chain back to XPopup.Builder.
     */
    public PopupBuilder setHasShadowBg(boolean shadow) {
        hasShadowBg(shadow);
        return this;
    }

    public PopupBuilder setDismissOnTouchOutside(Boolean dismiss) {
        dismissOnTouchOutside(dismiss);
        return this;
    }

    /**
     * Same as setHasShadowBg: dimming is XPopup's shadow background.
     */
    public PopupBuilder setDimBackground(boolean dim) {
        hasShadowBg(dim);
        return this;
    }

    /** A popup that takes no focus leaves the back key to the screen. */
    public PopupBuilder setFocusable(boolean focusable) {
        dismissOnBackPressed(focusable);
        return this;
    }

    /** XPopup lays its popups flat over the window: there is no elevation to set. */
    public PopupBuilder setElevation(float elevation) {
        return this;
    }

    /** A touch outside a touchable popup closes it. */
    public PopupBuilder setTouchable(boolean touchable) {
        dismissOnTouchOutside(touchable);
        return this;
    }

    public PopupBuilder setWidth(int width) {
        // XPopup takes this width in pixels.
        popupWidth(width);
        return this;
    }

    public PopupBuilder setAnchor(View anchor) {
        atView(anchor);
        return this;
    }

    /**
     * Alias, so attachTo and setAnchor calls behave the same.
     */
    public PopupBuilder attachTo(View anchor) {
        return setAnchor(anchor);
    }

    /** A list under the anchor; a tap hands its place and text to the listener. */
    public AttachListPopupView setItems(String[] items, int[] icons, OnSelectListener listener, int layoutId, int itemLayoutId, int gravity) {
        // Returns the built popup, not this builder. Call show() on it.
        return asAttachList(items, icons, listener);
    }

    public BasePopupView setPopupView(BasePopupView popup) {
        // Returns the built popup, which still needs show().
        return asCustom(popup);
    }

    /**
     * Lets screens write PopupBuilder.Builder. It adds nothing.
     */
    public static class Builder extends PopupBuilder {

        public Builder(Context context) {
            super(context);
        }
    }
}
