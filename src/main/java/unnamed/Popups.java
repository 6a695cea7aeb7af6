package unnamed;

import android.content.Context;

/** XPopup's Builder under the name Popups.Builder (also PopupFactory.PopupBuilder). */
public class Popups {

    public static class Builder extends PopupBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
