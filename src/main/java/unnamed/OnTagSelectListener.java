package unnamed;

import android.view.View;

import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import java.util.List;

/** A tap in a FlowTagLayout: the view tapped and the index of its tag. */
public interface OnTagSelectListener {

    /**
     * The tapped layout comes along, so one listener can serve several layouts.
     */
    void onTagSelect(FlowTagLayout parent, View view, List<Integer> selectedList);
}
