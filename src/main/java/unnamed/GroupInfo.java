package unnamed;

/** A live room's chat group; the live page asks for it and reads nothing of it. */
public class GroupInfo {
}
