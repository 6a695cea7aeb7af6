/*
 * Data-binding base for a footer with two SyFontTextView labels around a FrameLayout content slot,
 * each kept in a final field that the constructor sets.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.widget.SyFontTextView;

public abstract class FooterInfoBindingBase extends ViewDataBinding {
    public final SyFontTextView bankLeft;
    public final SyFontTextView bankRight;
    public final FrameLayout flContent;

    protected FooterInfoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            SyFontTextView bankLeft,
            SyFontTextView bankRight,
            FrameLayout flContent) {
        super(bindingComponent, root, localFieldCount);
        this.bankLeft = bankLeft;
        this.bankRight = bankRight;
        this.flContent = flContent;
    }

    /**
     * No variables are declared, so each set returns false; field changes are ignored in the same
     * way.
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
