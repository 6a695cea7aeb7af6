/*
 * Binds notice items into rows through the static show: title, author and time, an unread mark and
 * an optional cover.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** News items: title, cover, author and time, and whether the user has read it. */
public class NewsChildAdapter extends BaseQuickAdapter2<NoticeItem> {

    public NewsChildAdapter(Context context) {
        super(context, R.layout.item_notice);
    }

    @Override
    public void convert(View itemView, NoticeItem item, int position) {
        show(itemView, item);
    }

    /**
     * Static and needing only the row view and the item, so other code in the package can draw the
     * same row without this adapter.
     */
    static void show(View itemView, NoticeItem item) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(StringUtils2.isEmpty(item.fullname) ? item.created_at : item.fullname + "  " + item.created_at);
        // is_viewed 0 shows the unread mark; any other value hides it.
        itemView.findViewById(R.id.tv_unread).setVisibility(item.is_viewed == 0 ? View.VISIBLE : View.GONE);
        ImageView cover = itemView.findViewById(R.id.iv_cover);
        // An empty image hides the cover and skips loading, so a recycled row shows no earlier
        // picture.
        cover.setVisibility(StringUtils2.isEmpty(item.image) ? View.GONE : View.VISIBLE);
        if (!StringUtils2.isEmpty(item.image)) {
            ImageLoader.load(itemView.getContext(), cover, item.image);
        }
    }
}
