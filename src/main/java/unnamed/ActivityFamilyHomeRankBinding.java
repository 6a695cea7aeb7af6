/*
 * Binds a LinearLayout-rooted ranking screen with seven id-mapped views, including an
 * AppBarLayout, a RefreshLayout and several TextViews, and passes them to the parent binding's
 * constructor. mapBindings fills an eight-slot array: slot 0 is the root, and slots 1 to 7 come
 * from sViewsWithIds. The second constructor unpacks those slots in the same order. After it tags
 * the root, invalidateAll schedules a rebind, and executeBindings then only resets the dirty flag.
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
import com.google.android.material.appbar.AppBarLayout;
import com.ralvonex.zhengecun.R;

public class ActivityFamilyHomeRankBinding extends FamilyRankBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // An id's slot decides both where mapBindings stores the view and which cast reads it. For
        // example, R.id.rule_button lands in slot 5 and is cast to TextView.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.collapsed_title, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rule_button, 5);
        sViewsWithIds.put(R.id.season_text, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    public ActivityFamilyHomeRankBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 8 must cover the root slot plus the highest mapped slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public ActivityFamilyHomeRankBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RefreshLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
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
