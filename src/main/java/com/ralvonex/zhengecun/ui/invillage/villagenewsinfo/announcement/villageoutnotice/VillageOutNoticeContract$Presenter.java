/*
 * Abstract presenter base typed to VillageOutNoticeView, giving subclasses a view reference of
 * that type.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.villageoutnotice;

import unnamed.BasePresenter;
import unnamed.VillageOutNoticeView;

public abstract class VillageOutNoticeContract$Presenter  extends BasePresenter<VillageOutNoticeView> {
}
