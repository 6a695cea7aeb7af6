/*
 * Abstract presenter type for the company list, bound to MyCompanyView.
 */
package com.ralvonex.zhengecun.ui.mine.minecommunity.mycompany;

import unnamed.BasePresenter;
import unnamed.MyCompanyView;

public abstract class MyCompanyContract$Presenter extends BasePresenter<MyCompanyView> {

}
