/*
 * Abstract holder for the five views that ActivityAddContentBinding passes in, kept as public
 * final fields set once in the constructor. It declares no binding variables and watches no
 * observable fields, so both overrides report false.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.SimpleRichEditor;

public abstract class ActivityAddContentBindingBase extends ViewDataBinding {
    public final TextView actionView;
    public final ImageView backButton;
    public final LuBottomMenu bottomMenu;
    public final SimpleRichEditor richEditor;
    public final TextView titleText;

    protected ActivityAddContentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView actionView,
            ImageView backButton,
            LuBottomMenu bottomMenu,
            SimpleRichEditor richEditor,
            TextView titleText) {
        // localFieldCount sizes the base's table of observed fields; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.backButton = backButton;
        this.bottomMenu = bottomMenu;
        this.richEditor = richEditor;
        this.titleText = titleText;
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
