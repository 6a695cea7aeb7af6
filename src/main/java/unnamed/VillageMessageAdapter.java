/*
 * Binds each village that sent messages into an item_message row. The row shows the village
 * picture as its avatar, then its name, its newest message's content and that message's time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The villages that sent messages: each one's picture, name and newest message. */
public class VillageMessageAdapter extends BaseQuickAdapter2<VillageMessageResponse.Village> {

    public VillageMessageAdapter(Context context) {
        super(context, R.layout.item_message);
    }

    @Override
    public void convert(View itemView, VillageMessageResponse.Village item, int position) {
        // Here the avatar is each village's own image, unlike the message list of a single
        // village.
        ImageLoader.loadAvatar(itemView.findViewById(R.id.iv_avatar), item.image);
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.village_name);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
    }
}
