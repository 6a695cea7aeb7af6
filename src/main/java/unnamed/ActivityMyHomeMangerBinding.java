/*
 * Binds a layout with twenty id-mapped child views plus a root LinearLayout and evaluates no
 * expressions. The static table gives each child's view id a slot in the array that mapBindings
 * fills. The three-argument constructor casts slots 1 to 20 to their widget types and passes them
 * to the MyHomeMangerBinding constructor, keeping slot 0 as the root. After construction,
 * mDirtyFlags drives invalidateAll, executeBindings and hasPendingBindings under the instance
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

public class ActivityMyHomeMangerBinding extends MyHomeMangerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table is filled once by the static block below. Its values must stay distinct and
     * within 1 to 20, because they index the 21-slot array built by the two-argument constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slot order must match the casts passed to super: slot 1 becomes a CheckBox, 2 to 5
        // ImageViews, 6 a LinearLayout, 7 a RefreshLayout, 8 a RecyclerView and 9 to 20 TextViews.
        // A mismatch with the layout's widget types throws ClassCastException during construction.
        sViewsWithIds.put(R.id.cb_main_contact, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_family_code, 3);
        sViewsWithIds.put(R.id.iv_gift_card, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.layout_gift_card, 6);
        sViewsWithIds.put(R.id.point_list_view, 7);
        sViewsWithIds.put(R.id.rv_members, 8);
        sViewsWithIds.put(R.id.tv_available_stores, 9);
        sViewsWithIds.put(R.id.tv_edit_instruction, 10);
        sViewsWithIds.put(R.id.tv_exchange_record, 11);
        sViewsWithIds.put(R.id.tv_family_title, 12);
        sViewsWithIds.put(R.id.tv_goods_title, 13);
        sViewsWithIds.put(R.id.tv_instruction, 14);
        sViewsWithIds.put(R.id.tv_point_detail, 15);
        sViewsWithIds.put(R.id.tv_rank, 16);
        sViewsWithIds.put(R.id.tv_rectification, 17);
        sViewsWithIds.put(R.id.tv_rules, 18);
        sViewsWithIds.put(R.id.tv_total_points, 19);
        sViewsWithIds.put(R.id.tv_verify_count, 20);
    }

    public ActivityMyHomeMangerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 21 is the highest slot, 20, plus index 0 for the root. Adding a view to the
        // table means raising this count, or mapBindings writes past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21,
                sIncludes, sViewsWithIds));
    }

    public ActivityMyHomeMangerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means no observable fields are tracked. If a mapped id is absent from the inflated
        // layout, its slot stays null and that null is what gets passed up.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (RefreshLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
        );
        // Slot 0 is never in sViewsWithIds; mapBindings places the root there by its tag, which
        // the next line then clears.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This moves mDirtyFlags from -1L to 1L and schedules a pass that calls executeBindings,
        // which sets it back to 0.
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
            // This reads true from construction until the scheduled pass has run.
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
