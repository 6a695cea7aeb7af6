/*
 * Renders village rows and routes taps by which listener is set. A non-null Listener takes row
 * taps and turns on the current badge, switch button and more button; otherwise taps go to
 * onVillageItemClickListener along with fromTag. Visibility is recomputed on each bind from the
 * listeners, fromTag and the item's flags. Callbacks receive only the position, so callers look
 * the item up themselves.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/**
 * A list of villages. One's own villages (with a Listener) mark the current one and offer switching to it, a menu
 * (more) and the village's page; a service centre's list (with an OnVillageItemClickListener) hands a tap on with
 * the list it came from (fromTag); a search's list (neither) shows each village's follow mark and hands its taps on.
 */
public class VillageAdapter extends BaseQuickAdapter2<VillageListResponse.VillageItem> {

    public interface Listener {
        void onItemMore(int position);

        void onItemSwitch(int position);

        void openVillageDetail(int position);
    }

    public interface OnVillageItemClickListener {
        /**
         * The row click handler calls this default; implementers that override only onItemClick
         * still get taps, with fromTag dropped.
         */
        default void onVillageItemClick(int position, int fromTag) {
            onItemClick(position);
        }

        default void onItemClick(int position) {
        }

        default void onFollowClick(int position) {
        }
    }

    public Listener listener;
    public OnVillageItemClickListener onVillageItemClickListener;
    public int fromTag;

    public VillageAdapter() {
        this(null);
    }

    public VillageAdapter(Context context) {
        super(context, R.layout.item_village);
        // Listener wins: when both are set, the OnVillageItemClickListener gets no row taps, only
        // follow taps.
        setOnItemClickListener((view, position) -> {
            if (listener != null) {
                listener.openVillageDetail(position);
            } else if (onVillageItemClickListener != null) {
                onVillageItemClickListener.onVillageItemClick(position, fromTag);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnVillageItemClickListener(OnVillageItemClickListener listener) {
        onVillageItemClickListener = listener;
    }

    public void setFromTag(int fromTag) {
        this.fromTag = fromTag;
    }

    /**
     * Clears before adding, so earlier rows never remain after a reload.
     */
    public void setData(List<? extends VillageListResponse.VillageItem> list) {
        data.clear();
        addAll(list);
    }

    public void removeItem(int position) {
        data.remove(position);
    }

    @Override
    public void convert(View itemView, VillageListResponse.VillageItem item, int position) {
        ImageLoader.load(context, itemView.findViewById(R.id.iv_image), item.village_image);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.village_name);
        ((TextView) itemView.findViewById(R.id.tv_address)).setText(item.address);
        TextView current = itemView.findViewById(R.id.tv_current);
        // Badge and switch button exclude each other: with a Listener, isCurrunt shows the badge
        // and otherwise the switch; without one, both are hidden.
        current.setVisibility(listener != null && item.isCurrunt ? View.VISIBLE : View.GONE);
        View switchView = itemView.findViewById(R.id.tv_switch);
        switchView.setVisibility(listener != null && !item.isCurrunt ? View.VISIBLE : View.GONE);
        switchView.setOnClickListener(v -> listener.onItemSwitch(position));
        View more = itemView.findViewById(R.id.iv_more);
        more.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        more.setOnClickListener(v -> listener.onItemMore(position));
        // Falls back to region_name when the village has no name, overwriting the text set above.
        if (item.village_name == null) {
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.region_name);
        }
        TextView follow = itemView.findViewById(R.id.tv_follow);
        // The follow mark shows only with no Listener and fromTag 0. For example, a list built
        // with fromTag 1 hides it.
        follow.setVisibility(listener == null && fromTag == 0 ? View.VISIBLE : View.GONE);
        follow.setText(item.is_fan ? "已关注" : "关注");
        follow.setOnClickListener(v -> {
            // Follow taps go only to onVillageItemClickListener, whose default onFollowClick does
            // nothing.
            if (onVillageItemClickListener != null) onVillageItemClickListener.onFollowClick(position);
        });
    }
}
