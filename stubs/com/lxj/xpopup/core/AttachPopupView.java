/* Stand-in for lxj XPopup's AttachPopupView (not served): a BasePopupView laid just under the view
   that the Builder's atView names (above it when the space below is too small). */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    int getPopupGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    void onPlaced(ViewGroup decor) {
        if (atView == null) return;
        View content = getChildAt(0);
        int[] at = new int[2];
        int[] root = new int[2];
        atView.getLocationInWindow(at);
        decor.getLocationInWindow(root);
        content.measure(MeasureSpec.makeMeasureSpec(decor.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(decor.getHeight(), MeasureSpec.AT_MOST));
        int left = at[0] - root[0];
        int below = at[1] - root[1] + atView.getHeight();
        int top = below + content.getMeasuredHeight() > decor.getHeight() && at[1] - root[1] >= content.getMeasuredHeight()
                ? at[1] - root[1] - content.getMeasuredHeight() : below;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.leftMargin = Math.max(0, Math.min(left, decor.getWidth() - content.getMeasuredWidth()));
        params.topMargin = top;
        content.setLayoutParams(params);
    }
}
