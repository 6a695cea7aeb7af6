/*
 * Abstract holder for two child views, a back ImageView and a RefreshLayout, stored as public
 * final fields by a protected constructor that a subclass calls after finding them. It declares no
 * variables: setVariable returns false for any id and onFieldChange reports no change, so nothing
 * here schedules a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class ActivityPincunPayBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RefreshLayout refreshLayout;

    protected ActivityPincunPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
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
