package unnamed;

public class IntegralOrderList {
}
