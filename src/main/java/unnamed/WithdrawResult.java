package unnamed;

public class WithdrawResult {
}
