/*
 * Gives the chat history screen a concrete presenter with no behavior beyond its contract base.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.chathistory;

public class ChatHistoryPresenter extends ChatHistoryContract$Presenter {
}
