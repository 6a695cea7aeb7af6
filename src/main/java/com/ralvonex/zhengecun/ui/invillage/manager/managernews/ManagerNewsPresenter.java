/*
 * Concrete news-management presenter with no behavior beyond its abstract base.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews;

public class ManagerNewsPresenter extends ManagerNewsContract$Presenter {
}
