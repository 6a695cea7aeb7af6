package unnamed;

/** The manager's letters to the village office. */
public interface DealLetterView extends BaseView {
}
