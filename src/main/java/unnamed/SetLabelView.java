package unnamed;

/** Choosing a villager's labels. */
public interface SetLabelView extends BaseView {
}
