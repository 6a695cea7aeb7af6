package unnamed;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A list laid under a view; its builder is XPopup's under the names the filter bars use. */
public class AttachPopup {

    /**
     * Each method returns this, so the calls chain like XPopup's own.
     */
    public static class PopupBuilder extends XPopup.Builder {

        public PopupBuilder(Context context) {
            super(context);
        }

        public PopupBuilder hasShadowBackground(Boolean shadow) {
            hasShadowBg(shadow);
            return this;
        }

        /** No dimming means no shadow behind the list. */
        public PopupBuilder dimAmount(float amount) {
            // Any positive amount only turns the shadow on. Its strength is not set from the
            // amount.
            hasShadowBg(amount > 0);
            return this;
        }

        public PopupBuilder attachTo(View anchor) {
            atView(anchor);
            return this;
        }

        public AttachListPopupView asList(String[] items, int[] icons, OnSelectListener listener, int layoutId, int itemLayoutId, int gravity) {
            return asAttachList(items, icons, listener);
        }
    }
}
