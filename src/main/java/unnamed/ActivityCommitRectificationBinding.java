/*
 * Abstract holder for six views, a FlowTagLayout, an ImageView, a LinearLayout, a RecyclerView and
 * two TextViews, stored as public final fields in the order the constructor receives them. It
 * declares no binding variables and no observed fields, so both overrides return false.
 */
package unnamed;

import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCommitRectificationBinding extends ViewDataBinding {
    public final FlowTagLayout flowTagLayout;
    public final ImageView ivBack;
    public final LinearLayout layoutUpload;
    public final RecyclerView recyclerActionImages;
    public final TextView tvActionName;
    public final TextView tvCommit;

    protected ActivityCommitRectificationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FlowTagLayout flowTagLayout,
            ImageView ivBack,
            LinearLayout layoutUpload,
            RecyclerView recyclerActionImages,
            TextView tvActionName,
            TextView tvCommit) {
        // localFieldCount is 0 from ActivityCommitCtificationBinding, so the base tracks no
        // observables.
        super(bindingComponent, root, localFieldCount);
        this.flowTagLayout = flowTagLayout;
        this.ivBack = ivBack;
        this.layoutUpload = layoutUpload;
        this.recyclerActionImages = recyclerActionImages;
        this.tvActionName = tvActionName;
        this.tvCommit = tvCommit;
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
