/*
 * Abstract presenter base binding the bound-villages presenter to a MyBindedView.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.minebinded;

import unnamed.BasePresenter;
import unnamed.MyBindedView;

public abstract class MyBindedVillageContract$Presenter extends BasePresenter<MyBindedView> {
}
