/*
 * Data binding for a layout with no bound variables. The two-argument constructor maps the root
 * and six id-tagged views into a seven-slot array and hands that array to the three-argument
 * constructor. That constructor passes slots 1 to 6 to ChatGroupSetBinding and keeps slot 0 as the
 * root. invalidateAll sets the dirty flag and queues a rebind, and executeBindings only clears
 * that flag, so no view is ever written.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

public class ActivityChatSetGroupBinding extends ChatGroupSetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array. Slots 1 to 6 match the casts in
     * the three-argument constructor, for example slot 2 becomes the ImageView and slot 6 the
     * AppCompatEditText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 1 before
     * anything reads it.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(2131296420, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(2131298396, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(2131298394, 6);
    }

    public ActivityChatSetGroupBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: slot 0 for the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public ActivityChatSetGroupBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[2]
                , (SyBoldTextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (SyFontTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, clearing the flag is all the work; this runs after
            // requestRebind has scheduled it.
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
        // requestRebind schedules executeBindings, which brings the flag back to 0 and ends
        // hasPendingBindings returning true.
        requestRebind();
    }
}
