/*
 * Empty presenter contract that ties the base presenter to the invite-in-village view type.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage;

import unnamed.BasePresenter;
import unnamed.InviteInVillageView;

public abstract class InviteInVillageContract$Presenter extends BasePresenter<InviteInVillageView>
{

}
