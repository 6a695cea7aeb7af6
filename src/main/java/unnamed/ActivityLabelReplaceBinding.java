/*
 * Abstract binding that holds a back ImageView, a RefreshLayout stored in the field recyclerView,
 * and a TextView, each set once by the protected constructor. It has no variables or observed
 * fields, so setVariable and onFieldChange return false for every input.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class ActivityLabelReplaceBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RefreshLayout recyclerView;
    public final TextView tvLabelMeans;

    /**
     * Views are stored exactly as passed, in parameter order, so the subclass decides which view
     * each field refers to.
     */
    protected ActivityLabelReplaceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            RefreshLayout recyclerView,
            TextView tvLabelMeans) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvLabelMeans = tvLabelMeans;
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
