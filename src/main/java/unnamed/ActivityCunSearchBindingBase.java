/*
 * Abstract holder for an EditText, an ImageView and a RefreshLayout, stored as public final fields
 * from the constructor; it accepts no variables and observes no fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class ActivityCunSearchBindingBase extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivBack;
    public final RefreshLayout refreshLayout;

    protected ActivityCunSearchBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etSearch,
            ImageView ivBack,
            RefreshLayout refreshLayout) {
        // The count comes from the subclass; ActivityCunSearchBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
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
