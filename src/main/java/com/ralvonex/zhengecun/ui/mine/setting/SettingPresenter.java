/*
 * Presenter for the settings screen that adds nothing to its inherited SettingContract$Presenter
 * behavior.
 */
package com.ralvonex.zhengecun.ui.mine.setting;

public class SettingPresenter extends SettingContract$Presenter {

}
