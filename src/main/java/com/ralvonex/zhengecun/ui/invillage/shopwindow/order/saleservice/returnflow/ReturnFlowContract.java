/*
 * Declares the abstract presenter base, typed to ReturnFlowView, that ReturnFlowPresenter extends.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow;

import unnamed.BasePresenter;
import unnamed.ReturnFlowView;

public abstract class ReturnFlowContract {


    public abstract static class Presenter extends BasePresenter<ReturnFlowView> {


    }
}
