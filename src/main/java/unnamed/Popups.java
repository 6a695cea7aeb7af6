package unnamed;

import android.content.Context;

/** XPopup's Builder under the names Popups.Builder and Popups.PopupBuilder (also PopupFactory.PopupBuilder). */
public class Popups {

    /**
     * Neither nested class adds anything, so both names build the same popups.
     */
    public static class Builder extends unnamed.PopupBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    public static class PopupBuilder extends unnamed.PopupBuilder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
