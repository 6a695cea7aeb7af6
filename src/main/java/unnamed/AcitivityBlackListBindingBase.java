/*
 * Holds the two views of the blacklist layout that callers use directly, set once from the views
 * the subclass maps. It declares no variables, so setVariable rejects every id and onFieldChange
 * never marks the binding dirty.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AcitivityBlackListBindingBase extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recyclerView;

    protected AcitivityBlackListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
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
