/*
 * Binds a LinearLayout-rooted layout to six views found by id, a FlowTagLayout, a back image, an
 * upload LinearLayout, a RecyclerView of images and two text views, and passes them to
 * ActivityCommitRectificationBinding. mapBindings fills a seven-slot array that the second
 * constructor casts in slot order; invalidateAll and executeBindings only set and clear the dirty
 * flag.
 */
package unnamed;

import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

public class ActivityCommitCtificationBinding extends ActivityCommitRectificationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // flow_tag_layout is slot 1 and tv_commit slot 6; slot 0 holds the root.
        sViewsWithIds.put(R.id.flow_tag_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.layout_upload, 3);
        sViewsWithIds.put(R.id.recycler_action_images, 4);
        sViewsWithIds.put(R.id.tv_action_name, 5);
        sViewsWithIds.put(R.id.tv_commit, 6);
    }

    public ActivityCommitCtificationBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public ActivityCommitCtificationBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 5 and 6 are both TextView, tv_action_name then tv_commit; the map and these casts
        // must keep the same order or the two fields swap silently.
        super(bindingComponent, root, 0
                , (FlowTagLayout) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag comes before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until the requested rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; only the flag is reset.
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
