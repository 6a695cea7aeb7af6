/*
 * Abstract presenter type for the music screen, bound to a MusicView.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.music;

import unnamed.BasePresenter;
import unnamed.MusicView;

public abstract class MusicContract$Presenter extends BasePresenter<MusicView> {
}
