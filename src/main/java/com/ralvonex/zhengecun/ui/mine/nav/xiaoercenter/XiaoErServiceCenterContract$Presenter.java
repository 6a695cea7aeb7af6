/*
 * Abstract presenter base fixing the view type to XiaoErServiceCenterView, so presenters and view
 * are paired.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoercenter;

import unnamed.BasePresenter;
import unnamed.XiaoErServiceCenterView;

public abstract class XiaoErServiceCenterContract$Presenter extends BasePresenter<XiaoErServiceCenterView> {
}
