/*
 * Data binding for a layout with one root view and no variables, tracked by a dirty-flag field.
 * The constructor marks the binding dirty and requests a rebind, and executing the bindings only
 * clears the flag because there is nothing to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLayoutBinding extends BaseItemLayoutBinding {
    public final View contentView;
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while mDirtyFlags is nonzero, which is from invalidateAll until the
            // next executeBindings.
            return false || mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1, the only dirty bit this layout uses, then schedules the rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Maps a single binding slot from the root; sIncludes and sViewsWithIds are null, so there
        // are no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.contentView = (View)bindings[0];
        // Clears the view's tag after it has been mapped.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
