package unnamed;

/** What a presenter answers: each screen's view interface extends it. */
public interface BaseView {
}
