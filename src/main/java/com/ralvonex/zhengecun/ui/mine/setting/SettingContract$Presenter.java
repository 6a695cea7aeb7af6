/*
 * Abstract presenter base for the settings screen, typed to SettingView.
 */
package com.ralvonex.zhengecun.ui.mine.setting;

import unnamed.SettingView;
import unnamed.BasePresenter;

public abstract class SettingContract$Presenter extends BasePresenter<SettingView> {
}
