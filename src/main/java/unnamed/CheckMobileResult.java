package unnamed;

public class CheckMobileResult {
}
