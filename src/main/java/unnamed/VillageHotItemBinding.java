/*
 * Abstract data-binding holder for a hot item row. It keeps the type TextView and the bound
 * VillageHotItem, and leaves setItem to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VillageHotItemBinding extends ViewDataBinding {
    public final TextView tvType;
    public VillageHotData.VillageHotItem mItem;

    protected VillageHotItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvType) {
        super(bindingComponent, root, localFieldCount);
        this.tvType = tvType;
    }

    public abstract void setItem(VillageHotData.VillageHotItem item);

    /**
     * Returns false for every id, so no variable is set through this generic path; items arrive
     * only through setItem.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Reports no change for any observed field, so nothing is rebound from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
