/*
 * Binds ChatHistoryFragment's list, empty text and no-data layout from the inflated view, and each
 * lookup fails if its view is missing or of another type. unbind nulls those fields and the
 * target, and a second call throws.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.chathistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import butterknife.internal.Utils;

public class ChatHistoryFragment_ViewBinding implements Unbinder {
    public ChatHistoryFragment target;

    public ChatHistoryFragment_ViewBinding(ChatHistoryFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, 2131298842, "field 'tvEmpty'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, 2131297601, "field 'llNodata'", LinearLayout.class);
    }

    /**
     * No listeners were set, so unbinding only has to clear the fields.
     */
    @Override
    public void unbind() {
        ChatHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.tvEmpty = null;
        target.llNodata = null;
    }
}
