/*
 * Concrete binding for a layout with seventeen id-mapped child views and a root LinearLayout,
 * which it supplies to ActivityOrderPayBinding. Each view id in the static table gets a slot from
 * 1 to 17, and mapBindings fills an eighteen-slot array from the root. The three-argument
 * constructor casts slots 1 to 17 in the parent's parameter order, keeps slot 0 as the root, tags
 * the root and invalidates. Rebind state lives in mDirtyFlags, which invalidateAll,
 * executeBindings and hasPendingBindings share under the instance lock.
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

public class ActivityPayOrderBinding extends ActivityOrderPayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slots in the bindings array; the values must be
     * distinct and below the slot count of 18.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slot n feeds the nth view parameter of the parent constructor: slot 1 must be the
        // EditText, 2 to 7 ImageViews, 8 to 10 LinearLayouts and 11 to 17 TextViews. Reordering
        // these without the casts below would mismatch fields or throw ClassCastException.
        sViewsWithIds.put(R.id.et_remark, 1);
        sViewsWithIds.put(R.id.iv_address, 2);
        sViewsWithIds.put(R.id.iv_alipay, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_goods, 5);
        sViewsWithIds.put(R.id.iv_option, 6);
        sViewsWithIds.put(R.id.iv_wechat, 7);
        sViewsWithIds.put(R.id.ll_alipay, 8);
        sViewsWithIds.put(R.id.ll_option, 9);
        sViewsWithIds.put(R.id.ll_wechat, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.tv_edit_receiver, 12);
        sViewsWithIds.put(R.id.tv_minus, 13);
        sViewsWithIds.put(R.id.tv_plus, 14);
        sViewsWithIds.put(R.id.tv_receiver, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
        sViewsWithIds.put(R.id.tv_total_price, 17);
    }

    public ActivityPayOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Raise 18 whenever a view is added to the table, or that view's slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    public ActivityPayOrderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast's type must match the widget the
        // layout declares for that id.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with a rebind scheduled and hasPendingBindings returning true until
        // the pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass changes no view and does not read the parent's
            // payCheckBean; it only clears the flag.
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
