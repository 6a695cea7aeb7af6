/*
 * Abstract holder for three child views exposed as public final fields: back, switchRecommend and
 * tvPolicy. Its protected constructor stores the views a subclass passes, in that order. It
 * accepts no variables and reports no field changes, so neither one schedules a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.widget.SwitchButton;

public abstract class ActivityPushRecommendSettingBinding extends ViewDataBinding {
    public final ImageView back;
    public final SwitchButton switchRecommend;
    public final TextView tvPolicy;

    protected ActivityPushRecommendSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView back,
            SwitchButton switchRecommend,
            TextView tvPolicy) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.switchRecommend = switchRecommend;
        this.tvPolicy = tvPolicy;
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
