/*
 * Abstract presenter base that ties the letter list page to LetterChildView.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterchild;

import unnamed.BasePresenter;
import unnamed.LetterChildView;

public abstract class LetterChildContract$Presenter extends BasePresenter<LetterChildView> {
}
