package unnamed;

public class SendCheckResult {
}
