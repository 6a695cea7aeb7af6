package unnamed;

public class AdViewResult {
}
