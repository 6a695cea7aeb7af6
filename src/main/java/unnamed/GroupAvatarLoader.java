package unnamed;

import android.content.Context;

/** A group chat's avatar made of its members' avatars (as WeChat draws it): init, set up, build. */
public class GroupAvatarLoader {

    /**
     * Returns a new provider on every call; nothing is cached here.
     */
    public static ImageLoaderProvider init(Context context) {
        return new ImageLoaderProvider(context);
    }
}
