package unnamed;

/** Posted when the mine tab is shown. */
public class MineTabEvent {
}
