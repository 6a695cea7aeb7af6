/*
 * Abstract presenter base for the mine bottom list, typed to MineBottomView.
 */
package com.ralvonex.zhengecun.ui.mine.minebottom;

import unnamed.BasePresenter;
import unnamed.MineBottomView;

public abstract class MineBottomContract$Presenter extends BasePresenter<MineBottomView> {
}
