/*
 * Shows a three-option bottom popup for the entry at index. Its labels depend on whether type is 1
 * or any other value. Both action buttons close the popup before passing index to the listener set
 * with setListener, and cancel only closes it.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;

/** The menu of one of the user's villages (type 0) or companies (type 1): make it the default, leave it, or cancel. */
public class VillageBottomDialog extends BottomPopupView {

    public interface Listener {
        void onQuit(int index);

        void onSetDefault(int index);
    }

    public final int index;
    public final int type;
    public Listener listener;

    public VillageBottomDialog(Context context, int index, int type) {
        super(context);
        this.index = index;
        this.type = type;
    }

    public VillageBottomDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_village_bottom;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView setDefault = findViewById(R.id.tv_set_default);
        TextView quit = findViewById(R.id.tv_quit);
        // Any type other than 1 gets the village wording, not only 0.
        setDefault.setText(type == 1 ? "设为我的企业" : "设为默认村庄");
        quit.setText(type == 1 ? "退出企业" : "退出村庄");
        setDefault.setOnClickListener(v -> {
            // Dismissal is started before the callback, so the listener runs once the close has
            // begun.
            dismiss();
            listener.onSetDefault(index);
        });
        quit.setOnClickListener(v -> {
            dismiss();
            listener.onQuit(index);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
