package unnamed;

import com.ralvonex.zhengecun.service.MusicService;

/** Direct hold on the music player, for the screens that stop it themselves. */
public class PlayerController {

    /**
     * Static: it acts on the player through MusicService with no instance.
     */
    public static void pause() {
        MusicService.pausePlayer();
    }
}
