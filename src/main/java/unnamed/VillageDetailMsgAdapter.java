/*
 * Binds each of one village's messages into an item_message row. The row gets the shared village
 * picture as its avatar, then the message's content and creation time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** One village's messages, each beside the village's picture. */
public class VillageDetailMsgAdapter extends BaseQuickAdapter2<DetailMsgResponse.Message> {

    /**
     * One image for every row, fixed when the adapter is built.
     */
    public final String villageImage;

    public VillageDetailMsgAdapter(Context context, String villageImage) {
        super(context, R.layout.item_message);
        this.villageImage = villageImage;
    }

    @Override
    public void convert(View itemView, DetailMsgResponse.Message item, int position) {
        // The avatar comes from the adapter's village image, not from the message, so every row
        // shows the same picture.
        ImageLoader.loadAvatar(itemView.findViewById(R.id.iv_avatar), villageImage);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
    }
}
