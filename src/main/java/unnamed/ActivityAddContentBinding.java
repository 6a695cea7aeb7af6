/*
 * Binds a layout whose root is a LinearLayout to typed references for five views found by id: two
 * text views, an image view, a bottom menu and a rich text editor. The short constructor has
 * ViewDataBinding.mapBindings walk the view tree into a six-slot array, and the long one casts
 * each slot into the fields of ActivityAddContentBindingBase. No variables or observables are
 * bound, so the dirty flag only records whether a rebind was asked for since executeBindings last
 * ran.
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
import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.SimpleRichEditor;

public class ActivityAddContentBinding extends ActivityAddContentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the five ids
     * take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.action_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.bottom_menu, 3);
        sViewsWithIds.put(R.id.rich_editor, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    public ActivityAddContentBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array size: five id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ActivityAddContentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must agree with the slot numbers in the static block: slot 4 is rich_editor
        // and must be a SimpleRichEditor, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (LuBottomMenu) bindings[3]
                , (SimpleRichEditor) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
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
