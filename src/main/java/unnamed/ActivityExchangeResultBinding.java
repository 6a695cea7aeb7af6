/*
 * Abstract binding that keeps seven views of an exchange result screen, two ImageViews and five
 * TextViews, in public final fields. The protected constructor sets each field once from the views
 * a subclass resolves. The binding declares no layout variables and observes no fields, so
 * setVariable and onFieldChange refuse every input.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExchangeResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivResult;
    public final TextView tvMessage;
    public final TextView tvRecord;
    public final TextView tvResult;
    public final TextView tvReturn;
    public final TextView tvTitle;

    protected ActivityExchangeResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            ImageView ivResult,
            TextView tvMessage,
            TextView tvRecord,
            TextView tvResult,
            TextView tvReturn,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivResult = ivResult;
        this.tvMessage = tvMessage;
        this.tvRecord = tvRecord;
        this.tvResult = tvResult;
        this.tvReturn = tvReturn;
        this.tvTitle = tvTitle;
    }

    /**
     * Returning false tells the data binding runtime that the layout has no variable with this id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Nothing is observed, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
