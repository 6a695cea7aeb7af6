/*
 * Bottom popup that collects a written reason for a letter. Confirm checks the trimmed text and
 * passes it to the MailBackReasonListener only when it has at least 10 characters; otherwise it
 * shows a toast and stays open. Cancel closes the popup.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;

import unnamed.StringUtils2;

public class MailBackDialog extends BottomPopupView implements View.OnClickListener {
    public Context context;

    /**
     * The context is kept for showing the validation toasts.
     */
    public MailBackDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface MailBackReasonListener {
        void onReason(String reason);
    }

    public MailBackReasonListener listener;
    public TextView confirmView, cancelView;
    public EditText reasonInput;

    /**
     * Returns this for chaining.
     */
    public MailBackDialog setOnReasonListener(MailBackReasonListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // With no listener set, confirm does nothing.
                if (listener != null) {
                    String reason = reasonInput.getText().toString().trim();
                    if (StringUtils2.isEmpty(reason)) {
                        Toast.makeText(context, "请填写原因!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Length counts chars after trimming, so surrounding spaces don't count: a
                        // 9-character reason is rejected and a 10-character one accepted.
                        if (reason.length() < 10) {
                            Toast.makeText(context, "请填写不少于10个字!", Toast.LENGTH_SHORT).show();
                        } else {
                            listener.onReason(reason);
                            dismiss();
                        }
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mail_back_reason;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        reasonInput = findViewById(R.id.et_reason);
        // Only confirm and cancel are wired to onClick.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }
}
