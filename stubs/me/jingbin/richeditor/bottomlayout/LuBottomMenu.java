/* Stand-in for ByRichEditor's LuBottomMenu (not served): the bar under the editor that holds its insert
   buttons (SimpleRichEditor puts them in). */
package me.jingbin.richeditor.bottomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LuBottomMenu extends LinearLayout {

    public LuBottomMenu(Context context) {
        this(context, null);
    }

    public LuBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Fades the bar in over the given time. */
    public void show(long duration) {
        setVisibility(VISIBLE);
        setAlpha(0f);
        animate().alpha(1f).setDuration(duration);
    }
}
