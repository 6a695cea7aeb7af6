/*
 * Presenter for the announcement screen, adding nothing to its base class.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement;

public class AnnouncementPresenter extends AnnouncementContract$Presenter {
}
