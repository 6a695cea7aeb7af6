/*
 * Binds a hot-item row: setItem stores the item, marks the binding dirty and asks for a rebind,
 * and executeBindings later copies the item's title into tvTitle. The tv_type view is passed to
 * the superclass and receives nothing here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;

public class AdapterNewHotItemBinding extends VillageHotItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all ones, then the constructor's invalidateAll sets it to 1; setItem ORs in the 1 bit
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView tvTitle;

    static {
        // Slots 1 and 2 hold the type and title views; slot 0 is the root, giving the three slots
        // mapped below.
        sViewsWithIds.put(R.id.tv_type, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public AdapterNewHotItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public AdapterNewHotItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(VillageHotData.VillageHotItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no item set, the title keeps whatever text it already had.
        if (mItem != null) {
            tvTitle.setText(mItem.title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
