/*
 * Binds a relay selection row with six collected views, five passed to the superclass and the
 * title kept here. On each rebind executeBindings writes the superclass's item title into tvTitle,
 * or clears it when no item is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;

public class AdapterSelectRelayBinding extends ItemPinSelectRelayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Ids take slots 1 to 5 and the root slot 0, hence six slots in the mapBindings call.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.tv_distance, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    public final TextView tvTitle;

    public AdapterSelectRelayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public AdapterSelectRelayBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root slot 0 is handed over as a LinearLayout after the two id-mapped views; the
        // argument order has to match the superclass constructor's parameters.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.tvTitle = (TextView) bindings[5];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs on every rebind, so a null item empties the title instead of leaving the previous
        // text.
        tvTitle.setText(item == null ? null : item.title);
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
