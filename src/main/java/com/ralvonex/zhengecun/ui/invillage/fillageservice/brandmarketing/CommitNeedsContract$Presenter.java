package com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing;

import unnamed.BasePresenter;
import unnamed.CommitNeedsView;

/**
 * <pre>
 *     desc   : 提交需求 Presenter类
 * </pre>
 */
public abstract class CommitNeedsContract$Presenter extends BasePresenter<CommitNeedsView> {
}
