/*
 * Binds each system notice to an item_message row, filling in its title, content and creation
 * time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** System notices: each one's title, text and time. */
public class SystemNoticeAdapter extends BaseQuickAdapter2<SystemNoticeResponse.Notice> {

    public SystemNoticeAdapter() {
        super(null, R.layout.item_message);
    }

    /**
     * The texts go in as the notice holds them; created_at is shown without formatting.
     */
    @Override
    public void convert(View itemView, SystemNoticeResponse.Notice item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
    }
}
