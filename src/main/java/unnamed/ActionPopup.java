/*
 * Inflates the scan result layout into a focusable, full-width PopupWindow, picks the name to show
 * from whichever constructor argument matches action, and reports a tap on open or cancel to the
 * listener. showAt places it at the bottom of the parent's window.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/**
 * The scanner's answer to a code: what the code names (a video 0, a user 1, a village 2, a good 3, a live 4 or 5,
 * a group-buy good 7, a village's villager check 8) and a button that opens it.
 */
public class ActionPopup extends PopupWindow {

    public interface Listener {
        void onActionSelected(int action);

        void onDismiss();
    }

    public final int action;
    private Listener listener;

    public ActionPopup(Activity activity, int action, AutherDetailResponse authInfo, VideoItem video, AutherDetailResponse user,
                       VillageInfo village, GoodsDetail goods, PlaybackInfo live, PinGoodsDetail pinGoods, Village checkVillage) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_scan_action, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.action = action;
        // Only the argument for the given action is read, so the others may be null. Any other
        // action (6, or 8 and up) shows checkVillage's village_name when one is given, else
        // authInfo's nickname; example: action 5 reads live.title.
        String name = action == 0 ? video.title
                : action == 1 ? user.nickname
                : action == 2 ? village.village_name
                : action == 3 ? goods.goods_name
                : action == 7 ? pinGoods.goods_name
                : action == 4 || action == 5 ? live.title
                : checkVillage != null ? checkVillage.village_name : authInfo.nickname;
        ((TextView) getContentView().findViewById(R.id.tv_scan_name)).setText(name);
        // The action fixed at construction is passed back; neither button dismisses the popup
        // itself, and both need the listener set first.
        getContentView().findViewById(R.id.tv_scan_open).setOnClickListener(v -> listener.onActionSelected(action));
        getContentView().findViewById(R.id.tv_scan_cancel).setOnClickListener(v -> listener.onDismiss());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
