/*
 * Data-binding class for a search bar layout: it looks up the layout's views once, passes four of
 * them to the base class and keeps the root ConstraintLayout itself. No variables are bound, so
 * the dirty flag is the only state, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.widget.ClearableEditText;

public class SearchBarBinding extends SearchBarBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 to 4. mapBindings fills a 5-slot array, and slot 0 is read
     * as the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298610, 1);
        sViewsWithIds.put(2131298124, 2);
        sViewsWithIds.put(2131298129, 3);
        sViewsWithIds.put(2131298139, 4);
    }
    /**
     * Starts with every bit set, so a new binding counts as pending; invalidateAll narrows it to
     * bit 1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ClearableEditText) bindings[3]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[1]
        );
        // The root's tag is cleared, and setRootTag then tags the root so the binding can be found
        // from that view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which clears the flag through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
