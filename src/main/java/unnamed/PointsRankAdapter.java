/*
 * Shows a points chart in a RecyclerView. setItems replaces the adapter's own list and redraws
 * every row, and each row takes its rank from its position.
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

import java.util.ArrayList;
import java.util.List;

/** The village's points chart, one villager a line with their place. */
public class PointsRankAdapter extends RecyclerView.Adapter<PointsRankAdapter.Holder> {

    private final Context context;
    /**
     * Owned by the adapter: callers' items are copied in, so later changes to a caller's list
     * don't show until setItems runs again.
     */
    private final List<PointsRankData.Item> items = new ArrayList<>();

    public PointsRankAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PointsRankData.Item> list) {
        items.clear();
        items.addAll(list);
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_points_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PointsRankData.Item item = items.get(position);
        // Rank comes from position, not from the data, so the list must arrive in chart order; the
        // first row shows 1.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(item.fullname);
        // The points string is followed by a fixed unit suffix.
        holder.points.setText(item.total_points + "工分");
        ImageLoader.loadAvatar(context, holder.avatar, item.avatar);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding only sets their contents.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView name;
        final TextView points;
        final ImageView avatar;

        Holder(View view) {
            super(view);
            rank = view.findViewById(R.id.tv_rank_no);
            name = view.findViewById(R.id.tv_rank_name);
            points = view.findViewById(R.id.tv_rank_points);
            avatar = view.findViewById(R.id.iv_rank_avatar);
        }
    }
}
