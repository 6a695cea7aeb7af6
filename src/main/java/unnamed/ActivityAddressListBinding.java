/*
 * Binds a LinearLayout-rooted layout to five views found by id, a back image, a RecyclerView, a
 * SmartRefreshLayout, a SideBar and a title text, and passes them to AddressBookListBinding. The
 * first constructor builds a six-slot array with mapBindings; the second casts each slot to its
 * field type in the order set by sViewsWithIds. No data is bound: executeBindings only resets the
 * dirty flag that invalidateAll sets.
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

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.sortcontact.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityAddressListBinding extends AddressBookListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per id: back is 1, recycler_view 2, refresh_layout 3, side_bar 4, title 5; slot 0 stays
     * for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, becomes 1 in the constructor's invalidateAll, and is 0 only after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.side_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    public ActivityAddressListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are five mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ActivityAddressListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 must hold a SideBar and slot 3 a SmartRefreshLayout; a view of another class
        // under those ids makes the cast throw.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[3]
                , (SideBar) bindings[4]
                , (TextView) bindings[5]
        );
        // The root must itself be a LinearLayout for this cast to succeed.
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
        // The lock pairs with the writes in executeBindings and invalidateAll, so a flag changed
        // on another thread is seen here.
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
