/*
 * Holds seventeen typed child views of a layout as public final fields and accepts no binding
 * variables. A subclass maps the views and passes them to the protected constructor in the
 * declared order, and the constructor stores each one. setVariable and onFieldChange both return
 * false, so no variable or observed field triggers a rebind. payCheckBean is a plain field,
 * changed only by direct assignment or its setter.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderPayBinding extends ViewDataBinding {
    public final EditText etRemark;
    public final ImageView ivAddress;
    public final ImageView ivAlipay;
    public final ImageView ivBack;
    public final ImageView ivGoods;
    public final ImageView ivOption;
    public final ImageView ivWechat;
    public final LinearLayout llAlipay;
    public final LinearLayout llOption;
    public final LinearLayout llWechat;
    public final TextView tvCount;
    public final TextView tvEditReceiver;
    public final TextView tvMinus;
    public final TextView tvPlus;
    public final TextView tvReceiver;
    public final TextView tvSubmit;
    public final TextView tvTotalPrice;

    /**
     * Parameters are positional and several share a type: six ImageViews, three LinearLayouts and
     * seven TextViews. A subclass that swaps two of the same type still compiles but stores the
     * wrong view in each field.
     */
    protected ActivityOrderPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etRemark,
            ImageView ivAddress,
            ImageView ivAlipay,
            ImageView ivBack,
            ImageView ivGoods,
            ImageView ivOption,
            ImageView ivWechat,
            LinearLayout llAlipay,
            LinearLayout llOption,
            LinearLayout llWechat,
            TextView tvCount,
            TextView tvEditReceiver,
            TextView tvMinus,
            TextView tvPlus,
            TextView tvReceiver,
            TextView tvSubmit,
            TextView tvTotalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.etRemark = etRemark;
        this.ivAddress = ivAddress;
        this.ivAlipay = ivAlipay;
        this.ivBack = ivBack;
        this.ivGoods = ivGoods;
        this.ivOption = ivOption;
        this.ivWechat = ivWechat;
        this.llAlipay = llAlipay;
        this.llOption = llOption;
        this.llWechat = llWechat;
        this.tvCount = tvCount;
        this.tvEditReceiver = tvEditReceiver;
        this.tvMinus = tvMinus;
        this.tvPlus = tvPlus;
        this.tvReceiver = tvReceiver;
        this.tvSubmit = tvSubmit;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This returns false for every id, so payCheckBean cannot be set through a variable id; it
        // is stored only by setPayCheckBean or by direct assignment.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is public and mutable. Assigning it, directly or through the setter, neither sets
     * dirty flags nor requests a rebind.
     */
    public PayCheckBean payCheckBean;

    /** The layout binds no expressions: the order is kept for the screen. */
    public void setPayCheckBean(PayCheckBean payCheckBean) {
        // The reference is stored as given; passing null simply clears it.
        this.payCheckBean = payCheckBean;
    }
}
