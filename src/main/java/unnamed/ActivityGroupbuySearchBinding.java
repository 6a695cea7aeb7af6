/*
 * Binds a LinearLayout-rooted search screen. It holds back and clear-history ImageViews, an
 * empty-history TextView, a ClearableEditText for the query, a history LinearLayout, a
 * RefreshLayout and a history RecyclerView. The first constructor lets mapBindings fill an
 * eight-slot array from the ids below. The second casts slots 1 to 7 into the parent constructor
 * in that order, then tags the root and calls invalidateAll. Since no variables exist, binding
 * passes only reset the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

public class ActivityGroupbuySearchBinding extends GroupBuySearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These slots must equal the argument positions read in the constructor. For example,
        // et_search maps to slot 4, which is cast to ClearableEditText.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.clear_history_button, 2);
        sViewsWithIds.put(R.id.empty_history_view, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.layout_history, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_history, 7);
    }

    public ActivityGroupbuySearchBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public ActivityGroupbuySearchBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ClearableEditText) bindings[4]
                , (LinearLayout) bindings[5]
                , (RefreshLayout) bindings[6]
                , (RecyclerView) bindings[7]
        );
        // Slot 0 is the root that mapBindings received. The cast fails with ClassCastException if
        // the layout's root is not a LinearLayout.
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
