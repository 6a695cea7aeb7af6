/*
 * Reuses the common tips layout, filling its title, text and both button labels with fixed strings
 * in onCreate. Each of the two buttons dismisses the dialog and then calls its own method on the
 * listener given through the chained setListener, which has to be set before a tap since neither
 * call checks for null.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralvonex.zhengecun.R;

/** Says that the village has not settled in yet: invite its committee, or claim it yourself. */
public class VillageTipsDialog extends CenterPopupView {

    public interface TipsListener {
        void onInvite();

        void onClaim();
    }

    public TipsListener listener;

    public VillageTipsDialog(Context context) {
        super(context);
    }

    public VillageTipsDialog setListener(TipsListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("温馨提示");
        ((TextView) findViewById(R.id.tv_content)).setText("本村还未入驻飞村，可以邀请村两委入驻，或由您申领本村");
        // The layout's confirm view becomes the invite button and its cancel view the claim
        // button, so tv_confirm leads to onInvite and tv_cancel to onClaim.
        TextView invite = findViewById(R.id.tv_confirm), claim = findViewById(R.id.tv_cancel);
        invite.setText("邀请入驻");
        claim.setText("我要申领");
        invite.setOnClickListener(v -> {
            dismiss();
            listener.onInvite();
        });
        claim.setOnClickListener(v -> {
            dismiss();
            listener.onClaim();
        });
    }
}
