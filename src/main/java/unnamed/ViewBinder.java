/*
 * Static forwarders to DataBindingUtil. setContentView and bind(activity, layout) both inflate the
 * layout as the activity's content and return its generated binding, while bind(view) binds a view
 * that is already inflated.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil under the name the screens use; bind(activity, layout) also shows the layout. */
public class ViewBinder {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View view) {
        return DataBindingUtil.bind(view);
    }

    public static <T extends ViewDataBinding> T bind(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
