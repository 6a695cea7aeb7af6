/*
 * Concrete presenter for the my-letter screen, adding nothing to the contract.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter;

public class MyLetterPresenter extends MyLetterContract$Presenter{
}
