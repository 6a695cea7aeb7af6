/*
 * Binds each notice into an item_village_out_notice row showing its title and creation time. The
 * notice id is not displayed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** A village's notices: title and time; a tap opens the notice. */
public class VillageOutNoticeAdapter extends BaseQuickAdapter2<VillageOutNoticeResult.Notice> {

    public VillageOutNoticeAdapter(Context context) {
        super(context, R.layout.item_village_out_notice);
    }

    /**
     * Only the two texts are set here; no click handling is attached in this method.
     */
    @Override
    public void convert(View itemView, VillageOutNoticeResult.Notice item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
    }
}
