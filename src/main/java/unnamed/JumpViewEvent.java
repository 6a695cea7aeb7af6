package unnamed;

/** Posted when a class of group goods has no further page: the group buying home shows the next class. */
public class JumpViewEvent {
}
