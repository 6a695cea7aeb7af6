/*
 * Abstract presenter base typed to AnnouncementChildView, so a subclass's inherited view reference
 * has that type.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.announcementchild;

import unnamed.BasePresenter;
import unnamed.AnnouncementChildView;

public abstract class AnnouncementChildContract$Presenter extends BasePresenter<AnnouncementChildView> {
}
