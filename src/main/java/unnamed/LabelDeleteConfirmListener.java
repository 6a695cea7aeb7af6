package unnamed;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ralvonex.zhengecun.bean.VillagerLabelList;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.label.LabelFragment;

/** The label list's "delete this label?" answered yes: the label at that row goes. */
public class LabelDeleteConfirmListener implements OnConfirmListener {
    private final LabelFragment fragment;
    private final int position;

    public LabelDeleteConfirmListener(LabelFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The row is looked up only on confirm, so the position must still hold the same label;
        // any other item type fails the cast.
        fragment.deleteLabel((VillagerLabelList.LabelList) fragment.adapter.getData().get(position));
    }
}
