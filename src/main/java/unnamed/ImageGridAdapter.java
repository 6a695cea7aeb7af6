/*
 * Shows a form's picked pictures in a RecyclerView and, while fewer than maxCount are picked, one
 * extra add cell at the end. The list is copied on setData, and whether the add cell shows is
 * recomputed from the list's size each time. Taps go to the listener with the picture's position,
 * or -1 for the add cell.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.List;

/** The chosen pictures of a form, with an add cell after them until maxCount are chosen. */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnGridItemClickListener {
        /** position -1 is the add cell. */
        void onItemClick(View view, int position);

        void onImageAction(int position, int actionType);
    }

    private final Context context;
    private final int maxCount;
    /**
     * Owned copy of the caller's list; getData hands out this same copy.
     */
    private List<ImageItem> items = new ArrayList<>();
    private OnGridItemClickListener listener;

    public ImageGridAdapter(Context context, List<ImageItem> items, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        setData(items);
    }

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ImageItem> data) {
        items = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getData() {
        return items;
    }

    private boolean hasAddCell() {
        // With maxCount 3, two pictures give an add cell (3 cells in all), and three give none
        // (still 3 cells).
        return items.size() < maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.iv_grid_image);
        // Only the cell one past the last picture can be the add cell.
        boolean add = hasAddCell() && position == items.size();
        if (add) {
            image.setImageResource(R.drawable.ic_add_picture);
        } else {
            ImageLoader.load(context, image, items.get(position).path);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it stays right after earlier cells move.
                listener.onItemClick(v, add ? -1 : holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasAddCell() ? 1 : 0);
    }
}
