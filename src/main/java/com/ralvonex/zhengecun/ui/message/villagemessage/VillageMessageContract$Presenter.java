/*
 * Abstract presenter tying BasePresenter to VillageMessageView; adds no members itself.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage;

import unnamed.BasePresenter;
import unnamed.VillageMessageView;

public abstract class VillageMessageContract$Presenter extends BasePresenter<VillageMessageView> {

}
