/*
 * A bottom popup with four actions for the anchor. Each tap closes the popup first and then calls
 * the matching method of the listener.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;

/** The anchor's "more": share the live, switch the camera, pause the live, beauty. */
public class AnchorBottomMoreDialog extends BottomPopupView {

    public interface OnMoreActionListener {
        void onShare();

        void onSwitchCamera();

        void onPauseLive();

        void onBeauty();
    }

    /**
     * Must be set before any tap, since the taps call it without a null check.
     */
    public OnMoreActionListener listener;

    public AnchorBottomMoreDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so the listener can be chained onto the constructor.
     */
    public AnchorBottomMoreDialog setOnMoreActionListener(OnMoreActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_anchor_more;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_share).setOnClickListener(v -> { dismiss(); listener.onShare(); });
        findViewById(R.id.tv_switch_camera).setOnClickListener(v -> { dismiss(); listener.onSwitchCamera(); });
        findViewById(R.id.tv_pause_live).setOnClickListener(v -> { dismiss(); listener.onPauseLive(); });
        findViewById(R.id.tv_beauty).setOnClickListener(v -> { dismiss(); listener.onBeauty(); });
    }
}
