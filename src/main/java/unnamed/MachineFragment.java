/*
 * initArguments reads the machine number and flag, and initView builds the product list and starts
 * two separate requests: one sets the title, the other fills the rows. Tapping a row orders that
 * product from the same machine and shows the result as a toast. Every request is observed with
 * this fragment as the lifecycle owner, so replies arriving after it is destroyed are not
 * delivered.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

/**
 * A vending machine whose code was scanned: its name (machine/info) and the goods it holds (machine/list);
 * a good tapped is ordered from it (machine/create).
 */
public class MachineFragment extends BaseFragment {

    /**
     * The scanned machine's number, used by the info, list and order requests.
     */
    public String machineNumber;
    /**
     * Read from the arguments and stored; the code here does not read it further.
     */
    public boolean fromMine;
    public BaseQuickAdapter<MachineListData.Product, BaseViewHolder> adapter;

    public static MachineFragment newInstance(String machineNumber, boolean fromMine) {
        MachineFragment fragment = new MachineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("machineNumber", machineNumber);
        bundle.putBoolean("fromMine", fromMine);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        machineNumber = bundle.getString("machineNumber");
        fromMine = bundle.getBoolean("fromMine");
    }

    @Override
    public void initView(View view) {
        backView.setVisibility(View.VISIBLE);
        adapter = new BaseQuickAdapter<MachineListData.Product, BaseViewHolder>(R.layout.item_mine_list) {
            @Override
            protected void convert(BaseViewHolder helper, MachineListData.Product item) {
                helper.setText(R.id.tv_name, item.product_name).setText(R.id.tv_desc, item.price);
                // The listener is set on every bind, so a reused row orders the product it now
                // shows.
                helper.itemView.setOnClickListener(v -> order(item));
            }
        };
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        ApiClient.getInstance().getMachineInfo(machineNumber).observe(this, response -> {
            // A failure, or a success with no data, shows the reply's message as a toast and
            // leaves the title unchanged.
            if (response.isSuccess() && response.data != null) {
                tvTitle.setText(response.data.machine_name);
            } else {
                showToast(response.message);
            }
        });
        ApiClient.getInstance().getMachineList(machineNumber).observe(this, response -> {
            // A failed list request changes nothing and shows no message.
            if (response.isSuccess() && response.data != null) {
                adapter.setNewData(response.data.list);
            }
        });
    }

    public void order(MachineListData.Product product) {
        // Each tap sends its own request; on success a fixed text is toasted, otherwise the
        // server's message.
        ApiClient.getInstance().createMachine(machineNumber, product.product_id).observe(this, response ->
                showToast(response.isSuccess() ? "下单成功" : response.message));
    }
}
