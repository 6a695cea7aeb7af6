/*
 * Data-binding base for the dynamic detail screen. The constructor stores each view it is given in
 * a final field, including the head layout's own binding, and the screen reaches its buttons,
 * comment list and like list through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class DynamicInfoBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView commentInput;
    public final RecyclerView commentRecycler;
    public final ViewDynamicInfoHeadBinding header;
    public final TextView likeButton;
    public final RefreshLayout likeListView;
    public final ImageView moreButton;
    public final ImageView shareButton;

    protected DynamicInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            TextView commentInput,
            RecyclerView commentRecycler,
            ViewDynamicInfoHeadBinding header,
            TextView likeButton,
            RefreshLayout likeListView,
            ImageView moreButton,
            ImageView shareButton) {
        // The base class takes the root view and the count of observed fields before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.commentInput = commentInput;
        this.commentRecycler = commentRecycler;
        this.header = header;
        this.likeButton = likeButton;
        this.likeListView = likeListView;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
    }

    /**
     * The layout declares no variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Nothing observable is bound, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
