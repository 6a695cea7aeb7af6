package unnamed;

public class IntegralIndexData {
}
