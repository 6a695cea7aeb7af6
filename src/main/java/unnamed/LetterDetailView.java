/*
 * A screen that displays one letter's details once they are loaded.
 */
package unnamed;

public interface LetterDetailView extends BaseView {

    void showLetter(LetterDetail letter);
}
