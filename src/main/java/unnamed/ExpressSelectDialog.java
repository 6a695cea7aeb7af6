package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;

/**
 * The express number of a return parcel. Scanning its bar code needs the camera, a device that is not here:
 * the number is typed, and handed to the listener.
 */
public class ExpressSelectDialog extends DialogFragment {

    public interface Listener {
        void setExpressNo(String num);
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText number = new EditText(getActivity());
        number.setHint("快递单号");
        // The number is trimmed, and an empty entry is still handed on. The listener must be set
        // before OK is pressed.
        return new AlertDialog.Builder(getActivity()).setTitle("快递单号").setView(number)
                .setPositiveButton("确定", (d, which) -> listener.setExpressNo(number.getText().toString().trim()))
                .setNegativeButton("取消", null).create();
    }
}
