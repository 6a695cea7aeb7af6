/*
 * Abstract presenter base for the music-picker screen, typed to VideoBGMView.
 */
package com.ralvonex.zhengecun.ui.main.smallvideo.videoediter.bgm;

import unnamed.BasePresenter;
import unnamed.VideoBGMView;

public abstract class VideoBGMContract$Presenter extends BasePresenter<VideoBGMView> {
}
