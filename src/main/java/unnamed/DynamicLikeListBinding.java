/*
 * Data-binding base for the like list screen, holding its back button and refresh layout as final
 * fields that the constructor sets once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class DynamicLikeListBinding extends ViewDataBinding {
    public final ImageView back;
    public final RefreshLayout refreshLayout;

    protected DynamicLikeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView back,
            RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Binds no variables: any id returns false, and field changes are ignored below.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
