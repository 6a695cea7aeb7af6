/*
 * Bottom popup that asks for a reason before cancelling. onCreate binds the views and fills the
 * title, message and input hint. The confirm button hands the trimmed, non-empty reason to the
 * ReasonListener and closes; cancel just closes.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;

import unnamed.StringUtils2;

public class CancelActiveDialog extends BottomPopupView implements View.OnClickListener {
    public String content;
    public Context context;
    public String title;
    public String hint;

    public CancelActiveDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Custom texts; the one-argument constructor leaves all three null, so the built-in sign-up
     * cancellation texts are used.
     */
    public CancelActiveDialog(Context context, String title, String content, String hint) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public interface ReasonListener {
        void onReason(String reason);
    }

    public ReasonListener listener;
    public TextView titleView, confirmView, cancelView, contentView;
    public EditText reasonInput;

    /**
     * Returns this so the call can be chained after construction.
     */
    public CancelActiveDialog setOnReasonListener(CancelActiveDialog.ReasonListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // With no listener set, confirm does nothing and the popup stays open.
                if (listener != null) {
                    String reason = reasonInput.getText().toString().trim();
                    // An empty or whitespace-only reason shows a toast and keeps the popup open
                    // for another try.
                    if (StringUtils2.isEmpty(reason)) {
                        Toast.makeText(context, "请填写原因哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onReason(reason);
                        dismiss();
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
        return R.layout.dialog_shelve_goods_cancel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        reasonInput = findViewById(R.id.et_reason);
        contentView = findViewById(R.id.tv_content);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The defaults apply only when title, content and hint are all empty; if any one is given,
        // the other two are set as passed, even when null.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && TextUtils.isEmpty(hint)) {
            titleView.setText("取消报名");
            contentView.setText("取消报名后不能再次报名，仍要取消本次报名吗");
            reasonInput.setHint("请输入取消报名的原因，50字内(必填)");
        } else {
            titleView.setText(title);
            contentView.setText(content);
            reasonInput.setHint(hint);
        }
    }
}
