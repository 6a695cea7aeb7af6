/*
 * Abstract presenter base binding the favourite-villages presenter to a MyFunVillageView.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.myfun;

import unnamed.BasePresenter;
import unnamed.MyFunVillageView;

public abstract class MyFunVillageContract$Presenter extends BasePresenter<MyFunVillageView> {
}
