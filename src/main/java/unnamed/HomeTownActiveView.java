/*
 * Adds no methods, so it offers only what BaseView declares.
 */
package unnamed;

public interface HomeTownActiveView extends BaseView {
}
