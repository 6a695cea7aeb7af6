/*
 * Shows a chat list held by reference: the caller changes that list, then calls
 * notifyDataSetChanged, which also scrolls the ListView to the last line. Each row is one text,
 * and each tap reports its position to the listener if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.ArrayList;

/** A live room's chat lines: the speaker and what was said (a notice alone); a tap hands its place on. */
public class ChatAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final ListView listView;
    private final ArrayList<ChatMessage> messages;
    private OnItemClickListener listener;

    public ChatAdapter(Context context, ListView listView, ArrayList<ChatMessage> messages) {
        this.context = context;
        this.listView = listView;
        this.messages = messages;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when lines are added in front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_live_chat, parent, false);
        ChatMessage message = messages.get(position);
        // Nickname alone for type 1 or empty content, else nickname, space, content: guest with hi
        // and type 7 shows "guest hi".
        String text = message.type == 1 || StringUtils2.isEmpty(message.content)
                ? message.nickname : message.nickname + " " + message.content;
        ((TextView) view.findViewById(R.id.tv_msg)).setText(text);
        // A new listener is set on every getView, so a recycled view reports the position it now
        // shows.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        listView.setSelection(getCount() - 1);
    }
}
