package unnamed;

public class WaitCustomerDetail {
}
