/*
 * Presenter base type for the announcement screen, bound to AnnouncementView.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement;

import unnamed.AnnouncementView;
import unnamed.BasePresenter;

public abstract class AnnouncementContract$Presenter extends BasePresenter<AnnouncementView> {
}
