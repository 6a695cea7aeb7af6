package unnamed;

/** A label with its members. */
public interface AddLabelView extends BaseView {
}
