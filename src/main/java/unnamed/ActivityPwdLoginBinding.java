/*
 * Concrete binding for a layout with five id-mapped child views and a root LinearLayout, passed to
 * ActivityPwdLoginBindingBase. mapBindings fills six slots from the root. The constructor casts
 * slots 1 to 5 in the base's parameter order, keeps slot 0 as the root, stores this binding on it
 * and invalidates. mDirtyFlags, read and written under the instance lock, records whether a rebind
 * is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;

public class ActivityPwdLoginBinding extends ActivityPwdLoginBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the back ImageView, 2 and 3 the EditTexts, and 4 and 5 the TextViews. The
        // EditTexts share a type, so swapping their slots would compile yet cross etMobile and
        // etPassword.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.tv_forget_pwd, 5);
    }
    /**
     * This instance field is declared after the static block. It starts at -1L and is overwritten
     * with 1L by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ActivityPwdLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the five mapped views plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ActivityPwdLoginBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to expressions, so only the flag is cleared.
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
