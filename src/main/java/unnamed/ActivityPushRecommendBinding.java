/*
 * Concrete binding for a layout with a back ImageView, a SwitchButton and a TextView mapped by id,
 * plus a root LinearLayout, all passed up to ActivityPushRecommendSettingBinding. mapBindings
 * fills four slots, with slot 0 as the root. The constructor then tags the root and marks the
 * binding dirty. mDirtyFlags tracks pending work for invalidateAll, executeBindings and
 * hasPendingBindings.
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
import com.ralvonex.zhengecun.widget.SwitchButton;

public class ActivityPushRecommendBinding extends ActivityPushRecommendSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slots 1 to 3 must follow the parent's parameter order (back, switchRecommend, tvPolicy),
        // because the constructor's casts depend on it.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.switch_recommend, 2);
        sViewsWithIds.put(R.id.tv_policy, 3);
    }

    public ActivityPushRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the three mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public ActivityPushRecommendBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SwitchButton) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1L and a rebind scheduled; the pass then clears it.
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
