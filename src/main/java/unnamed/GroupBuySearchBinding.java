/*
 * Abstract binding for the group goods search screen that holds its views: back and clear-history
 * buttons, the empty-history text, the clearable search field, the history section, a refresh
 * layout and the history list. A concrete subclass supplies the views to the constructor, which
 * only stores them. It declares no variables: setVariable refuses every id and field changes never
 * cause a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.widget.ClearableEditText;

public abstract class GroupBuySearchBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView clearHistoryButton;
    public final TextView emptyHistoryView;
    public final ClearableEditText etSearch;
    public final LinearLayout layoutHistory;
    public final RefreshLayout refreshLayout;
    public final RecyclerView rvHistory;

    protected GroupBuySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            ImageView clearHistoryButton,
            TextView emptyHistoryView,
            ClearableEditText etSearch,
            LinearLayout layoutHistory,
            RefreshLayout refreshLayout,
            RecyclerView rvHistory) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.clearHistoryButton = clearHistoryButton;
        this.emptyHistoryView = emptyHistoryView;
        this.etSearch = etSearch;
        this.layoutHistory = layoutHistory;
        this.refreshLayout = refreshLayout;
        this.rvHistory = rvHistory;
    }

    /**
     * One listener serves both the back and the clear-history buttons, so it must tell them apart
     * by the clicked view. Other views get no listener here.
     */
    public void setOnClik(View.OnClickListener onClik) {
        backButton.setOnClickListener(onClik);
        clearHistoryButton.setOnClickListener(onClik);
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
