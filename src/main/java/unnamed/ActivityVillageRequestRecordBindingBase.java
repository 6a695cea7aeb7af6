/*
 * Abstract binding base that holds a back icon and a RefreshLayout as public final fields assigned
 * after super. It has no layout variables and no observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class ActivityVillageRequestRecordBindingBase extends ViewDataBinding {
    public final ImageView backButton;
    public final RefreshLayout refreshLayout;

    protected ActivityVillageRequestRecordBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because the subclass passes 0 fields, so there is never a
        // change to handle.
        return false;
    }
}
