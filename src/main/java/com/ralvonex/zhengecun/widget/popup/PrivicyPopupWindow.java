/*
 * A centered XPopup dialog whose five buttons each forward to one method of the listener given
 * through the chained setListener. Only agreeing closes the popup before calling back; exit and
 * the three document links leave it open and let the listener decide what follows.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralvonex.zhengecun.R;

/** The privacy terms asked on first start: agree or exit, and links to the three documents. */
public class PrivicyPopupWindow extends CenterPopupView {

    public interface OnPrivacyClickListener {
        void onExit();

        void onAgree();

        void onThirdPartyInfoClick();

        void onUserAgreementClick();

        void onPrivacyPolicyClick();
    }

    /**
     * Each button calls this without a null check, so it has to be set before the popup is shown.
     */
    public OnPrivacyClickListener listener;

    public PrivicyPopupWindow(Context context) {
        super(context);
    }

    public PrivicyPopupWindow setListener(OnPrivacyClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_privacy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The popup starts closing before onAgree runs.
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.tv_exit).setOnClickListener(v -> listener.onExit());
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> listener.onUserAgreementClick());
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> listener.onPrivacyPolicyClick());
        findViewById(R.id.tv_third_party).setOnClickListener(v -> listener.onThirdPartyInfoClick());
    }
}
