/*
 * Binds each villager into an item_villager_row row, showing the villager's name and mobile
 * number.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.SortModel;

/** Villagers of the village: name (or nickname) and mobile number. */
public class VillagerRowAdapter extends BaseQuickAdapter2<SortModel> {

    public VillagerRowAdapter(Context context) {
        super(context, R.layout.item_villager_row);
    }

    /**
     * The full name is shown unless StringUtils2.isEmpty judges it empty, in which case the
     * nickname is used. For example, an empty fullname with nickname X shows X; with a fullname
     * set, the nickname is ignored.
     */
    @Override
    public void convert(View itemView, SortModel item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_villager_name)).setText(StringUtils2.isEmpty(item.fullname) ? item.nickname : item.fullname);
        ((TextView) itemView.findViewById(R.id.tv_villager_mobile)).setText(item.mobile);
    }
}
