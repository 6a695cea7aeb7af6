/*
 * Binds a LinearLayout-rooted layout to eighteen views found by id and passes them to
 * ActivityChatListBindingBase. The first constructor lets mapBindings walk the tree into a
 * nineteen-slot array indexed by sViewsWithIds; the second casts each slot to the type the base
 * constructor expects, in slot order. No variables are bound: invalidateAll sets the dirty flag
 * and requests a rebind, executeBindings only clears it again, and hasPendingBindings reports
 * which of the two happened last.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.ralvonex.zhengecun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityChatListBinding extends ActivityChatListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means pending; it is read and written only inside blocks synchronized on this.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Eighteen ids in alphabetical order take slots 1 to 18: btn_press_to_speak is 1,
        // voice_recorder_view is 18. Slot 0 is the root.
        sViewsWithIds.put(R.id.btn_press_to_speak, 1);
        sViewsWithIds.put(R.id.cb_more, 2);
        sViewsWithIds.put(R.id.cb_voice, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_close_follow_tip, 6);
        sViewsWithIds.put(R.id.iv_info, 7);
        sViewsWithIds.put(R.id.iv_picture, 8);
        sViewsWithIds.put(R.id.layout_follow_tip, 9);
        sViewsWithIds.put(R.id.layout_input_extra, 10);
        sViewsWithIds.put(R.id.layout_more, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.tv_blacklist, 14);
        sViewsWithIds.put(R.id.tv_follow, 15);
        sViewsWithIds.put(R.id.tv_mutual_follow_tip, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.voice_recorder_view, 18);
    }

    public ActivityChatListBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is one slot per mapped id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                sIncludes, sViewsWithIds));
    }

    public ActivityChatListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Cast order must follow slot numbers, since neighbours share types: slots 2 and 3 are
        // both CheckBox (cb_more, cb_voice), 5 to 8 ImageView, 9 to 11 LinearLayout and 14 to 17
        // TextView. Swapping two ids in the map without swapping these lines would put views into
        // the wrong fields with no exception.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , (EditText) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[12]
                , (SmartRefreshLayout) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (VoiceRecorderView) bindings[18]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, after all fields are set, because it starts the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The rebind sets nothing on the views; it only marks the binding clean.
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
            // Set under the lock, while requestRebind is called outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
