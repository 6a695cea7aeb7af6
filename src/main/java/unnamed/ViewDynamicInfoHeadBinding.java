/*
 * Binds a layout's root LinearLayout and fourteen views found by id, handing those to the base
 * class as fields in a single constructor call. The layout has no variables, so executeBindings
 * only clears the dirty flag. invalidateAll sets the flag and requests a rebind, and
 * hasPendingBindings reports whether one is still due.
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

public class ViewDynamicInfoHeadBinding extends ViewDynamicInfoHeadBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 14, matching the casts in the second constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.comment_tab, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.follow_button, 4);
        sViewsWithIds.put(R.id.label_icon, 5);
        sViewsWithIds.put(R.id.label_layout, 6);
        sViewsWithIds.put(R.id.label_text, 7);
        sViewsWithIds.put(R.id.like_divider, 8);
        sViewsWithIds.put(R.id.like_names_text, 9);
        sViewsWithIds.put(R.id.like_tab, 10);
        sViewsWithIds.put(R.id.medal_image, 11);
        sViewsWithIds.put(R.id.nickname_text, 12);
        sViewsWithIds.put(R.id.time_text, 13);
        sViewsWithIds.put(R.id.title_text, 14);
    }

    public ViewDynamicInfoHeadBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: the root plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    public ViewDynamicInfoHeadBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order must follow the slot numbers in the static table; a mismatch puts a
        // view in the wrong field or throws ClassCastException on a cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can find the binding
        // from that view later.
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
