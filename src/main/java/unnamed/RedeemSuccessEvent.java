package unnamed;

/** Posted when a good has been redeemed in the points mall. */
public class RedeemSuccessEvent {
}
