/*
 * A tips dialog with no title that asks whether to end the live. Only confirming reaches the
 * listener; cancelling does nothing here.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup;

import android.content.Context;

import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

/** Asks the anchor whether to end the live. */
public class AnchorCloseLiveDialog extends CommonTipsDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public AnchorCloseLiveDialog(Context context) {
        // The last two texts are the labels for ending and for continuing.
        super(context, "", "确定要结束直播吗？", "结束直播", "继续直播");
    }

    public AnchorCloseLiveDialog setOnConfirmListener(OnConfirmListener listener) {
        // Replaces any action listener set before, so only the last one set is used.
        setOnActionListener(new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
        return this;
    }
}
