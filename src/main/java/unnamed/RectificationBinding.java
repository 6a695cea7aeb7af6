/*
 * Data-binding base for a screen with a back button, an empty-state layout and a refresh layout.
 * The constructor stores the three views that a subclass passes in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class RectificationBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final LinearLayout emptyView;
    public final RefreshLayout refreshLayout;

    protected RectificationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            LinearLayout emptyView,
            RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * No binding variables are declared, so every setVariable call reports the id as unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observed fields exist, so a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
