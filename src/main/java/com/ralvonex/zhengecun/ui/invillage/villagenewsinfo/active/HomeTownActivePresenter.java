/*
 * Presenter for the hometown activity tabs, adding nothing to its contract base.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active;

public class HomeTownActivePresenter extends HomeTownActiveContract$Presenter {
}
