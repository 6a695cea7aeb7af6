/*
 * Concrete presenter for the letter screen, adding nothing to its parent.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.dealletter;

public class DealLetterPresenter extends DealLetterContract$Presenter {
}
