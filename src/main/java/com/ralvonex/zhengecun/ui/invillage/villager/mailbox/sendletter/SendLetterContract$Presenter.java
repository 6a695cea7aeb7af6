package com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter;

import unnamed.BasePresenter;
import unnamed.SendLetterView;

/**
 * 写信
 */
public abstract class SendLetterContract$Presenter extends BasePresenter<SendLetterView> {}
