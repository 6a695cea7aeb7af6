/*
 * A centered popup with a checkbox and cancel and confirm buttons that reports the checkbox state
 * to an AuthCallback. Cancel only dismisses the popup. Confirm dismisses it and then calls the
 * callback, so setCallback must be called before the tap.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.auditing.auditchild;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralvonex.zhengecun.R;

public class AuditingAuthDialog extends CenterPopupView {

    /**
     * Mirrors the checkbox through its change listener and starts as false.
     */
    public boolean checked;

    public AuthCallback callback;

    public AuditingAuthDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.auditing_auth_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CheckBox checkBox = findViewById(R.id.check_box_auth_cancel);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.ok);

        cancelView.setOnClickListener(v -> dismiss());

        confirmView.setOnClickListener(v -> {
            dismiss();
            // Passes the last checked state, which is false if the box was never touched.
            callback.onResult(checked);
        });

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checked = isChecked);
    }

    public AuditingAuthDialog setCallback(AuthCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface AuthCallback {
        void onResult(boolean checked);
    }
}
