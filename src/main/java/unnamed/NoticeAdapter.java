package unnamed;

import android.content.Context;

import java.util.List;

/** A village page's notices: title and time; a tap opens the notice. */
public class NoticeAdapter extends VillageOutNoticeAdapter {

    public interface OnNoticeClickListener {
        void onNoticeItemClick(int position);
    }

    public NoticeAdapter(Context context) {
        super(context);
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        // Only the position reaches the listener, which looks the notice up itself.
        setOnItemClickListener((view, position) -> listener.onNoticeItemClick(position));
    }

    public void setItems(List<VillageOutNoticeResult.Notice> items) {
        // Replaces every row with items.
        setNewData(items);
    }
}
