package unnamed;

import com.tencent.qcloud.ugckit.module.effect.bgm.TCMusicInfo;

import java.util.List;

/** A page of background music. */
public class BgmListData {
    /**
     * Null until filled. The items are UGCKit's own music type.
     */
    public List<TCMusicInfo> data;
}
