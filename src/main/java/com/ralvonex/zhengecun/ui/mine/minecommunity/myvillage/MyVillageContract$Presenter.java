/*
 * Abstract presenter type for the village list, bound to MyVillageView.
 */
package com.ralvonex.zhengecun.ui.mine.minecommunity.myvillage;

import unnamed.BasePresenter;
import unnamed.MyVillageView;

public abstract class MyVillageContract$Presenter extends BasePresenter<MyVillageView> {

}
