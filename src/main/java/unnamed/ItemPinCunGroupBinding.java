/*
 * Abstract binding for a group buying row that exposes its goods image view and keeps the row's
 * GroupBuyItem for the adapter to read. No variable or field change is handled, so both overrides
 * return false.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPinCunGroupBinding extends ViewDataBinding {
    public final ImageView ivGoodsImage;

    protected ItemPinCunGroupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivGoodsImage) {
        super(bindingComponent, root, localFieldCount);
        this.ivGoodsImage = ivGoodsImage;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public GroupBuyData.GroupBuyItem item;

    /** The layout binds no expressions: the item is kept for the adapter. */
    public void setItem(GroupBuyData.GroupBuyItem item) {
        // Only stores the item; nothing is invalidated, so no rebind is scheduled.
        this.item = item;
    }
}
