/*
 * Adds no methods to BaseView; a screen type is named by it.
 */
package unnamed;

public interface InviteInVillageView extends BaseView {
}
