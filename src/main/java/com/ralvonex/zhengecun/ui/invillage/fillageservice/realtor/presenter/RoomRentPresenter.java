package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter;

import unnamed.BasePresenter;
import unnamed.RentView;

/** The rent form's presenter: the form asks VillageApi itself, it holds the form while it lives. */
public class RoomRentPresenter extends BasePresenter<RentView> {
}
