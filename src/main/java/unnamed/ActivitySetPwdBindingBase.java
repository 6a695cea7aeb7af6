/*
 * Holds the password form's views as public final fields so callers can reach them directly. It
 * declares no layout variables and no observable fields. Subclasses supply the views already cast
 * in their constructor.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetPwdBindingBase extends ViewDataBinding {
    public final ImageView backButton;
    public final EditText confirmPasswordInput;
    public final EditText newPasswordInput;
    public final EditText oldPasswordInput;
    public final LinearLayout oldPasswordLayout;
    /**
     * A TextView, not a Button, serves as the submit control.
     */
    public final TextView submitButton;

    protected ActivitySetPwdBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            EditText confirmPasswordInput,
            EditText newPasswordInput,
            EditText oldPasswordInput,
            LinearLayout oldPasswordLayout,
            TextView submitButton) {
        // super must run first. The fields are final and are assigned only once, here.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
        this.oldPasswordLayout = oldPasswordLayout;
        this.submitButton = submitButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }
}
