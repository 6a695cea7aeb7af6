package unnamed;

/** The mall's goods classes, one tab each. */
public interface MallView extends BaseView {

    /**
     * Each item of the result becomes one tab.
     */
    void showCategories(MallCategoryResult responseResult);

    void onLoadFinished();
}
