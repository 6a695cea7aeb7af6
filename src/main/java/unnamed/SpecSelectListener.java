package unnamed;

import java.util.List;

/** The spec and count chosen in the spec picker. */
public interface SpecSelectListener {
    /**
     * Called after the picker closes, and only when the combination has enough stock.
     */
    void onSpecSelected(SpecSelector.Comb comb, int quantity, List<SpecPick.Group.Option> options);
}
