package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog in the middle of the screen showing the view it is given. */
public class CenterDialog extends Dialog {

    public CenterDialog(Context context) {
        // Uses the default theme and has no content view until the caller sets one.
        super(context);
    }
}
