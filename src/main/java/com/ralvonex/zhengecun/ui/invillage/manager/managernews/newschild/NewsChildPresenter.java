/*
 * Concrete child-list presenter with no behavior beyond its abstract base.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews.newschild;

public class NewsChildPresenter extends NewsChildContract$Presenter {
}
