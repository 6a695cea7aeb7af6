/*
 * Abstract presenter base that ties the chat history screen to a ChatHistoryView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.chathistory;

import unnamed.BasePresenter;
import unnamed.ChatHistoryView;

public abstract class ChatHistoryContract$Presenter extends BasePresenter<ChatHistoryView> {

}
