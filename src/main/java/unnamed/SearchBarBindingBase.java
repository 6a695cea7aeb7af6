/*
 * Data-binding base for a search bar layout with a back button, a clearable text field, a results
 * list and the bar's container. All four views are stored exactly as the subclass's constructor
 * passes them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.widget.ClearableEditText;

public abstract class SearchBarBindingBase extends ViewDataBinding {
    public final ImageView realtorBack;
    public final ClearableEditText realtorSearchEdit;
    public final RecyclerView realtorSearchList;
    public final ConstraintLayout searchBarLayout;

    protected SearchBarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView realtorBack,
            ClearableEditText realtorSearchEdit,
            RecyclerView realtorSearchList,
            ConstraintLayout searchBarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.realtorBack = realtorBack;
        this.realtorSearchEdit = realtorSearchEdit;
        this.realtorSearchList = realtorSearchList;
        this.searchBarLayout = searchBarLayout;
    }

    /**
     * No variables are declared, so setVariable never accepts an id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
