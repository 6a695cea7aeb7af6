/*
 * Drop-down popup listing village names in a RecyclerView of one-line rows. The constructor
 * inflates popup_village, builds the adapter and feeds it the list; a tap passes the village at
 * that position to the listener. The listener is read only at tap time, so it may be set after
 * construction but before any tap.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** The user's villages dropped down under the current one; a tap hands the chosen village to the listener. */
public class VillagePopup extends PopupWindow {

    public interface OnVillageSelectedListener {
        void onVillageSelected(VillageBeanData.VillageBean village);
    }

    public OnVillageSelectedListener listener;

    public VillagePopup(Context context, List<VillageBeanData.VillageBean> villages) {
        // Spans the parent's width and wraps its height; true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_village, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An opaque white background drawable.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        BaseQuickAdapter2<VillageBeanData.VillageBean> adapter = new BaseQuickAdapter2<VillageBeanData.VillageBean>(context, android.R.layout.simple_list_item_1) {
            // The platform's simple_list_item_1 row has a TextView as its root, hence the cast of
            // the whole item view.
            @Override
            public void convert(View itemView, VillageBeanData.VillageBean item, int position) {
                ((TextView) itemView).setText(item.village_name);
            }
        };
        // The village is looked up in the same list at tap time; if no listener was set, this call
        // throws a NullPointerException.
        adapter.setOnItemClickListener((v, position) -> listener.onVillageSelected(villages.get(position)));
        RecyclerView list = getContentView().findViewById(R.id.rv_village);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Data is given last, after the layout manager and adapter are attached.
        adapter.setNewData(villages);
    }

    public void setOnVillageSelectedListener(OnVillageSelectedListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
