/*
 * Binds a layout with a LinearLayout root and two id-mapped views, a back ImageView and a
 * RefreshLayout, and hands those views to the parent binding's constructor. The first constructor
 * has mapBindings scan the view tree into a three-slot array. The second constructor unpacks that
 * array, records this binding on the root and marks it dirty. The layout has no variables, so
 * executeBindings only clears the dirty flag, and hasPendingBindings turns false after the first
 * pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

public class ActivityDynamicLikeBinding extends DynamicLikeListBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Each slot number must equal the bindings index that the constructor reads; slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }

    public ActivityDynamicLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ActivityDynamicLikeBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RefreshLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
