/*
 * A full-width popup built from pop_map_menu. Each of its four buttons closes it, and three of
 * them also report the choice to the MenuListener set through setMenuListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralvonex.zhengecun.R;

/** The map page's menu at the bottom: navigate with AMap or Baidu Maps, or share the place. */
public class MapMenuPopup extends PopupWindow {

    public interface MenuListener {
        void navigateToAmap();

        void navigateToBaidu();

        void share();
    }

    private MenuListener listener;

    public MapMenuPopup(Context context) {
        // The last argument makes the popup focusable, so it takes touches and the Back key while
        // shown.
        super(LayoutInflater.from(context).inflate(R.layout.pop_map_menu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that taps outside the popup and the Back key can close it on
        // platform versions that require one.
        setBackgroundDrawable(new ColorDrawable());
        View view = getContentView();
        // dismiss runs before the callback, so the menu is gone by the time the listener acts;
        // setMenuListener must be called before any tap.
        view.findViewById(R.id.tv_amap).setOnClickListener(v -> { dismiss(); listener.navigateToAmap(); });
        view.findViewById(R.id.tv_baidu).setOnClickListener(v -> { dismiss(); listener.navigateToBaidu(); });
        view.findViewById(R.id.tv_share).setOnClickListener(v -> { dismiss(); listener.share(); });
        // Cancel only closes the popup and reports nothing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setMenuListener(MenuListener listener) {
        this.listener = listener;
    }
}
