/*
 * Abstract parent that keeps the seven views of the password-reset form in public final fields,
 * filled once from the arguments a subclass passes. The binding writes no values into these views
 * itself. It has no layout variables and no observed fields, so setVariable and onFieldChange
 * answer false for every id.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgetPwdLoginBindingBase extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etMobile;
    public final EditText etCode;
    public final TextView tvSendCode;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final TextView tvSubmit;

    protected ActivityForgetPwdLoginBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            EditText etMobile,
            EditText etCode,
            TextView tvSendCode,
            EditText etPassword,
            EditText etConfirmPassword,
            TextView tvSubmit) {
        // The subclass shown passes 0 here, which matches the lack of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.etMobile = etMobile;
        this.etCode = etCode;
        this.tvSendCode = tvSendCode;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False: the layout declares no variable that could accept value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
