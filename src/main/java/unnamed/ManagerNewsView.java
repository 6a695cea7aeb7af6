package unnamed;

/** The manager's news page: its two lists hold the data, the page itself asks for none. */
public interface ManagerNewsView extends BaseView {
}
