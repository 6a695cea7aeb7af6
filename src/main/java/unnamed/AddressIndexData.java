package unnamed;

public class AddressIndexData {
}
