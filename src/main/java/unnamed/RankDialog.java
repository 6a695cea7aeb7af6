/*
 * Bottom sheet listing a live room's goods in a two-column grid. onCreateDialog builds the view
 * and adapter, then requests the live's goods list and fills the adapter when the list arrives.
 * Tapping a cell opens that good's detail page with the source and liveId this dialog was built
 * with.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;

/** A live room's window: the goods it shows (from the live's goods list); a tap opens the good, bought through the live. */
public class RankDialog extends BottomSheetDialogFragment {

    /**
     * Passed unchanged to the detail screen; the no-argument constructor leaves it at 0.
     */
    public int source;
    /**
     * Used both for the goods request and for the detail screen; it is 0 when the no-argument
     * constructor was used.
     */
    public int liveId;
    public CommodityAdapter adapter;

    /**
     * The framework needs this constructor to re-create the fragment; it leaves source and liveId
     * at 0.
     */
    public RankDialog() {
    }

    public RankDialog(int source, int liveId) {
        this.source = source;
        this.liveId = liveId;
    }

    public void show(FragmentManager manager) {
        show(manager, "RankDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_live_goods, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("直播橱窗");
        adapter = new CommodityAdapter(requireContext(), 0);
        // The item is looked up at tap time, so it comes from whatever data the request callback
        // last set.
        adapter.setOnItemClickListener((v, position) -> CommodityDetailActivity.startDetailWithLive(requireContext(),
                adapter.getData().get(position).id, source, liveId));
        RecyclerView list = view.findViewById(R.id.rv_goods);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.setAdapter(adapter);
        dialog.setContentView(view);
        // The sheet is returned before the list arrives; the grid stays empty until onSuccess
        // replaces the adapter's data.
        ApiClient.getInstance().getLiveGoodsList(liveId).enqueue(new ApiCallback<LiveGoodsList>() {
            @Override
            public void onSuccess(LiveGoodsList data) {
                adapter.setNewData(data.data);
            }
        });
        return dialog;
    }
}
