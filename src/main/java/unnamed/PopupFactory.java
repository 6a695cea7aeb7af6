package unnamed;

import android.content.Context;

/** XPopup's Builder under the name PopupFactory.PopupBuilder. */
public class PopupFactory {

    /**
     * Adds nothing to unnamed.PopupBuilder, whose simple name it shares.
     */
    public static class PopupBuilder extends unnamed.PopupBuilder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
