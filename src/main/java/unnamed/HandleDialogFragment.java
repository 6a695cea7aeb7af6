/*
 * Dialog fragment that collects a text describing how a letter was handled and sends it together
 * with the letter id passed in through newInstance. An empty or whitespace-only entry is rejected
 * with a toast. The request result is shown as a toast, and the dialog closes only on success, so
 * the user can correct the text and try again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.ralvonex.zhengecun.R;

/** The manager writes how a letter was handled (mailbox/handle_mail). */
public class HandleDialogFragment extends DialogFragment {

    public static HandleDialogFragment newInstance(String mailId) {
        HandleDialogFragment fragment = new HandleDialogFragment();
        Bundle bundle = new Bundle();
        // The id travels in the arguments bundle, so it survives recreation; it is read back with
        // requireArguments when confirming.
        bundle.putString("mail_id", mailId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_handle_letter, container, false);
        EditText remark = view.findViewById(R.id.et_reason);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (StringUtils2.isEmpty(remark.getText().toString().trim())) {
                Toast.makeText(getContext(), "请填写处理结果", Toast.LENGTH_SHORT).show();
                return;
            }
            // Each tap starts a new request. The result is observed with this fragment as
            // lifecycle owner, and the trimmed text is what gets sent.
            ApiClient.getInstance().handleMailSimple(requireArguments().getString("mail_id"), remark.getText().toString().trim()).observe(this, response -> {
                Toast.makeText(getContext(), response.isSuccess() ? "已处理" : response.message, Toast.LENGTH_SHORT).show();
                if (response.isSuccess()) dismiss();
            });
        });
        return view;
    }
}
