/*
 * Declares nothing beyond what it takes from BaseView.
 */
package unnamed;

public interface SupplierAuthView extends BaseView {
}
