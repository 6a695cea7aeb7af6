/*
 * Abstract holder for five child views (one ImageView, two EditTexts and two TextViews) exposed as
 * public final fields. The protected constructor stores what a subclass passes, positionally, so
 * callers must keep the parameter order. No variables are declared: setVariable and onFieldChange
 * both return false, so field changes never schedule a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPwdLoginBindingBase extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etMobile;
    public final EditText etPassword;
    public final TextView tvLogin;
    public final TextView tvForgetPwd;

    protected ActivityPwdLoginBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            EditText etMobile,
            EditText etPassword,
            TextView tvLogin,
            TextView tvForgetPwd) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.tvLogin = tvLogin;
        this.tvForgetPwd = tvForgetPwd;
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
