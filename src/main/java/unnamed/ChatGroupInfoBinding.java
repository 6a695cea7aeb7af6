/*
 * Binding base that keeps the views its constructor is given as final fields: three RecyclerViews,
 * an ImageView, two TextViews and a LinearLayout. Fields are set only here and cannot be
 * reassigned. It binds no variables, so setVariable and onFieldChange both return false and no
 * field change triggers a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatGroupInfoBinding extends ViewDataBinding {
    public final RecyclerView adminRecycler;
    public final ImageView back;
    public final TextView groupName;
    public final LinearLayout noticeItem;
    public final TextView noticeText;
    public final RecyclerView ordinaryRecycler;
    public final RecyclerView subAdminRecycler;

    protected ChatGroupInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView adminRecycler,
            ImageView back,
            TextView groupName,
            LinearLayout noticeItem,
            TextView noticeText,
            RecyclerView ordinaryRecycler,
            RecyclerView subAdminRecycler) {
        // The base constructor runs first with the root and local field count, before the views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.adminRecycler = adminRecycler;
        this.back = back;
        this.groupName = groupName;
        this.noticeItem = noticeItem;
        this.noticeText = noticeText;
        this.ordinaryRecycler = ordinaryRecycler;
        this.subAdminRecycler = subAdminRecycler;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
