/*
 * Lets a manager hand a letter on to another manager of the same village. newInstance stores the
 * letter id in the arguments, and onCreateView reads it back, builds the list and loads the
 * village's managers into it. Tapping one calls assign. On success, assign posts a
 * DetailRefreshEvent and closes the fragment, whether it is shown as a dialog or added as a plain
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import org.greenrobot.eventbus.EventBus;

/** Hands a letter on to another manager of the village: lists them, a tap assigns the letter. */
public class TransferDialogFragment extends DialogFragment {

    /**
     * Set from the arguments in onCreateView; assign relies on it.
     */
    public String mailId;

    public static TransferDialogFragment newInstance(String mailId) {
        TransferDialogFragment fragment = new TransferDialogFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments rather than only in a field, so the id survives the fragment being
        // recreated.
        bundle.putString("mail_id", mailId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mailId = requireArguments().getString("mail_id");
        View view = inflater.inflate(R.layout.dialog_transfer, container, false);
        // A clickable root takes touches itself, so taps on its empty parts don't reach the views
        // underneath.
        view.setClickable(true);
        BaseQuickAdapter2<VillageAdminList.Admin> adapter = new BaseQuickAdapter2<VillageAdminList.Admin>(getContext(), R.layout.item_search_bind) {
            @Override
            public void convert(View itemView, VillageAdminList.Admin item, int position) {
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.fullname);
            }
        };
        // The tapped manager's id is read from the adapter's current data at the time of the tap.
        adapter.setOnItemClickListener((v, position) -> assign(adapter.getData().get(position).customer_id));
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Loads the managers of the signed-in user's village.
        ApiClient.getApi().getVillageAdminList(UserManager.getInstance().getVillageId()).enqueue(new ApiCallback<VillageAdminList>() {
            @Override
            public void onSuccess(VillageAdminList admins) {
                adapter.setNewData(admins.data);
            }

            @Override
            public void onFailure(String message) {
                // The reply can arrive after the fragment is detached, when there is no context to
                // show a toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    public final void assign(String customerId) {
        ApiClient.getApi().assignMailbox(mailId, customerId).observe(this, response -> {
            // Success shows a fixed confirmation; failure shows the server's message and leaves
            // the list open for another try.
            Toast.makeText(getContext(), response.isSuccess() ? "已交办" : response.message, Toast.LENGTH_SHORT).show();
            if (response.isSuccess()) {
                EventBus.getDefault().post(new DetailRefreshEvent());
                // getShowsDialog is true when the fragment was shown with show(); otherwise it is
                // popped from the parent's back stack.
                if (getShowsDialog()) {
                    dismiss();
                } else {
                    getParentFragmentManager().popBackStack();
                }
            }
        });
    }
}
