/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): a background music and its download state */
package com.tencent.qcloud.ugckit.module.effect.bgm;

public class TCMusicInfo {

    public String music_name;
    public String music_url;
    public String localPath;
    /** 1 not downloaded, 2 downloading, 3 downloaded. */
    public int down_status = 1;
    public int progress;
    public boolean isPlaying;
}
