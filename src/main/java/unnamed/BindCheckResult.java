package unnamed;

public class BindCheckResult {
}
