/*
 * Declares no methods of its own beyond BaseView's.
 */
package unnamed;

public interface NewsChildView extends BaseView {
}
