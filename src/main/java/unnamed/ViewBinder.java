package unnamed;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil under the names the screens call: the activity shows the layout and gets its binding. */
public class ViewBinder {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
