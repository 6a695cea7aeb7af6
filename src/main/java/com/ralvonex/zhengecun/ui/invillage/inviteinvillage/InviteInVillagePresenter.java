/*
 * Presenter for the invite screen; it adds nothing to the contract.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage;

public class InviteInVillagePresenter extends InviteInVillageContract$Presenter
{

}
