/*
 * Holds the fourteen views of the layout as public final fields that screens read directly; the
 * subclass supplies them from the mapped bindings array. No variables are declared, so setVariable
 * rejects every id and a field change never marks anything dirty.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDynamicInfoHeadBindingBase extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView commentTab;
    public final LinearLayout contentLayout;
    public final TextView followButton;
    public final ImageView labelIcon;
    public final LinearLayout labelLayout;
    public final TextView labelText;
    /**
     * Typed as a plain View because slot 8 is cast to View, so any view class in the layout fits
     * here.
     */
    public final View likeDivider;
    public final TextView likeNamesText;
    public final TextView likeTab;
    public final ImageView medalImage;
    public final TextView nicknameText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * localFieldCount is the number of observable fields the binding watches, and the subclass
     * passes 0. Each field is assigned once here, so a view that mapBindings did not find stays
     * null for the binding's lifetime.
     */
    protected ViewDynamicInfoHeadBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView avatarImage,
            TextView commentTab,
            LinearLayout contentLayout,
            TextView followButton,
            ImageView labelIcon,
            LinearLayout labelLayout,
            TextView labelText,
            View likeDivider,
            TextView likeNamesText,
            TextView likeTab,
            ImageView medalImage,
            TextView nicknameText,
            TextView timeText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.commentTab = commentTab;
        this.contentLayout = contentLayout;
        this.followButton = followButton;
        this.labelIcon = labelIcon;
        this.labelLayout = labelLayout;
        this.labelText = labelText;
        this.likeDivider = likeDivider;
        this.likeNamesText = likeNamesText;
        this.likeTab = likeTab;
        this.medalImage = medalImage;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells ViewDataBinding's callers that the variable id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
