/*
 * Builds a bottom sheet for choosing a good's spec and count from the static tables in
 * SpecSelector. onCreate turns each attribute in SpecSelector.attrs into a row of radio buttons,
 * each tagged with its value, and keeps the rows in groups in that order. confirm reads the
 * checked value of every row and passes their ids to SpecSelector.find to get the combination. It
 * then checks that combination's stock against quantity, closes the sheet and calls the listener.
 * SpecSelector.attrs and combs must be filled, and the image loader set, before setSelectListener
 * shows the popup.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec picker under a good: one row of values for each attribute and the count. Confirming hands the
 * combination of the chosen values to the listener, or says the good has none such in stock. It shows once
 * the listener is set.
 */
public class SpecPopupBuilder extends BottomPopupView {

    public final String image;
    public final GoodsDetail goods;
    public final String noStockMessage;
    public SpecImageLoader imageLoader;
    public SpecSelectListener listener;
    /**
     * One radio group per attribute, in the order of SpecSelector.attrs, so the ids confirm
     * collects line up with a combination's key.
     */
    public final List<RadioGroup> groups = new ArrayList<>();
    /**
     * Starts at 1, and the minus button never takes it below 1; only confirm checks it against
     * stock.
     */
    public int quantity = 1;

    public SpecPopupBuilder(Activity activity, String image, GoodsDetail goods, String noStockMessage) {
        super(activity);
        this.image = image;
        this.goods = goods;
        this.noStockMessage = noStockMessage;
    }

    public static SpecPopupBuilder create(Activity activity, String image, GoodsDetail goods, Object extra, SpecSelector selector, String noStockMessage) {
        return new SpecPopupBuilder(activity, image, goods, noStockMessage);
    }

    public SpecPopupBuilder setImageLoader(SpecImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /**
     * Calls show(), so every other setting has to be made before this call.
     */
    public SpecPopupBuilder setSelectListener(SpecSelectListener listener) {
        this.listener = listener;
        show();
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_goods_spec;
    }

    @Override
    protected void onCreate() {
        if (imageLoader != null) {
            imageLoader.loadImage(findViewById(R.id.iv_goods_image), image);
        }
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + goods.goods_price);
        LinearLayout attrs = findViewById(R.id.ll_specs);
        for (int i = 0; SpecSelector.attrs != null && i < SpecSelector.attrs.size(); i++) {
            SpecSelector.Attr attr = SpecSelector.attrs.get(i);
            TextView name = new TextView(getContext());
            name.setText(attr.name);
            attrs.addView(name);
            RadioGroup group = new RadioGroup(getContext());
            group.setOrientation(RadioGroup.HORIZONTAL);
            for (SpecSelector.Attr.Value value : attr.list) {
                RadioButton button = new RadioButton(getContext());
                button.setText(value.name);
                // The tag carries the Value so confirm can read its id and name back from the
                // checked button.
                button.setTag(value);
                group.addView(button);
            }
            groups.add(group);
            attrs.addView(group);
        }
        TextView count = findViewById(R.id.tv_count);
        count.setText(String.valueOf(quantity));
        findViewById(R.id.tv_minus).setOnClickListener(v -> count.setText(String.valueOf(quantity = Math.max(1, quantity - 1))));
        findViewById(R.id.tv_plus).setOnClickListener(v -> count.setText(String.valueOf(++quantity)));
        findViewById(R.id.tv_confirm).setOnClickListener(this::confirm);
    }

    public void confirm(View view) {
        List<String> ids = new ArrayList<>();
        List<SpecPick.Group.Option> options = new ArrayList<>();
        for (RadioGroup group : groups) {
            // With nothing checked the id is -1 (View.NO_ID), for which findViewById gives null,
            // so an attribute left unchosen stops the confirm with a prompt.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            if (checked == null) {
                Toast.makeText(getContext(), "请选择规格", Toast.LENGTH_SHORT).show();
                return;
            }
            SpecSelector.Attr.Value value = (SpecSelector.Attr.Value) checked.getTag();
            ids.add(value.id);
            options.add(new SpecPick.Group.Option(value.id, value.name));
        }
        // find joins the ids with commas in attribute order, so choosing values 3 then 7 looks for
        // a combination whose comb field is "3,7".
        SpecSelector.Comb comb = SpecSelector.find(ids);
        // A missing combination and one with too little stock get the same message: with goods_num
        // 2 and quantity 3 the pick is refused.
        if (comb == null || comb.goods_num < quantity) {
            Toast.makeText(getContext(), noStockMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        // The sheet closes first, then the combination, count and chosen options go to the
        // listener.
        dismiss();
        listener.onSpecSelected(comb, quantity, options);
    }
}
