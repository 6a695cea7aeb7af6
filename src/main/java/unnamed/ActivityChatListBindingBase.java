/*
 * Abstract holder for eighteen view references, each a public final field assigned once from the
 * constructor argument of the same name. A subclass such as ActivityChatListBinding finds the
 * views and passes them in; this class only stores them and tells ViewDataBinding that it has no
 * variables and no observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityChatListBindingBase extends ViewDataBinding {
    /**
     * Field order follows the argument order, which ActivityChatListBinding fills from slots 1 to
     * 18 in turn; the fields are final, so a view cannot be replaced after construction.
     */
    public final Button btnPressToSpeak;
    public final CheckBox cbMore;
    public final CheckBox cbVoice;
    public final EditText etContent;
    public final ImageView ivBack;
    public final ImageView ivCloseFollowTip;
    public final ImageView ivInfo;
    public final ImageView ivPicture;
    public final LinearLayout layoutFollowTip;
    public final LinearLayout layoutInputExtra;
    public final LinearLayout layoutMore;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvBlacklist;
    public final TextView tvFollow;
    public final TextView tvMutualFollowTip;
    public final TextView tvTitle;
    public final VoiceRecorderView voiceRecorderView;

    protected ActivityChatListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnPressToSpeak,
            CheckBox cbMore,
            CheckBox cbVoice,
            EditText etContent,
            ImageView ivBack,
            ImageView ivCloseFollowTip,
            ImageView ivInfo,
            ImageView ivPicture,
            LinearLayout layoutFollowTip,
            LinearLayout layoutInputExtra,
            LinearLayout layoutMore,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView tvBlacklist,
            TextView tvFollow,
            TextView tvMutualFollowTip,
            TextView tvTitle,
            VoiceRecorderView voiceRecorderView) {
        // Must come first, as Java requires, with the root and the count of observed fields;
        // ActivityChatListBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        // Plain copies of the references with no checks, so a null argument leaves a null field.
        this.btnPressToSpeak = btnPressToSpeak;
        this.cbMore = cbMore;
        this.cbVoice = cbVoice;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivCloseFollowTip = ivCloseFollowTip;
        this.ivInfo = ivInfo;
        this.ivPicture = ivPicture;
        this.layoutFollowTip = layoutFollowTip;
        this.layoutInputExtra = layoutInputExtra;
        this.layoutMore = layoutMore;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvBlacklist = tvBlacklist;
        this.tvFollow = tvFollow;
        this.tvMutualFollowTip = tvMutualFollowTip;
        this.tvTitle = tvTitle;
        this.voiceRecorderView = voiceRecorderView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
