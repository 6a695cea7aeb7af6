package unnamed;

/** A return parcel was sent: order and refund pages load again. */
public class RefreshOrderEvent {
}
