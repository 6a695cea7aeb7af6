package unnamed;

/** A withdrawal was asked for: the service centre shows its money again. */
public class WithdrawSuccessEvent {
}
