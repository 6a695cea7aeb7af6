package com.ralvonex.zhengecun.ui.index.recommend.smallvideo;

import unnamed.BasePresenter;
import unnamed.SmallVideoView;

/** The short-video screens' presenter. */
public class SmallVideoPreSenter extends BasePresenter<SmallVideoView> {
}
