/*
 * Bottom popup with a title, a message and confirm/cancel buttons. onCreate binds the views, hides
 * the title or message when it is empty, and applies custom button labels if they are given.
 * Either button reports to the ConfirmCancelListener when one is set, then closes the popup.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.StringUtils2;

public class CommonTipsDialog extends BottomPopupView implements View.OnClickListener {
    public String content;
    public String title;
    public String confirmText, cancelText;

    /**
     * Leaves the button labels null so the layout's own texts stay.
     */
    public CommonTipsDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public CommonTipsDialog(Context context, String title, String content, String confirmText, String cancelText) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public interface ConfirmCancelListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmCancelListener listener;
    public TextView confirmView, cancelView, contentView;
    public SyBoldTextView titleView;

    /**
     * Returns this for chaining.
     */
    public CommonTipsDialog setOnActionListener(ConfirmCancelListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss even without a listener; when there is one, it is called before the
        // popup closes.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // An empty title or message is removed from the layout with GONE rather than left as blank
        // space.
        titleView.setVisibility(StringUtils2.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(StringUtils2.isEmpty(content) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        contentView.setText(content);
        // Only null keeps the layout's label; an empty string blanks the button.
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        setFocusable(true);
    }
}
