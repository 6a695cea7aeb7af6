/*
 * Abstract data-binding holder for the health declaration form. Its constructor stores every view
 * the form uses: back and share icons, the submit button, six yes/no check box pairs with matching
 * text labels, three health-code colour boxes with labels, an agreement box, three text inputs and
 * display texts. setOnClickListener gives one listener to the submit button, every check box and
 * every choice label, so a single handler must tell them apart by view. The generic variable and
 * field-change hooks do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VillagerHealthyBinding extends ViewDataBinding {
    /**
     * Back and share icons are stored, but setOnClickListener does not give them the listener.
     */
    public final ImageView btnBack;
    public final ImageView btnShare;
    public final Button btnSubmit;
    /**
     * Each question has a No and a Yes box. Nothing in this class keeps only one of a pair
     * checked; that is left to whatever handles the clicks.
     */
    public final CheckBox cbAbnormalNo;
    public final CheckBox cbAbnormalYes;
    public final CheckBox cbAbroadNo;
    public final CheckBox cbAbroadYes;
    /**
     * A single box rather than a pair; it receives the same listener as the choices.
     */
    public final CheckBox cbAgree;
    /**
     * Three colour choices for the health code rather than a yes/no pair.
     */
    public final CheckBox cbCodeGreen;
    public final CheckBox cbCodeRed;
    public final CheckBox cbCodeYellow;
    public final CheckBox cbContactNo;
    public final CheckBox cbContactYes;
    public final CheckBox cbRiskAreaNo;
    public final CheckBox cbRiskAreaYes;
    public final CheckBox cbRiskContactNo;
    public final CheckBox cbRiskContactYes;
    public final CheckBox cbSymptomNo;
    public final CheckBox cbSymptomYes;
    /**
     * Free-text inputs; no listener is set on them here.
     */
    public final EditText etContactArea;
    public final EditText etCountry;
    public final EditText etRiskArea;
    /**
     * Question labels (the …Label views) receive no listener, unlike the tappable No/Yes and
     * colour labels.
     */
    public final TextView tvAbnormalLabel;
    public final TextView tvAbnormalNo;
    public final TextView tvAbnormalYes;
    public final TextView tvAbroadLabel;
    public final TextView tvAbroadNo;
    public final TextView tvAbroadYes;
    public final TextView tvCodeGreen;
    public final TextView tvCodeRed;
    public final TextView tvCodeYellow;
    public final TextView tvContactLabel;
    public final TextView tvContactNo;
    public final TextView tvContactYes;
    public final TextView tvHealthCodeLabel;
    /**
     * Display-only texts for the person; none of them gets a listener.
     */
    public final TextView tvMobile;
    public final TextView tvName;
    public final TextView tvRiskAreaLabel;
    public final TextView tvRiskAreaNo;
    public final TextView tvRiskAreaYes;
    public final TextView tvRiskContactLabel;
    public final TextView tvRiskContactNo;
    public final TextView tvRiskContactYes;
    public final TextView tvSex;
    public final TextView tvSymptomLabel;
    public final TextView tvSymptomNo;
    public final TextView tvSymptomYes;
    /**
     * Title text, also given no listener.
     */
    public final TextView tvTitle;

    /**
     * Arguments arrive in the same order as the fields and are only stored; a null view is kept as
     * is and fails later, when it is used.
     */
    protected VillagerHealthyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnBack,
            ImageView btnShare,
            Button btnSubmit,
            CheckBox cbAbnormalNo,
            CheckBox cbAbnormalYes,
            CheckBox cbAbroadNo,
            CheckBox cbAbroadYes,
            CheckBox cbAgree,
            CheckBox cbCodeGreen,
            CheckBox cbCodeRed,
            CheckBox cbCodeYellow,
            CheckBox cbContactNo,
            CheckBox cbContactYes,
            CheckBox cbRiskAreaNo,
            CheckBox cbRiskAreaYes,
            CheckBox cbRiskContactNo,
            CheckBox cbRiskContactYes,
            CheckBox cbSymptomNo,
            CheckBox cbSymptomYes,
            EditText etContactArea,
            EditText etCountry,
            EditText etRiskArea,
            TextView tvAbnormalLabel,
            TextView tvAbnormalNo,
            TextView tvAbnormalYes,
            TextView tvAbroadLabel,
            TextView tvAbroadNo,
            TextView tvAbroadYes,
            TextView tvCodeGreen,
            TextView tvCodeRed,
            TextView tvCodeYellow,
            TextView tvContactLabel,
            TextView tvContactNo,
            TextView tvContactYes,
            TextView tvHealthCodeLabel,
            TextView tvMobile,
            TextView tvName,
            TextView tvRiskAreaLabel,
            TextView tvRiskAreaNo,
            TextView tvRiskAreaYes,
            TextView tvRiskContactLabel,
            TextView tvRiskContactNo,
            TextView tvRiskContactYes,
            TextView tvSex,
            TextView tvSymptomLabel,
            TextView tvSymptomNo,
            TextView tvSymptomYes,
            TextView tvTitle) {
        // The base class receives the component, root and local field count before any view is
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.btnSubmit = btnSubmit;
        this.cbAbnormalNo = cbAbnormalNo;
        this.cbAbnormalYes = cbAbnormalYes;
        this.cbAbroadNo = cbAbroadNo;
        this.cbAbroadYes = cbAbroadYes;
        this.cbAgree = cbAgree;
        this.cbCodeGreen = cbCodeGreen;
        this.cbCodeRed = cbCodeRed;
        this.cbCodeYellow = cbCodeYellow;
        this.cbContactNo = cbContactNo;
        this.cbContactYes = cbContactYes;
        this.cbRiskAreaNo = cbRiskAreaNo;
        this.cbRiskAreaYes = cbRiskAreaYes;
        this.cbRiskContactNo = cbRiskContactNo;
        this.cbRiskContactYes = cbRiskContactYes;
        this.cbSymptomNo = cbSymptomNo;
        this.cbSymptomYes = cbSymptomYes;
        this.etContactArea = etContactArea;
        this.etCountry = etCountry;
        this.etRiskArea = etRiskArea;
        this.tvAbnormalLabel = tvAbnormalLabel;
        this.tvAbnormalNo = tvAbnormalNo;
        this.tvAbnormalYes = tvAbnormalYes;
        this.tvAbroadLabel = tvAbroadLabel;
        this.tvAbroadNo = tvAbroadNo;
        this.tvAbroadYes = tvAbroadYes;
        this.tvCodeGreen = tvCodeGreen;
        this.tvCodeRed = tvCodeRed;
        this.tvCodeYellow = tvCodeYellow;
        this.tvContactLabel = tvContactLabel;
        this.tvContactNo = tvContactNo;
        this.tvContactYes = tvContactYes;
        this.tvHealthCodeLabel = tvHealthCodeLabel;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvRiskAreaLabel = tvRiskAreaLabel;
        this.tvRiskAreaNo = tvRiskAreaNo;
        this.tvRiskAreaYes = tvRiskAreaYes;
        this.tvRiskContactLabel = tvRiskContactLabel;
        this.tvRiskContactNo = tvRiskContactNo;
        this.tvRiskContactYes = tvRiskContactYes;
        this.tvSex = tvSex;
        this.tvSymptomLabel = tvSymptomLabel;
        this.tvSymptomNo = tvSymptomNo;
        this.tvSymptomYes = tvSymptomYes;
        this.tvTitle = tvTitle;
    }

    /**
     * Registers one listener on 32 views: the submit button, all 16 check boxes and all 15 choice
     * labels. Since a View keeps a single click listener, calling this again replaces the listener
     * on each of them.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        btnSubmit.setOnClickListener(listener);
        // For a check box, the platform toggles the checked state before the listener runs, so the
        // handler already sees the new state.
        cbAbnormalNo.setOnClickListener(listener);
        cbAbnormalYes.setOnClickListener(listener);
        cbAbroadNo.setOnClickListener(listener);
        cbAbroadYes.setOnClickListener(listener);
        cbAgree.setOnClickListener(listener);
        cbCodeGreen.setOnClickListener(listener);
        cbCodeRed.setOnClickListener(listener);
        cbCodeYellow.setOnClickListener(listener);
        cbContactNo.setOnClickListener(listener);
        cbContactYes.setOnClickListener(listener);
        cbRiskAreaNo.setOnClickListener(listener);
        cbRiskAreaYes.setOnClickListener(listener);
        cbRiskContactNo.setOnClickListener(listener);
        cbRiskContactYes.setOnClickListener(listener);
        cbSymptomNo.setOnClickListener(listener);
        cbSymptomYes.setOnClickListener(listener);
        // These labels are plain TextViews, so a tap on one changes no box by itself; any checking
        // must come from the listener.
        tvAbnormalNo.setOnClickListener(listener);
        tvAbnormalYes.setOnClickListener(listener);
        tvAbroadNo.setOnClickListener(listener);
        tvAbroadYes.setOnClickListener(listener);
        tvCodeGreen.setOnClickListener(listener);
        tvCodeRed.setOnClickListener(listener);
        tvCodeYellow.setOnClickListener(listener);
        tvContactNo.setOnClickListener(listener);
        tvContactYes.setOnClickListener(listener);
        tvRiskAreaNo.setOnClickListener(listener);
        tvRiskAreaYes.setOnClickListener(listener);
        tvRiskContactNo.setOnClickListener(listener);
        tvRiskContactYes.setOnClickListener(listener);
        tvSymptomNo.setOnClickListener(listener);
        tvSymptomYes.setOnClickListener(listener);
    }

    /**
     * Returns false for every id, so no binding variable is accepted through this path.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observed field is tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
