package unnamed;

/** Something the manager had to do was done: the page counts again. */
public class RefreshWaitDoEvent {
}
