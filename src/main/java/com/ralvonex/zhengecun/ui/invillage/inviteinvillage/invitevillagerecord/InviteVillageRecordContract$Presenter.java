/*
 * Abstract presenter base for the invite-record screen, with BasePresenter typed to
 * InviteVillageRecordView.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage.invitevillagerecord;

import unnamed.BasePresenter;
import unnamed.InviteVillageRecordView;

public abstract class InviteVillageRecordContract$Presenter extends BasePresenter<InviteVillageRecordView> {}
