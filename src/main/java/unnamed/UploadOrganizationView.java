/*
 * An interface that adds nothing to the methods of BaseView.
 */
package unnamed;

public interface UploadOrganizationView extends BaseView {
}
