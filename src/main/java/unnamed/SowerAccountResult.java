package unnamed;

public class SowerAccountResult {
}
