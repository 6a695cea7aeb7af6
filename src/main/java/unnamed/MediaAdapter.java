package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;

import java.util.List;

/** MediaTagAdapter with the tag whose picture is iv_select_picture and remove mark iv_remove_picture. */
public class MediaAdapter<T extends LocalMedia> extends MediaTagAdapter<T> {

    public MediaAdapter(Context context) {
        // The picture and the remove mark use this layout's own ids.
        super(context, R.layout.item_media_pick, R.id.iv_select_picture, R.id.iv_remove_picture);
    }

    public void setData(List<T> list) {
        // Replaces every picture with the given list.
        setItems(list);
    }
}
