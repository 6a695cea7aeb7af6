/*
 * Abstract binding that holds a back ImageView, a RecyclerView, and confirm and title TextViews,
 * each assigned once by the protected constructor. It declares no variables or observed fields, so
 * setVariable and onFieldChange return false, and no binding data ever triggers a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGroupAddDelBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvConfirm;
    public final TextView tvTitle;

    /**
     * Arguments must come in this order; each view is stored exactly as given.
     */
    protected ActivityGroupAddDelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            RecyclerView recyclerView,
            TextView tvConfirm,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
