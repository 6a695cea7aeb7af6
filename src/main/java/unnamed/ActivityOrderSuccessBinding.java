/*
 * Abstract holder for ten child views of a layout, among them a DiscussionAvatarView, stored as
 * public final fields by the protected constructor. A subclass finds the views and passes them in
 * the declared order. This class accepts no binding variables and ignores field changes, so
 * neither one causes a rebind.
 */
package unnamed;

import com.ralvonex.zhengecun.widget.overlappingavatar.DiscussionAvatarView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderSuccessBinding extends ViewDataBinding {
    public final DiscussionAvatarView avatarView;
    public final ImageView ivBack;
    public final LinearLayout layoutRemain;
    public final TextView tvCountdown;
    public final TextView tvGroupStatus;
    public final TextView tvOrderDetail;
    public final TextView tvPoster;
    public final TextView tvShareDynamic;
    public final TextView tvShareMoments;
    public final TextView tvShareWechat;

    /**
     * Arguments are positional and seven of them are TextViews, so two passed in swapped order
     * would compile but store the wrong view in each field.
     */
    protected ActivityOrderSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            DiscussionAvatarView avatarView,
            ImageView ivBack,
            LinearLayout layoutRemain,
            TextView tvCountdown,
            TextView tvGroupStatus,
            TextView tvOrderDetail,
            TextView tvPoster,
            TextView tvShareDynamic,
            TextView tvShareMoments,
            TextView tvShareWechat) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.ivBack = ivBack;
        this.layoutRemain = layoutRemain;
        this.tvCountdown = tvCountdown;
        this.tvGroupStatus = tvGroupStatus;
        this.tvOrderDetail = tvOrderDetail;
        this.tvPoster = tvPoster;
        this.tvShareDynamic = tvShareDynamic;
        this.tvShareMoments = tvShareMoments;
        this.tvShareWechat = tvShareWechat;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the library that this binding has no variable with that id; the
        // class declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is no change to report.
        return false;
    }
}
