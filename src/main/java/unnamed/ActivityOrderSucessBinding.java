/*
 * Concrete binding for a layout with ten id-mapped child views and a root LinearLayout, which it
 * feeds into ActivityOrderSuccessBinding. The static table gives each view id a slot from 1 to 10,
 * and the two-argument constructor has mapBindings fill an eleven-slot array. The three-argument
 * constructor casts slots 1 to 10 into the parent's fields and keeps slot 0 as the root.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;

public class ActivityOrderSucessBinding extends ActivityOrderSuccessBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slot numbers follow the parent constructor's parameter order: 1 must be the avatar view,
        // 2 the back ImageView, 3 the LinearLayout, and 4 to 10 the TextViews in that order.
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.layout_remain, 3);
        sViewsWithIds.put(R.id.tv_countdown, 4);
        sViewsWithIds.put(R.id.tv_group_status, 5);
        sViewsWithIds.put(R.id.tv_order_detail, 6);
        sViewsWithIds.put(R.id.tv_poster, 7);
        sViewsWithIds.put(R.id.tv_share_dynamic, 8);
        sViewsWithIds.put(R.id.tv_share_moments, 9);
        sViewsWithIds.put(R.id.tv_share_wechat, 10);
    }

    public ActivityOrderSucessBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 is the highest slot, 10, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    public ActivityOrderSucessBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // If a mapped id is missing from the inflated layout, its slot stays null and the matching
        // parent field is null.
        super(bindingComponent, root, 0
                , (com.ralvonex.zhengecun.widget.overlappingavatar.DiscussionAvatarView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags from its -1L start to 1L and schedules executeBindings, which
        // resets it to 0.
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
