/*
 * A single callback that receives the loaded detail as an ActiveInfo.
 */
package unnamed;

public interface NewsDetailView extends BaseView {

    void showNewsDetail(ActiveInfo activeInfo);
}
