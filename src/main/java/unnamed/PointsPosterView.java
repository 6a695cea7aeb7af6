/*
 * Screen callbacks for loaded posters and village info, each with errors.
 */
package unnamed;

public interface PointsPosterView extends BaseView {

    void onPosterListLoaded(PosterListBean posterList);

    void onPosterError(String msg);

    void onVillageInfoLoaded(VillageInfo info);

    void onVillageError(String msg);
}
