package unnamed;

public class PcgOrderResult {
}
