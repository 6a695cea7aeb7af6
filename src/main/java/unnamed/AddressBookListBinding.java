/*
 * Abstract binding that keeps five views handed in by a subclass constructor: a back image, a
 * title, a RecyclerView, a SmartRefreshLayout and a SideBar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.widget.sortcontact.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AddressBookListBinding extends ViewDataBinding {
    public final ImageView back;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final SideBar sideBar;
    public final TextView title;

    /**
     * localFieldCount goes straight to ViewDataBinding; the views are stored as given and, being
     * final fields, are never reassigned.
     */
    protected AddressBookListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView back,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            SideBar sideBar,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.sideBar = sideBar;
        this.title = title;
    }

    /**
     * Rejects every variable id, so no layout variable can be set through this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observed field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
