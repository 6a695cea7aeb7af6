package unnamed;

/** The village's labels. */
public interface LabelView extends BaseView {
}
