/*
 * Binds UserItem rows from the item_search_user layout. Each row shows the nickname and a follow
 * label chosen by is_fan. Taps on the row and on the label go, by position, to one
 * OnUserItemClickListener. setList replaces the data, and addList and addItems both append.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** Users by name, each with its follow mark; taps on the row and on the mark go to the listener. */
public class UserAdapter extends BaseQuickAdapter2<UserItem> {

    public OnUserItemClickListener listener;

    public UserAdapter(Context context) {
        super(context, R.layout.item_search_user);
    }

    public void setOnUserItemClickListener(OnUserItemClickListener listener) {
        this.listener = listener;
        // The row-tap hook is registered only here, so row taps reach the listener only after this
        // setter has run.
        setOnItemClickListener((view, position) -> listener.onUserItemClick(position));
    }

    public void setList(List<UserItem> list) { setNewData(list); }

    public void addList(List<UserItem> list) { addData(list); }

    public void addItems(List<UserItem> list) { addData(list); }

    public void clearData() { clear(); }

    @Override
    public void convert(View itemView, UserItem item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickname);
        TextView follow = itemView.findViewById(R.id.tv_follow);
        follow.setText(item.is_fan ? "已关注" : "关注");
        // The lambda reads the listener field when tapped, not when bound, so a listener set after
        // binding still gets follow taps.
        follow.setOnClickListener(v -> listener.onFollowClick(position));
    }

    public interface OnUserItemClickListener {
        void onUserItemClick(int position);

        void onFollowClick(int position);
    }
}
