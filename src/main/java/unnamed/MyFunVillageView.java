package unnamed;

/** The villages the user follows, a page at a time. */
public interface MyFunVillageView extends BaseView {
    /**
     * Each call brings one page; whether it adds to or replaces the list is the view's choice.
     */
    void showVillages(MyFunVillageResponse response);
}
