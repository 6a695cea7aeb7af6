/*
 * Abstract presenter base tying the my-letter screen to MyLetterView.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter;

import unnamed.BasePresenter;
import unnamed.MyLetterView;

public abstract class MyLetterContract$Presenter extends BasePresenter<MyLetterView> {
}
