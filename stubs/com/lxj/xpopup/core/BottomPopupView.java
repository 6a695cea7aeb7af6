/* Stand-in for lxj XPopup's BottomPopupView (not served): a BasePopupView across the bottom of the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * There is no drag-down to close here, unlike the library's bottom popup.
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected View createImplView() {
        View content = super.createImplView();
        content.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        return content;
    }
}
