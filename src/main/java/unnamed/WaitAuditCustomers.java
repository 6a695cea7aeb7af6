package unnamed;

public class WaitAuditCustomers {
}
