package unnamed;

/** A receipt address was added. */
public class AddAddressEvent {
}
