/*
 * Abstract binding base for a sign-in calendar screen. It holds a CalendarNowMonthUtils view, a
 * back icon and two count texts as public final fields. It declares no layout variables and reacts
 * to no field changes, and a subclass supplies the views already cast.
 */
package unnamed;

import com.ralvonex.zhengecun.calendar.CalendarNowMonthUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySignInCalendarBinding extends ViewDataBinding {
    public final CalendarNowMonthUtils calendarView;
    public final ImageView ivBack;
    public final TextView tvCount;
    public final TextView tvSignNum;

    protected ActivitySignInCalendarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CalendarNowMonthUtils calendarView,
            ImageView ivBack,
            TextView tvCount,
            TextView tvSignNum) {
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.tvSignNum = tvSignNum;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, as no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
