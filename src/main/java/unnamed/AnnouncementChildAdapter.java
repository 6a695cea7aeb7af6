package unnamed;

import android.content.Context;
import android.view.View;

/** Notices: title, author and time, and whether the user has read it. */
public class AnnouncementChildAdapter extends BaseQuickAdapter2<NoticeItem> {

    public AnnouncementChildAdapter(Context context) {
        super(context, com.ralvonex.zhengecun.R.layout.item_notice);
    }

    @Override
    public void convert(View itemView, NoticeItem item, int position) {
        // Uses the same row binding as the news list, so both lists look alike.
        NewsChildAdapter.show(itemView, item);
    }
}
