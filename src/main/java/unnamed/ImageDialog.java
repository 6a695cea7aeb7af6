package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog that shows the given view (a picture at full width). */
public class ImageDialog extends Dialog {

    /**
     * The style is the dialog's theme; the view becomes its whole content.
     */
    public ImageDialog(Context context, int width, int height, View view, int style) {
        super(context, style);
        setContentView(view);
    }
}
