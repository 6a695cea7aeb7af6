/*
 * Concrete binding for the sign-in calendar layout; its name differs from its abstract base only
 * in letter case. The constructor casts slots 1 to 4 of the five-slot mapBindings array into the
 * calendar view, the back icon and two texts, and keeps slot 0 as the root. The dirty flag only
 * records whether invalidateAll asked for a rebind.
 */
package unnamed;

import com.ralvonex.zhengecun.calendar.CalendarNowMonthUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;

public class ActivitySigninCalendarBinding extends ActivitySignInCalendarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks a fresh binding as pending even before the constructor's own invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // calendar_view maps to slot 1 and is cast to CalendarNowMonthUtils, so the layout must
        // use that view type under this id.
        sViewsWithIds.put(R.id.calendar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.tv_sign_num, 4);
    }

    public ActivitySigninCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public ActivitySigninCalendarBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (CalendarNowMonthUtils) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
