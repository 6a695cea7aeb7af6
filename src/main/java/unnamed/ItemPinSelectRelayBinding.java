/*
 * Abstract binding for a relay station row that exposes its image, content and root layouts, and
 * its distance and tag texts. Setting the row's RelayItem invalidates the binding. Variables by id
 * are refused, so the item reaches it only through setItem or setBean.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPinSelectRelayBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final LinearLayout layoutContent;
    public final LinearLayout llRoot;
    public final TextView tvDistance;
    public final TextView tvTag;

    protected ItemPinSelectRelayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivImage,
            LinearLayout layoutContent,
            LinearLayout llRoot,
            TextView tvDistance,
            TextView tvTag) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.layoutContent = layoutContent;
        this.llRoot = llRoot;
        this.tvDistance = tvDistance;
        this.tvTag = tvTag;
    }

    /** The relay station the row shows. */
    public RelayResponse.RelayItem item;

    /**
     * Stores the item, then calls invalidateAll so the concrete subclass marks itself dirty and
     * requests a rebind.
     */
    public void setItem(RelayResponse.RelayItem item) {
        this.item = item;
        invalidateAll();
    }

    public void setBean(RelayResponse.RelayItem bean) {
        // Another name for setItem; both paths store the item and trigger the rebind.
        setItem(bean);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An id-based set is refused, even for the item.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
