/*
 * Abstract binding base that keeps a back icon, a list, its SmartRefreshLayout and a send icon as
 * public final fields, each set once after super. It declares no layout variables and ignores
 * field changes. A concrete subclass therefore only has to map and cast the views and track its
 * dirty state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVillageCircleBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ImageView sendButton;

    protected ActivityVillageCircleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            ImageView sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.sendButton = sendButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id, since no variable exists.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
