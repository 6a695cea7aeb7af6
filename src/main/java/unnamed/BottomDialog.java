package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** material's BottomSheetDialog under the name the village page uses. */
public class BottomDialog extends BottomSheetDialog {

    /**
     * The theme goes straight to BottomSheetDialog, where 0 takes the default theme.
     */
    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }
}
