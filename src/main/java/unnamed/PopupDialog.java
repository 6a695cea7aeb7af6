package unnamed;

import android.content.Context;

/** XPopup's Builder under the name PopupDialog.PopupBuilder. */
public class PopupDialog {

    /**
     * Adds nothing to unnamed.PopupBuilder. The full name is needed because the two share a simple
     * name.
     */
    public static class PopupBuilder extends unnamed.PopupBuilder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
