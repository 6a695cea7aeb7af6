package unnamed;

/** The return parcel's express and number were sent. */
public class ReturnExpressEvent {
}
