package unnamed;

/** What the background music list is told: a page of music (type 0 the list, 1 a search), or why there is none. */
public interface VideoBGMView extends BaseView {

    void onMusicListLoaded(int type, BgmListData result);

    void onMusicListFailed(int type, String error);
}
