/*
 * Adapts search result places to list rows that show each place's title and snippet, reusing row
 * views the list hands back. A tap passes only the row position to one listener, and the caller
 * maps it back to a place with getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ralvonex.zhengecun.R;

import java.util.List;

/** The places a search found, by name and address; a tap chooses one. */
public class PoiListAdapter extends BaseAdapter {

    public interface OnPoiListItemClickListener {
        void onPoiItemClick(int position);
    }

    public final Context context;
    public final List<PoiItem> pois;
    /**
     * May stay null; taps are then ignored.
     */
    public OnPoiListItemClickListener itemClickListener;

    public PoiListAdapter(Context context, List<PoiItem> pois, AMap map, LatLonPoint center) {
        this.context = context;
        this.pois = pois;
    }

    public void setItemClickListener(OnPoiListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the place.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; only its texts and its click listener are reset.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false);
        ((TextView) view.findViewById(R.id.tv_poi_title)).setText(getItem(position).getTitle());
        ((TextView) view.findViewById(R.id.tv_poi_address)).setText(getItem(position).getSnippet());
        // Set again on every bind, so a recycled row reports its current position and not the one
        // it first showed.
        view.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onPoiItemClick(position);
        });
        return view;
    }
}
