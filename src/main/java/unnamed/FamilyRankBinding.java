/*
 * Data-binding base for the family chart screen. The app bar, the back and rule buttons, the title
 * with its collapsed copy, the season text and the refresh layout are handed in once and kept in
 * final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FamilyRankBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView back;
    public final TextView collapsedTitle;
    public final RefreshLayout refreshLayout;
    public final TextView ruleButton;
    public final TextView seasonText;
    public final TextView title;

    protected FamilyRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            ImageView back,
            TextView collapsedTitle,
            RefreshLayout refreshLayout,
            TextView ruleButton,
            TextView seasonText,
            TextView title) {
        // The base class takes the root view before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.collapsedTitle = collapsedTitle;
        this.refreshLayout = refreshLayout;
        this.ruleButton = ruleButton;
        this.seasonText = seasonText;
        this.title = title;
    }

    /**
     * The layout declares no variables, so every set is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * There are no observed fields, so changes never mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
