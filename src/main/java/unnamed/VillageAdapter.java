package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** Villages found by a search, each with its follow mark; one not yet on the app shows its region's name. */
public class VillageAdapter extends BaseQuickAdapter2<VillageItem> {

    public OnVillageItemClickListener listener;

    public VillageAdapter(Context context) {
        super(context, R.layout.item_search_user);
    }

    public void setOnVillageItemClickListener(OnVillageItemClickListener listener) {
        this.listener = listener;
        setOnItemClickListener((view, position) -> listener.onItemClick(position));
    }

    public void setData(List<? extends VillageItem> list) {
        data.clear();
        addAll(list);
    }

    @Override
    public void convert(View itemView, VillageItem item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.village_name != null ? item.village_name : item.region_name);
        TextView follow = itemView.findViewById(R.id.tv_follow);
        follow.setText(item.is_fan ? "已关注" : "关注");
        follow.setOnClickListener(v -> {
            if (listener != null) listener.onFollowClick(position);
        });
    }

    public interface OnVillageItemClickListener {
        void onItemClick(int position);

        void onFollowClick(int position);
    }
}
