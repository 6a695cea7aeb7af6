/*
 * Presenter base type for the mall page, tied to MallView.
 */
package com.ralvonex.zhengecun.ui.index.mall;

import unnamed.BasePresenter;
import unnamed.MallView;

public abstract class MallContract$Presenter extends BasePresenter<MallView> {
}
