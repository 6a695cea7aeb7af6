/*
 * Holds a poster-sharing layout's views for data binding: avatar, goods picture, QR code, the
 * poster container, and texts for goods name, price, invite, cancel, the two save actions and the
 * two WeChat targets. A subclass passes every view once to the constructor, and the fields stay
 * fixed after that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PosterShareBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final ImageView ivBack;
    public final ImageView ivGoods;
    public final ImageView ivQrCode;
    public final LinearLayout llPoster;
    public final TextView tvCancel;
    public final TextView tvGoodsName;
    public final TextView tvInvite;
    public final TextView tvPrice;
    public final TextView tvSaveAlbum;
    public final TextView tvSaveImage;
    public final TextView tvWechatFriend;
    public final TextView tvWechatMoments;

    protected PosterShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivAvatar,
            ImageView ivBack,
            ImageView ivGoods,
            ImageView ivQrCode,
            LinearLayout llPoster,
            TextView tvCancel,
            TextView tvGoodsName,
            TextView tvInvite,
            TextView tvPrice,
            TextView tvSaveAlbum,
            TextView tvSaveImage,
            TextView tvWechatFriend,
            TextView tvWechatMoments) {
        // The base class takes the root view and the count of observed fields before any view
        // field is set.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivGoods = ivGoods;
        this.ivQrCode = ivQrCode;
        this.llPoster = llPoster;
        this.tvCancel = tvCancel;
        this.tvGoodsName = tvGoodsName;
        this.tvInvite = tvInvite;
        this.tvPrice = tvPrice;
        this.tvSaveAlbum = tvSaveAlbum;
        this.tvSaveImage = tvSaveImage;
        this.tvWechatFriend = tvWechatFriend;
        this.tvWechatMoments = tvWechatMoments;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No layout variable is accepted, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists to react to, so a change never asks for a rebind.
        return false;
    }
}
