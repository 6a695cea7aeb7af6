/*
 * Holds direct references to the views of one layout, as an abstract data-binding class: a check
 * box, four images, a gift-card row, a refresh layout, a member list and twelve text views, twenty
 * fields in all. The constructor only stores what it is given, so the caller must find the views
 * and pass them in the order of the parameters. It has no binding variables and no observed
 * fields, so setVariable and onFieldChange both report false.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class MyHomeMangerBinding extends ViewDataBinding {
    public final CheckBox cbMainContact;
    public final ImageView ivBack;
    public final ImageView ivFamilyCode;
    public final ImageView ivGiftCard;
    public final ImageView ivShare;
    public final LinearLayout layoutGiftCard;
    public final RefreshLayout pointListView;
    public final RecyclerView rvMembers;
    public final TextView tvAvailableStores;
    public final TextView tvEditInstruction;
    public final TextView tvExchangeRecord;
    public final TextView tvFamilyTitle;
    public final TextView tvGoodsTitle;
    public final TextView tvInstruction;
    public final TextView tvPointDetail;
    public final TextView tvRank;
    public final TextView tvRectification;
    public final TextView tvRules;
    public final TextView tvTotalPoints;
    public final TextView tvVerifyCount;

    /**
     * Each parameter after localFieldCount lands in the field of the same name; swapping two
     * arguments of the same type would still compile but would bind the wrong view.
     */
    protected MyHomeMangerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CheckBox cbMainContact,
            ImageView ivBack,
            ImageView ivFamilyCode,
            ImageView ivGiftCard,
            ImageView ivShare,
            LinearLayout layoutGiftCard,
            RefreshLayout pointListView,
            RecyclerView rvMembers,
            TextView tvAvailableStores,
            TextView tvEditInstruction,
            TextView tvExchangeRecord,
            TextView tvFamilyTitle,
            TextView tvGoodsTitle,
            TextView tvInstruction,
            TextView tvPointDetail,
            TextView tvRank,
            TextView tvRectification,
            TextView tvRules,
            TextView tvTotalPoints,
            TextView tvVerifyCount) {
        // bindingComponent, root and localFieldCount pass to ViewDataBinding unchanged; the twenty
        // views follow as plain assignments.
        super(bindingComponent, root, localFieldCount);
        this.cbMainContact = cbMainContact;
        this.ivBack = ivBack;
        this.ivFamilyCode = ivFamilyCode;
        this.ivGiftCard = ivGiftCard;
        this.ivShare = ivShare;
        this.layoutGiftCard = layoutGiftCard;
        this.pointListView = pointListView;
        this.rvMembers = rvMembers;
        this.tvAvailableStores = tvAvailableStores;
        this.tvEditInstruction = tvEditInstruction;
        this.tvExchangeRecord = tvExchangeRecord;
        this.tvFamilyTitle = tvFamilyTitle;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvInstruction = tvInstruction;
        this.tvPointDetail = tvPointDetail;
        this.tvRank = tvRank;
        this.tvRectification = tvRectification;
        this.tvRules = tvRules;
        this.tvTotalPoints = tvTotalPoints;
        this.tvVerifyCount = tvVerifyCount;
    }

    /**
     * Returns false for every id, telling the caller that no variable by that id was accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Returns false, so a change in an observed field never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
