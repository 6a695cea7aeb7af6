/*
 * Binds a LinearLayout-rooted layout to seven views found by id, three RecyclerViews, a back
 * image, two text views and a notice LinearLayout, and passes them to ChatGroupInfoBinding.
 * mapBindings gathers them into an eight-slot array whose slot numbers come from sViewsWithIds,
 * and the second constructor casts each slot. The binding sets no values; its dirty flag only
 * tracks whether a rebind is due.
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

public class ActivityChatGroupInfoBinding extends ChatGroupInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Ids are numbered in alphabetical order of their names, so admin_recycler is 1 and
        // sub_admin_recycler is 7; slot 0 is the root.
        sViewsWithIds.put(R.id.admin_recycler, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.group_name, 3);
        sViewsWithIds.put(R.id.notice_item, 4);
        sViewsWithIds.put(R.id.notice_text, 5);
        sViewsWithIds.put(R.id.ordinary_recycler, 6);
        sViewsWithIds.put(R.id.sub_admin_recycler, 7);
    }

    public ActivityChatGroupInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: seven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public ActivityChatGroupInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1, 6 and 7 are all RecyclerViews, so only their position here keeps the three
        // lists apart; slot 4 is a LinearLayout like the root but a different view.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated; clearing the flag is the whole rebind.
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
            // 1 marks a rebind as pending; requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
