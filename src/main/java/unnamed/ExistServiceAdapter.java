/*
 * Shows the user's chosen services from a list it shares with its caller. In edit mode taps go to
 * the listener as removes, otherwise as plain clicks, and drags reorder that same list in place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import java.util.Collections;
import java.util.List;

/** The user's chosen services; in edit mode a tap removes one, and a drag moves it. */
public class ExistServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemRemoveListener {
        void onItemRemove(int position, ServiceItem item);

        void onItemClick(ServiceItem item);
    }

    private final Context context;
    private final List<ServiceItem> items;
    private OnItemRemoveListener listener;

    public ExistServiceAdapter(Context context, List<ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }

    /**
     * Static and given the view, it fills any row with this layout's ids: the name, the mark text
     * and the icon.
     */
    static void bindService(Context context, View view, ServiceItem item, String mark) {
        ((TextView) view.findViewById(R.id.tv_service_name)).setText(item.service_name);
        ((TextView) view.findViewById(R.id.tv_service_mark)).setText(mark);
        ImageLoader.load(context, (ImageView) view.findViewById(R.id.iv_service_icon), item.icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_service, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceItem item = items.get(position);
        // Rows in edit mode show a minus as their mark; others show none.
        bindService(context, holder.itemView, item, item.isEditStatus ? "−" : "");
        holder.itemView.setOnClickListener(v -> {
            // Without a listener a tap does nothing.
            if (listener == null) {
                return;
            }
            // The adapter removes nothing itself; removing is left to the listener, which gets the
            // position at tap time.
            if (item.isEditStatus) {
                listener.onItemRemove(holder.getAdapterPosition(), item);
            } else {
                listener.onItemClick(item);
            }
        });
    }

    /** A dragged service takes the place it is dropped on. */
    public void onItemMove(int from, int to) {
        // The shared list is changed first so that the notified move matches the data.
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
