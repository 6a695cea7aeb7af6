package unnamed;

import android.content.Context;

import com.lxj.xpopup.XPopup;

/** XPopup's Builder, under the two names the screens build popups by. */
public class PopupBuilder extends XPopup.Builder {

    public PopupBuilder(Context context) {
        super(context);
    }

    public static class Builder extends PopupBuilder {

        public Builder(Context context) {
            super(context);
        }
    }
}
