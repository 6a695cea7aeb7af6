/*
 * Data binding for a footer layout with no bound variables. Four slots (root plus three id-tagged
 * views) are mapped and cast; slot 1 goes to FooterInfoBindingBase as a FrameLayout, slots 2 and 3
 * as SyFontTextViews, and slot 0 is kept as the root ConstraintLayout. Rebinding only resets the
 * dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.widget.SyFontTextView;

public class FooterInfoBinding extends FooterInfoBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its bindings-array slot; the slot numbers are the indexes cast in the
     * three-argument constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(2131296947, 1);
        sViewsWithIds.put(2131296427, 2);
        sViewsWithIds.put(2131296428, 3);
    }

    public FooterInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root at slot 0 and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public FooterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (SyFontTextView) bindings[2]
                , (SyFontTextView) bindings[3]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and queues executeBindings, so hasPendingBindings is true until
        // that runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag is the whole update.
            mDirtyFlags = 0;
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
