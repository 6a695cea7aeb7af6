package unnamed;

/** The village music list. */
public interface MusicView extends BaseView {

    /**
     * Receives the whole response; the view reads its list.
     */
    void showMusicList(MusicListResponse data);
}
