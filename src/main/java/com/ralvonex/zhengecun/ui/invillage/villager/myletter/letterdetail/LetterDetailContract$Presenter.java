/*
 * Abstract presenter type bound to LetterDetailView; LetterDetailPresenter supplies the behaviour.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterdetail;

import unnamed.BasePresenter;
import unnamed.LetterDetailView;

public abstract class LetterDetailContract$Presenter extends BasePresenter<LetterDetailView> {


}
