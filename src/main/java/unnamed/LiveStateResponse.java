package unnamed;

import java.util.List;

/** The signed-in user's lives (village/anchor_lives): the mine tab shows "my live" when there are any. */
public class LiveStateResponse {
    /**
     * Any line here means the user has a live to show.
     */
    public List<AnchorLivesData.Item> data;
}
