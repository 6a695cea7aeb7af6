package unnamed;

import android.content.Context;
import android.view.View;

/** XPopup under the name some screens build popups by. */
public class Popup {

    /**
     * Shares its simple name with unnamed.PopupBuilder, hence the full name after extends.
     */
    public static class PopupBuilder extends unnamed.PopupBuilder {

        public PopupBuilder(Context context) {
            super(context);
        }

        /** An attached popup lies under the view it is attached to. */
        public PopupBuilder attachTo(View view) {
            // Same as setAnchor in the base class.
            atView(view);
            return this;
        }
    }
}
