/*
 * Binding base holding, as final fields set by its constructor, an ImageView, a SyBoldTextView, a
 * ConstraintLayout, a plain View, an AppCompatEditText and a SyFontTextView. It binds no
 * variables, so setVariable and onFieldChange both return false.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

public abstract class ChatGroupSetBinding extends ViewDataBinding {
    public final ImageView back;
    public final SyBoldTextView headerTitle;
    public final ConstraintLayout layout;
    public final View line;
    public final AppCompatEditText noticeInput;
    public final SyFontTextView submit;

    protected ChatGroupSetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView back,
            SyBoldTextView headerTitle,
            ConstraintLayout layout,
            View line,
            AppCompatEditText noticeInput,
            SyFontTextView submit) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.headerTitle = headerTitle;
        this.layout = layout;
        this.line = line;
        this.noticeInput = noticeInput;
        this.submit = submit;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the binding framework the variable id was not taken, so any variable set on
        // it is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
