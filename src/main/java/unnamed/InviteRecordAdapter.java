/*
 * Fills one row of the invite record list from an InviteRecordResponse.Record. Each row shows the
 * invitee's avatar, nickname, invite time and status text. These are copied straight from the
 * record's string fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The people one has invited: who, when, and whether they joined. */
public class InviteRecordAdapter extends BaseQuickAdapter2<InviteRecordResponse.Record> {

    public InviteRecordAdapter(Context context) {
        // Every row inflates item_invite_record; the context goes to BaseQuickAdapter2.
        super(context, R.layout.item_invite_record);
    }

    @Override
    public void convert(View itemView, InviteRecordResponse.Record item, int position) {
        // The avatar url goes to ImageLoader.loadCircle as it stands.
        ImageLoader.loadCircle(context, itemView.findViewById(R.id.iv_avatar), item.avatar);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickname);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
        ((TextView) itemView.findViewById(R.id.tv_status)).setText(item.status_txt);
    }
}
