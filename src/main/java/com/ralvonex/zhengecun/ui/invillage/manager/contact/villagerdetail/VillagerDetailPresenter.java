/*
 * Concrete presenter type for VillagerDetailFragment; it adds nothing to its parent.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagerdetail;

public class VillagerDetailPresenter extends VillagerDetailContract$Presenter {
}
