/*
 * Concrete binding for the medal ranking layout. mapBindings scans the view tree into a nine-slot
 * array, with the LinearLayout root in slot 0 and the views with the ids below in slots 1 to 8.
 * The second constructor casts those slots to the types ActivityMedalRankBinding expects and
 * passes them in order. It then clears the root's layout tag, records this binding on root and
 * calls invalidateAll. Each rebind only clears mDirtyFlags, because the layout binds no data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

public class ActivityMedalRankingBinding extends ActivityMedalRankBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slots must match the constructor's casts. For example, recycler_view sits in slot 5 and
        // is cast to RefreshLayout, so that id must name a RefreshLayout in the layout.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_medal, 3);
        sViewsWithIds.put(R.id.ll_my_rank, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_medal_num, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.tv_rank, 8);
    }

    public ActivityMedalRankingBinding(DataBindingComponent bindingComponent, View root) {
        // 9 = the root slot + 8 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public ActivityMedalRankingBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (RefreshLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the scan used for the root before setRootTag stores this binding on root.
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
        // Returns true until executeBindings runs after construction or after any invalidateAll.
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
