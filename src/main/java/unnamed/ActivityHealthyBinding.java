/*
 * Binds a health declaration form with a LinearLayout root and 48 id-mapped views. These are back
 * and share ImageViews, a submit Button, sixteen CheckBoxes for yes/no answers and a health-code
 * colour, three EditTexts and twenty-six TextViews for labels, answer captions and fields such as
 * name, mobile and sex. mapBindings fills a 49-slot array, with the root in slot 0 and each id at
 * the slot given below. The second constructor casts slots 1 to 48, in order, into the parent
 * constructor. The only dynamic state is mDirtyFlags: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvonex.zhengecun.R;

public class ActivityHealthyBinding extends VillagerHealthyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Kept separately from the parent's views so the constructor can clear its tag.
     */
    public final LinearLayout rootLayout;

    static {
        // Ids are grouped by view type so the slots line up with the casts: slots 1-2 ImageView, 3
        // Button, 4-19 CheckBox, 20-22 EditText and 23-48 TextView. Adding a view means giving it
        // a slot, raising the count passed to mapBindings and adding a cast at the matching
        // argument position.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_share, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
        sViewsWithIds.put(R.id.cb_abnormal_no, 4);
        sViewsWithIds.put(R.id.cb_abnormal_yes, 5);
        sViewsWithIds.put(R.id.cb_abroad_no, 6);
        sViewsWithIds.put(R.id.cb_abroad_yes, 7);
        // For example, cb_agree takes slot 8, so the constructor reads bindings[8], casts it to
        // CheckBox and passes it as the eighth view argument.
        sViewsWithIds.put(R.id.cb_agree, 8);
        sViewsWithIds.put(R.id.cb_code_green, 9);
        sViewsWithIds.put(R.id.cb_code_red, 10);
        sViewsWithIds.put(R.id.cb_code_yellow, 11);
        sViewsWithIds.put(R.id.cb_contact_no, 12);
        sViewsWithIds.put(R.id.cb_contact_yes, 13);
        sViewsWithIds.put(R.id.cb_risk_area_no, 14);
        sViewsWithIds.put(R.id.cb_risk_area_yes, 15);
        sViewsWithIds.put(R.id.cb_risk_contact_no, 16);
        sViewsWithIds.put(R.id.cb_risk_contact_yes, 17);
        sViewsWithIds.put(R.id.cb_symptom_no, 18);
        sViewsWithIds.put(R.id.cb_symptom_yes, 19);
        // The EditTexts take slots 20-22, after all sixteen CheckBoxes.
        sViewsWithIds.put(R.id.et_contact_area, 20);
        sViewsWithIds.put(R.id.et_country, 21);
        sViewsWithIds.put(R.id.et_risk_area, 22);
        sViewsWithIds.put(R.id.tv_abnormal_label, 23);
        sViewsWithIds.put(R.id.tv_abnormal_no, 24);
        sViewsWithIds.put(R.id.tv_abnormal_yes, 25);
        sViewsWithIds.put(R.id.tv_abroad_label, 26);
        sViewsWithIds.put(R.id.tv_abroad_no, 27);
        sViewsWithIds.put(R.id.tv_abroad_yes, 28);
        sViewsWithIds.put(R.id.tv_code_green, 29);
        sViewsWithIds.put(R.id.tv_code_red, 30);
        sViewsWithIds.put(R.id.tv_code_yellow, 31);
        sViewsWithIds.put(R.id.tv_contact_label, 32);
        sViewsWithIds.put(R.id.tv_contact_no, 33);
        sViewsWithIds.put(R.id.tv_contact_yes, 34);
        sViewsWithIds.put(R.id.tv_health_code_label, 35);
        sViewsWithIds.put(R.id.tv_mobile, 36);
        sViewsWithIds.put(R.id.tv_name, 37);
        sViewsWithIds.put(R.id.tv_risk_area_label, 38);
        sViewsWithIds.put(R.id.tv_risk_area_no, 39);
        sViewsWithIds.put(R.id.tv_risk_area_yes, 40);
        sViewsWithIds.put(R.id.tv_risk_contact_label, 41);
        sViewsWithIds.put(R.id.tv_risk_contact_no, 42);
        sViewsWithIds.put(R.id.tv_risk_contact_yes, 43);
        sViewsWithIds.put(R.id.tv_sex, 44);
        sViewsWithIds.put(R.id.tv_symptom_label, 45);
        sViewsWithIds.put(R.id.tv_symptom_no, 46);
        sViewsWithIds.put(R.id.tv_symptom_yes, 47);
        sViewsWithIds.put(R.id.tv_title, 48);
    }

    public ActivityHealthyBinding(DataBindingComponent bindingComponent, View root) {
        // 49 is the root slot plus 48 ids; the array must be one larger than the highest slot, 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49,
                sIncludes, sViewsWithIds));
    }

    public ActivityHealthyBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Each cast must match the view's class
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (Button) bindings[3]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[10]
                , (CheckBox) bindings[11]
                , (CheckBox) bindings[12]
                , (CheckBox) bindings[13]
                , (CheckBox) bindings[14]
                , (CheckBox) bindings[15]
                , (CheckBox) bindings[16]
                , (CheckBox) bindings[17]
                , (CheckBox) bindings[18]
                , (CheckBox) bindings[19]
                , (EditText) bindings[20]
                , (EditText) bindings[21]
                , (EditText) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[47]
                , (TextView) bindings[48]
        );
        // Slot 0 is always the scanned root itself.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into the views, so a pass only marks the binding clean. The
        // lock keeps this write consistent with hasPendingBindings and invalidateAll on other
        // threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because the constructor
        // leaves the flag at 1.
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
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }
}
