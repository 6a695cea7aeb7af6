/*
 * Renders one cockpit tab as a column of plain text rows. A subclass picks which CockpitData list
 * to show by overriding items(), and the caller hands the data in through with(). initView reads
 * the data once; if the data or the chosen list is null, no rows are drawn.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** One tab of the village cockpit: its figures, a name and a value a row. */
public abstract class CockpitPartFragment<P extends BasePresenter> extends BaseFragment2<P> {

    public CockpitData data;

    public abstract List<CockpitData.Item> items();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cockpit_part;
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        LinearLayout rows = view.findViewById(R.id.ll_items);
        if (data == null || items() == null) return;
        for (CockpitData.Item item : items()) {
            TextView row = new TextView(context);
            row.setPadding(0, 12, 0, 12);
            // Each row is the name, a full-width colon, then the value, e.g. name 人口 and value
            // 1200 give 人口：1200.
            row.setText(item.name + "：" + item.value);
            rows.addView(row);
        }
    }

    /**
     * Returns this, cast to whatever fragment type the caller assigns it to, so a subclass can be
     * created and fed in one expression. The cast is unchecked, so a wrong target type fails with
     * ClassCastException at the caller's assignment.
     */
    public <F extends CockpitPartFragment<?>> F with(CockpitData data) {
        this.data = data;
        return (F) this;
    }
}
