/*
 * Holds a screen layout's views as final fields for data binding: a search box, a back image, an
 * included item binding, two panels, a list and its pull-to-refresh wrapper. The subclass
 * constructor passes each one in once, and the fields never change after that.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PinSelectRelayBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivBack;
    /**
     * A nested binding for an included item layout rather than a plain view, so that item's own
     * views are reached through it.
     */
    public final ItemPinSelectRelayBinding layoutLastShop;
    public final LinearLayout llEmpty;
    public final LinearLayout llOpenLocation;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected PinSelectRelayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etSearch,
            ImageView ivBack,
            ItemPinSelectRelayBinding layoutLastShop,
            LinearLayout llEmpty,
            LinearLayout llOpenLocation,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.layoutLastShop = layoutLastShop;
        this.llEmpty = llEmpty;
        this.llOpenLocation = llOpenLocation;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returning false tells data binding that no layout variable is accepted, whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change never asks for a rebind.
        return false;
    }
}
