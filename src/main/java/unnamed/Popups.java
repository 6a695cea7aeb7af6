package unnamed;

import android.content.Context;

/** XPopup's Builder under the name Popups.PopupBuilder. */
public class Popups {

    public static class PopupBuilder extends unnamed.PopupBuilder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
