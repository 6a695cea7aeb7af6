/*
 * Binds a password setting form: a back icon, three password inputs, a wrapper layout for the old
 * password input, and a submit text. The constructor casts slots 1 to 6 of the seven-slot
 * mapBindings array in id-table order and passes them up, keeping slot 0 as the root. No variables
 * exist, so the dirty flag only tracks whether a rebind was asked for.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;

public class ActivitySetPwdBinding extends ActivitySetPwdBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slot numbers follow the id names in alphabetical order. Each must match the cast
        // position in the constructor: back_button at 1 becomes an ImageView, and submit_button at
        // 6 becomes a TextView.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.confirm_password_input, 2);
        sViewsWithIds.put(R.id.new_password_input, 3);
        sViewsWithIds.put(R.id.old_password_input, 4);
        sViewsWithIds.put(R.id.old_password_layout, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }

    public ActivitySetPwdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public ActivitySetPwdBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order must match the base constructor's parameter order. For example,
        // confirm_password_input in slot 2 becomes confirmPasswordInput.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so the first frame runs executeBindings.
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
