/*
 * setItems copies the list into items and refreshes. getCount adds one slot after the items and
 * caps the total at MAX. getView draws each slot as a picked picture with its remove mark or, past
 * the last item, as the add picture without one. The constructor supplies the layout and both view
 * ids, so subclasses change the look without changing the logic.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a form as tags of a FlowTagLayout, each with its remove mark (remove_reason_tag),
 * and a last tag to add more (add_project) while there are fewer than four. The tag's layout and ids may be others.
 */
public class MediaTagAdapter<T extends LocalMedia> extends BaseAdapter {

    /**
     * The cap on slots, counting the add slot while it is shown.
     */
    public static final int MAX = 4;
    public final Context context;
    public final List<T> items = new ArrayList<>();
    public final int layoutId, imageId, removeId;

    public MediaTagAdapter(Context context) {
        this(context, R.layout.item_media_tag, R.id.add_project, R.id.remove_reason_tag);
    }

    public MediaTagAdapter(Context context, int layoutId, int imageId, int removeId) {
        this.context = context;
        this.layoutId = layoutId;
        this.imageId = imageId;
        this.removeId = removeId;
    }

    public void setItems(List<T> list) {
        // Clearing first makes this a replacement; a null list makes addAll throw.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 2 items give 3 slots with the last one for adding, 3 items give 4, and 4 or
        // more items give 4 with no add slot, so items past the fourth are never drawn.
        return Math.min(items.size() + 1, MAX);
    }

    @Override
    public Object getItem(int position) {
        // The add slot has no item and returns null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view passed in is ignored, and a new tag is inflated on every call.
        view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ImageView image = view.findViewById(imageId);
        View remove = view.findViewById(removeId);
        if (position < items.size()) {
            ImageLoader.load(context, image, items.get(position).getPath());
            remove.setVisibility(View.VISIBLE);
        } else {
            image.setImageResource(R.drawable.ic_add_picture);
            remove.setVisibility(View.GONE);
        }
        return view;
    }
}
