/*
 * Binds each pay method into an item_pay_method row, passing a null context to its parent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** The ways to pay, the chosen one marked. */
public class PayMethodAdapter extends BaseQuickAdapter2<PayMethodItem> {

    public PayMethodAdapter() {
        super(null, R.layout.item_pay_method);
    }

    @Override
    public void convert(View itemView, PayMethodItem item, int position) {
        TextView name = itemView.findViewById(R.id.tv_pay_name);
        // Only the exact string alipay gets the Alipay label; any other value, null included,
        // reads as WeChat.
        name.setText("alipay".equals(item.getPayMethods()) ? "支付宝支付" : "微信支付");
        itemView.findViewById(R.id.iv_pay_check).setSelected(item.getIsSelected() == 1);
    }
}
