/*
 * Binds each audience entry into an invite-record row: a round avatar, the nickname and the time
 * it was created.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Who looked at a shared goods, and when. */
public class MyAudienceAdapter extends BaseQuickAdapter2<MyAudienceResp.Audience> {

    public MyAudienceAdapter(Context context) {
        // Reuses the invite-record row layout for audience entries.
        super(context, R.layout.item_invite_record);
    }

    @Override
    public void convert(View itemView, MyAudienceResp.Audience item, int position) {
        ImageLoader.loadCircle(context, itemView.findViewById(R.id.iv_avatar), item.avatar);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickname);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
    }
}
