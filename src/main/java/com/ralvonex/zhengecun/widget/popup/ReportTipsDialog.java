/*
 * A centered XPopup dialog that writes the constructor's title and text into its views once the
 * layout is created and offers one confirm button. Confirming always dismisses the dialog first;
 * the listener, set through the chained setter, is told afterwards.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralvonex.zhengecun.R;

/** A notice that can only be acknowledged: its title, its text and one confirm button, which closes it. */
public class ReportTipsDialog extends CenterPopupView {

    public interface OnActionListener {
        void onConfirm();
    }

    public final String title, content;
    public OnActionListener listener;

    public ReportTipsDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public ReportTipsDialog setOnActionListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_report_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // The listener is optional, so a bare notice can be shown without one.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
