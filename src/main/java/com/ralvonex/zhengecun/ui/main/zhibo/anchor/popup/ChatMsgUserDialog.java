/*
 * Shows a bottom popup for the sender of one chat message, filling an avatar and a nickname from
 * that message and turning three taps into calls on a Listener. The caller builds it with a role
 * and the message, sets the listener through the chaining setter, then shows it. Every tap calls
 * dismiss() on the popup before the matching callback runs.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;

import unnamed.ChatMessage;
import unnamed.ImageLoader;

/** Someone in a live room's chat (tapped in the chat list): their name and picture; report, block or see their page. */
public class ChatMsgUserDialog extends BottomPopupView {

    /**
     * Each callback runs right after dismiss() has been called on this popup.
     */
    public interface Listener {
        void onReport();

        void onBlock();

        void onViewProfile();
    }

    /** 0 for a viewer's page, 1 for the anchor's. */
    public final int role;
    public final ChatMessage message;
    public Listener listener;

    public ChatMsgUserDialog(Context context, int role, ChatMessage message) {
        super(context);
        this.role = role;
        this.message = message;
    }

    public ChatMsgUserDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chat_msg_user;
    }

    @Override
    protected void onCreate() {
        ImageLoader.loadCircle(getContext(), (ImageView) findViewById(R.id.iv_avatar), message.avatar);
        ((TextView) findViewById(R.id.tv_nickname)).setText(message.nickname);
        findViewById(R.id.tv_report).setOnClickListener(v -> { dismiss(); listener.onReport(); });
        findViewById(R.id.tv_block).setOnClickListener(v -> { dismiss(); listener.onBlock(); });
        findViewById(R.id.tv_profile).setOnClickListener(v -> { dismiss(); listener.onViewProfile(); });
    }
}
