package unnamed;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** XPopup's Builder under the nested name some screens build their popups by. */
public class PopupHelper {

    /**
     * Adds setDragEnabled and attach to unnamed.PopupBuilder, whose simple name it shares.
     */
    public static class PopupBuilder extends unnamed.PopupBuilder {

        public PopupBuilder(Context context) {
            super(context);
        }

        /** The popups here are laid over the window and never dragged: nothing to switch. */
        public PopupBuilder setDragEnabled(boolean enabled) {
            return this;
        }

        /**
         * Same as setPopupView: returns the built popup, which still needs show().
         */
        public BasePopupView attach(BasePopupView popup) {
            return asCustom(popup);
        }
    }
}
