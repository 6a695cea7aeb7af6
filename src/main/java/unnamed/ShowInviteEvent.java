package unnamed;

/** The picked village has no operator yet: the picker offers to invite the village committee. */
public class ShowInviteEvent {
}
