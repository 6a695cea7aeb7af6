package unnamed;

/** A receipt address was changed. */
public class UpdateAddressEvent {
}
