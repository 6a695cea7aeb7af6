package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter;

import unnamed.BasePresenter;
import unnamed.RealtorView;

/** The room-rental screens' presenter: they ask VillageApi themselves, it holds the screen while it lives. */
public class RealtorPresenter extends BasePresenter<RealtorView> {
}
