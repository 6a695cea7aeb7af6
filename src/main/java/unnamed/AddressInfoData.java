package unnamed;

public class AddressInfoData {
}
