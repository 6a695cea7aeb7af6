/*
 * Abstract binding for a medal ranking screen that stores eight views in public final fields.
 * These are avatar and back ImageViews, medal and own-rank LinearLayouts, a RefreshLayout in the
 * field recyclerView, and TextViews for medal count, nickname and rank. The protected constructor
 * assigns them in parameter order from views that a subclass such as ActivityMedalRankingBinding
 * resolves. With no variables or observed fields, setVariable and onFieldChange return false.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chen.baseui.refresh.RefreshLayout;

public abstract class ActivityMedalRankBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final ImageView ivBack;
    public final LinearLayout llMedal;
    public final LinearLayout llMyRank;
    public final RefreshLayout recyclerView;
    public final TextView tvMedalNum;
    public final TextView tvNickname;
    public final TextView tvRank;

    protected ActivityMedalRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivAvatar,
            ImageView ivBack,
            LinearLayout llMedal,
            LinearLayout llMyRank,
            RefreshLayout recyclerView,
            TextView tvMedalNum,
            TextView tvNickname,
            TextView tvRank) {
        // localFieldCount is forwarded unchanged; the subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llMedal = llMedal;
        this.llMyRank = llMyRank;
        this.recyclerView = recyclerView;
        this.tvMedalNum = tvMedalNum;
        this.tvNickname = tvNickname;
        this.tvRank = tvRank;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
