package unnamed;

/** The mine tab loads the user's page and its lists again. */
public class RefreshMineEvent {
}
