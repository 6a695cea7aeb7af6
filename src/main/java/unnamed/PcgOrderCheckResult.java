package unnamed;

public class PcgOrderCheckResult {
}
