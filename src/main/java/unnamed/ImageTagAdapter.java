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
 * The pictures picked for a post, for a FlowTagLayout: each shows its picture (tv_add) with a delete mark
 * (iv_photo); while fewer than nine are picked, a last tag offers to add more.
 */
public class ImageTagAdapter<T> extends BaseAdapter {

    /**
     * With nine picked, the layout holds nine tags and no add tag.
     */
    public static final int MAX = 9;
    public final Context context;
    /**
     * Each item is a LocalMedia or something Glide can load as it is.
     */
    public final List<T> data = new ArrayList<>();

    /** Pictures already sent (status 2) are only shown: no tile to add more, no delete marks. */
    public final boolean readOnly;

    public ImageTagAdapter(Context context) {
        this(context, 0);
    }

    public ImageTagAdapter(Context context, int status) {
        this.context = context;
        // Only status 2 is read-only; the one-argument constructor passes 0, so it stays editable.
        readOnly = status == 2;
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 picked gives 4 tags, the last one to add more; 9 give 9; read-only with 3
        // gives 3.
        return readOnly ? data.size() : data.size() < MAX ? data.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        // Past the data, null marks the add tag.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_tag, parent, false);
        ImageView picture = view.findViewById(R.id.tv_add);
        View delete = view.findViewById(R.id.iv_photo);
        Object item = getItem(position);
        // The add tag never gets a delete mark, even when editable.
        if (item == null) {
            picture.setImageResource(R.drawable.ic_add_picture);
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            // A LocalMedia loads by its path; any other item goes to Glide unchanged.
            ImageLoader.load(context, picture, item instanceof LocalMedia ? ((LocalMedia) item).getPath() : item);
        }
        return view;
    }
}
