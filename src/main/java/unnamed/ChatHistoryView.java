package unnamed;

/** A refund's talk history: it is handed the refund, it asks nothing. */
public interface ChatHistoryView extends BaseView {
}
