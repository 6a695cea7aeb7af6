/*
 * Abstract binding for a group buying pay row that exposes its goods image, countdown text and
 * remaining text views. It also keeps the row's GroupBuyItem. Variables set by id and observed
 * field changes are ignored, so each override returns false.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPinCunPayBinding extends ViewDataBinding {
    public final ImageView ivGoodsImage;
    public final TextView tvCountdown;
    public final TextView tvRemaining;

    protected ItemPinCunPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivGoodsImage,
            TextView tvCountdown,
            TextView tvRemaining) {
        // localFieldCount goes unchanged to ViewDataBinding; the three views come from the
        // subclass that maps the layout.
        super(bindingComponent, root, localFieldCount);
        this.ivGoodsImage = ivGoodsImage;
        this.tvCountdown = tvCountdown;
        this.tvRemaining = tvRemaining;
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
        // Stored without a rebind request.
        this.item = item;
    }
}
