/*
 * Binds a relay selection layout that contains an included item layout, along with a search field,
 * empty and location panels, a list and a SmartRefreshLayout. mapBindings fills eight slots: the
 * root at 0, the include at 3, and the id-mapped views in the rest. The constructor casts them in
 * that order for the superclass. Once the superclass has stored the views, the included binding in
 * layoutLastShop is attached to this one. The dirty flag only records whether a rebind was
 * requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySelectRelayBinding extends PinSelectRelayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The include sits inside the view in slot 0. It is found by the tag adapter_select_relay,
        // fills slot 3, and is inflated from R.layout.adapter_select_relay, which is why no id
        // below uses 3.
        sIncludes.setIncludes(0, new String[] {"adapter_select_relay"}, new int[] {3}, new int[] {R.layout.adapter_select_relay});
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_empty, 4);
        sViewsWithIds.put(R.id.ll_open_location, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
    }

    public ActivitySelectRelayBinding(DataBindingComponent bindingComponent, View root) {
        // 8 matches the size given to sIncludes: root, six ids and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public ActivitySelectRelayBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (ItemPinSelectRelayBinding) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[7]
        );
        // Runs only after super returns, because layoutLastShop is a superclass field. It
        // registers this binding as the container of that included binding.
        setContainedBinding(this.layoutLastShop);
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
