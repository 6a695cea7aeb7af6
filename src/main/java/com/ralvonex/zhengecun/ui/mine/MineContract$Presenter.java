/*
 * Specializes BasePresenter to MineView so presenters for that view can extend it.
 */
package com.ralvonex.zhengecun.ui.mine;

import unnamed.BasePresenter;
import unnamed.MineView;

public abstract class MineContract$Presenter extends BasePresenter<MineView> {
    public MineContract$Presenter() {
    }
}
