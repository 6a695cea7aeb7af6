/*
 * Binds a LinearLayout-rooted layout to seven views found by id plus one included layout, and
 * passes them to DynamicInfoBinding. The static block tells mapBindings that slot 4 is filled by
 * the included view_dynamic_info_head layout, which arrives as a ViewDynamicInfoHeadBinding rather
 * than a view, while the id-mapped views take the other slots from 1 to 8. After the casts the
 * head binding is registered as contained in this one.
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

public class ActivityDynamicInfoBinding extends DynamicInfoBinding {

    /**
     * Sized 9, the same as the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The root at index 0 includes one layout, tagged view_dynamic_info_head, whose binding
        // goes into slot 4.
        sIncludes.setIncludes(0, new String[] {"view_dynamic_info_head"}, new int[] {4}, new int[] {R.layout.view_dynamic_info_head});
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.comment_input, 2);
        sViewsWithIds.put(R.id.comment_recycler, 3);
        // Slot 4 is skipped in the id map because the include fills it.
        sViewsWithIds.put(R.id.like_button, 5);
        sViewsWithIds.put(R.id.like_list_view, 6);
        sViewsWithIds.put(R.id.more_button, 7);
        sViewsWithIds.put(R.id.share_button, 8);
    }

    public ActivityDynamicInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, seven ids and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public ActivityDynamicInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 is cast to the included layout's binding class; slot 6 (like_list_view) is cast
        // to RefreshLayout, and slots 1, 7 and 8 are all ImageViews kept apart only by position.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (ViewDynamicInfoHeadBinding) bindings[4]
                , (TextView) bindings[5]
                , (RefreshLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
        );
        // Makes the head binding a child of this one, so a rebind the head requests is handled
        // through this binding.
        setContainedBinding(this.header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only this binding's flag is cleared here.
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
