/*
 * A screen that gets a page of letters, or an error message.
 */
package unnamed;

public interface LetterChildView extends BaseView {

    void onLettersLoaded(LetterListResponse letterResponse);

    void onLoadFailed(String error);
}
