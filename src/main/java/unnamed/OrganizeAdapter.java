/*
 * Shows each member of a group as a circular avatar and a name in an item_organize_member row,
 * with no click handling.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** Members of a village's structure: avatar and name. */
public class OrganizeAdapter extends BaseQuickAdapter2<OrganizationInfo.Group.Member> {

    public OrganizeAdapter(Context context) {
        super(context, R.layout.item_organize_member);
    }

    /**
     * Replaces the whole list through setNewData instead of appending to it.
     */
    public void setItems(List<OrganizationInfo.Group.Member> items) {
        setNewData(items);
    }

    @Override
    public void convert(View itemView, OrganizationInfo.Group.Member item, int position) {
        ImageLoader.loadCircle(context, itemView.findViewById(R.id.iv_avatar), item.avatar);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.name);
    }
}
