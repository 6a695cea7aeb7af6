/*
 * Scrolls the activity's chat list to its last row, reading the item count at run time so it
 * reaches the newest message.
 */
package unnamed;

import com.ralvonex.zhengecun.ui.invillage.cunge.ChatListActivity;

/** Scrolls a conversation to its newest message. */
public class ScrollToBottomRunnable implements Runnable {

    private final ChatListActivity activity;

    public ScrollToBottomRunnable(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.recyclerView.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
    }
}
