/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): a background music and its download state */
package com.tencent.qcloud.ugckit.module.effect.bgm;

public class TCMusicInfo {

    public String music_name;
    public String music_url;
    public String localPath;
    public int down_status;
    public int progress;
    public boolean isPlaying;
}
