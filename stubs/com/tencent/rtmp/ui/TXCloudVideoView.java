/* Stand-in for Tencent's LiteAV player (com.tencent.rtmp; video renderer, native, not served): the plain view a player or pusher would draw into */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
    }

    /** Where the SDK's debug log would be drawn; the stand-in draws none. */
    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
