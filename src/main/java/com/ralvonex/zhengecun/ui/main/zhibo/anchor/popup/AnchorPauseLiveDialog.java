/*
 * A tips dialog whose text depends on whether the live is playing: pause wording while playing,
 * resume wording otherwise. Confirming calls onToggleLive, and the caller decides which way to
 * switch.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup;

import android.content.Context;

import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

/** Pauses a live that is playing, or resumes a paused one, as the anchor confirms. */
public class AnchorPauseLiveDialog extends CommonTipsDialog {

    public interface OnToggleLiveListener {
        void onToggleLive();
    }

    public AnchorPauseLiveDialog(Context context, boolean playing) {
        // The playing message warns that a live not resumed within 5 minutes ends. Both states
        // have one action label and no second text.
        super(context, "", playing ? "暂停后观众将看不到你的画面，5分钟内未恢复将结束直播" : "恢复直播，观众将重新看到你的画面",
                playing ? "暂停直播" : "恢复直播", null);
    }

    public AnchorPauseLiveDialog setOnToggleLiveListener(OnToggleLiveListener listener) {
        setOnActionListener(new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // The same callback serves pause and resume, so the listener must track the
                // current state itself.
                listener.onToggleLive();
            }

            @Override
            public void onCancel() {
            }
        });
        return this;
    }
}
